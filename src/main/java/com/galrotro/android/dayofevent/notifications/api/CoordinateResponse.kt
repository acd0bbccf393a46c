/*
 * Holds a latitude and longitude pair read from the JSON "lat" and "lon" fields, and parcels them
 * as two doubles with latitude first. GeofenceResponse relies on this layout when it writes
 * coordinates inline and reads them back through this CREATOR.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoordinateResponse(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinateResponse> = object : Parcelable.Creator<CoordinateResponse> {
            // The arguments are positional, so the first double read becomes latitude, matching
            // the write order above.
            override fun createFromParcel(source: Parcel): CoordinateResponse = CoordinateResponse(
                source.readDouble(),
                source.readDouble()
            )

            override fun newArray(size: Int): Array<CoordinateResponse?> = arrayOfNulls(size)
        }
    }
}

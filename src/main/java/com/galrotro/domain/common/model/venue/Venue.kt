/*
 * Holds a venue as Gson reads it from the API. It parcels its five fields in a fixed order, and
 * CREATOR reads them back by position.
 */
package com.galrotro.domain.common.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The place an event happens.
 */
data class Venue(
    @JvmField
    var id: Long = 0,
    @JvmField
    var name: String? = null,
    @JvmField
    var city: String? = null,
    @JvmField
    var state: String? = null,
    @JvmField
    @SerializedName("display_location")
    var displayLocation: String? = null,
) : Parcelable {

    fun getName(): String? = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(displayLocation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Venue> {
            // The arguments are positional and must follow writeToParcel's order: id, name, city,
            // state, displayLocation. Swapping two strings would not fail; it would silently mix
            // up the fields.
            override fun createFromParcel(source: Parcel) = Venue(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Venue>(size)
        }
    }
}

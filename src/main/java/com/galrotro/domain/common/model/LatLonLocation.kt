/*
 * Carries a latitude, a longitude and an optional accuracy. The raw coordinates stay nullable,
 * while lat and lon read 0.0 for a missing value. Parceling writes each nullable value as a
 * presence flag followed by the value, and the companion reads them back in the same order.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LatLonLocation(@SerializedName("lat") val _lat: Double?,
                          @SerializedName("lon") val _lon: Double?,
                          val accuracy: Float? = null) : Parcelable {
    val lat: Double
        get() = _lat ?: 0.0

    val lon: Double
        get() = _lon ?: 0.0

    override fun describeContents(): Int = 0

    /**
     * Each value is written as 1 followed by the value, or as just 0 when it is null.
     * createFromParcel treats any non-zero flag as present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        _lat?.let {
            writeInt(1)
            writeDouble(it)
        } ?: run {
            writeInt(0)
        }

        _lon?.let {
            writeInt(1)
            writeDouble(it)
        } ?: run {
            writeInt(0)
        }

        accuracy?.let {
            writeInt(1)
            writeFloat(it)
        } ?: run {
            writeInt(0)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<LatLonLocation> {
        override fun createFromParcel(source: Parcel): LatLonLocation = LatLonLocation(
                when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readFloat()
                }
        )

        override fun newArray(size: Int): Array<LatLonLocation?> = arrayOfNulls(size)
    }
}

/**
 * This relies on the 0.0 defaults, so it returns false both for a missing coordinate and for one
 * that is exactly 0.0.
 */
fun LatLonLocation.hasLatLon(): Boolean = lat != 0.0 && lon != 0.0

/*
 * Holds a city-level location with mutable fields and defaults, so it can be built empty and
 * filled in later. Because it implements Parcelable, writeToParcel and createFromParcel must
 * handle the same fields in the same order and types. Any field added or moved must change both or
 * every later read will be misaligned.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

data class CityLocation(
    var id: Long = 0,
    var location: LatLonLocation? = null,
    var city: String? = null,
    var country: String? = null,
    var areaCode: String? = null,
    var metroCode: String? = null,
    var state: String? = null,
    var score: Double = 0.0,
    var postalCode: String? = null,
    var range: String? = null,
) : Parcelable {

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order here fixes the wire layout that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        // A presence flag precedes the optional location
        val location = this.location
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested location writes its own fields inline, and CREATOR reads them back
            // through LatLonLocation.CREATOR.
            location.writeToParcel(dest, flags)
        }
        // writeString accepts null, so the nullable strings need no presence flag of their own.
        dest.writeString(this.city)
        dest.writeString(this.country)
        dest.writeString(this.areaCode)
        dest.writeString(this.metroCode)
        dest.writeString(this.state)
        dest.writeDouble(this.score)
        dest.writeString(this.postalCode)
        dest.writeString(this.range)
    }

    companion object CREATOR : Parcelable.Creator<CityLocation> {
        override fun createFromParcel(source: Parcel): CityLocation = CityLocation(
            id = source.readLong(),
            location = if (source.readInt() == 0) null else LatLonLocation.CREATOR.createFromParcel(source),
            city = source.readString(),
            country = source.readString(),
            areaCode = source.readString(),
            metroCode = source.readString(),
            state = source.readString(),
            score = source.readDouble(),
            postalCode = source.readString(),
            range = source.readString()
        )

        /**
         * Android uses this to size arrays of parcelled items, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<CityLocation?> = arrayOfNulls(size)
    }
}

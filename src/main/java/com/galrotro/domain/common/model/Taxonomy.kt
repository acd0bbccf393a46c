/*
 * Holds a numeric id, a parent id and a nullable name, filled by Gson and parcelled as two longs
 * followed by a string in that order. The companion also exposes Long category constants and one
 * name string.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Taxonomy(
    @JvmField
    var id: Long,
    @JvmField
    @SerializedName("parent_id")
    var parentId: Long,
    var name: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(parentId)
        out.writeString(name)
    }

    companion object {
        /**
         * These are typed as Long, so they compare directly with id and parentId without any
         * conversion.
         */
        const val SPORT: Long = 1000000
        const val CONCERT: Long = 2000000
        const val MUSIC_FESTIVAL: Long = 2010000
        const val THEATER: Long = 3000000

        @JvmField
        val CREATOR: Parcelable.Creator<Taxonomy> = object : Parcelable.Creator<Taxonomy> {
            override fun createFromParcel(parcel: Parcel): Taxonomy {
                return Taxonomy(parcel.readLong(), parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Taxonomy?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Unlike the Long constants above, this is a String, so it matches against name rather
         * than against the numeric ids.
         */
        const val NAME_SPORTS = "sports"
    }
}

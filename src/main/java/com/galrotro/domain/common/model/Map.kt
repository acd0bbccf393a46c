/*
 * Carries two nullable strings, id and retina_id, across a Parcel, writing id first;
 * createFromParcel reads them back by position in that same order.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Inside this package, an unqualified Map refers to this class and not to kotlin.collections.Map,
 * unless the latter is imported by name.
 */
data class Map(
    var id: String?,
    var retina_id: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(retina_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Map> = object : Parcelable.Creator<Map> {
            override fun createFromParcel(parcel: Parcel): Map {
                return Map(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Map?> {
                return arrayOfNulls(size)
            }
        }
    }
}

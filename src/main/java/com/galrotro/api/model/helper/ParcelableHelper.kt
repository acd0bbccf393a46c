package com.galrotro.api.model.helper

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels a list whose items may be of different Parcelable classes: each item is written with its
 * class name, so it reads back as the same class.
 */
object ParcelableHelper {
    @JvmStatic
    fun <T : Parcelable> writePolymorphicList(dest: Parcel, list: List<T>) {
        // The count goes first, so createPolymorphicList knows how many items to read.
        dest.writeInt(list.size)
        list.forEach { dest.writeParcelable(it, 0) }
    }

    /**
     * The !! fails on a null item, and writePolymorphicList never writes one, because T is
     * non-null.
     */
    @JvmStatic
    fun <T : Parcelable> createPolymorphicList(source: Parcel): MutableList<T> =
        MutableList(source.readInt()) { source.readParcelable<T>(ParcelableHelper::class.java.classLoader)!! }
}

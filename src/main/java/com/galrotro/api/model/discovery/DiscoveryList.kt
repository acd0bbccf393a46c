/*
 * Titled list of discovery items. makeCopy builds a new list from each item's own makeCopy result,
 * and a parcel holds the title and then the item list.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.discovery.content.DiscoveryContent

/**
 * A titled list of discovery content.
 */
data class DiscoveryList(
    var title: String?,
    var items: List<DiscoveryContent>?,
) : Parcelable {

    /** Copies the list and every item in it. */
    fun makeCopy(): DiscoveryList = copy(items = items?.map { it.makeCopy() })

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // writeValue writes the list's size and each item as a tagged value, and readValue
        // rebuilds a list using the loader it is given.
        dest.writeValue(items)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoveryList> {
            // The cast is unchecked, so element types are not verified on read.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel) = DiscoveryList(
                source.readString(),
                source.readValue(DiscoveryList::class.java.classLoader) as List<DiscoveryContent>?,
            )

            override fun newArray(size: Int) = arrayOfNulls<DiscoveryList>(size)
        }
    }
}

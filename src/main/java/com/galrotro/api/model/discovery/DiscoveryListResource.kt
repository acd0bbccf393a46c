/*
 * A title and a list key that name a discovery list loaded separately. Gson reads the key from
 * list_key, and a parcel carries both strings.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Points at a discovery list that is loaded on its own, by its key.
 */
data class DiscoveryListResource(
    var title: String?,
    @SerializedName("list_key")
    var listKey: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(listKey)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoveryListResource> {
            // Reads title and then listKey. Both are strings, so swapping the writes in
            // writeToParcel would swap these values without any error.
            override fun createFromParcel(source: Parcel) = DiscoveryListResource(source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<DiscoveryListResource>(size)
        }
    }
}

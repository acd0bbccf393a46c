/*
 * Trending search entry with a title and a url, parceled as two strings.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A trending search: its text and where it leads.
 */
data class TrendingItemData(
    var title: String?,
    @SerializedName("url")
    var url: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the title first and then the url; createFromParcel reads them back in that order, and
     * both may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrendingItemData> {
            override fun createFromParcel(source: Parcel) = TrendingItemData(source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<TrendingItemData>(size)
        }
    }
}

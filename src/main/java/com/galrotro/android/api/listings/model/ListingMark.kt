/*
 * Wraps one nullable url string and moves it through an Android Parcel, writing and reading that
 * single string in the same order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class ListingMark(val url: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        const val VERIFIED_MARK = "is_verified"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingMark> {
            // readString may yield null, which the nullable url accepts without a check.
            override fun createFromParcel(source: Parcel) = ListingMark(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ListingMark?>(size)
        }
    }
}

package com.galrotro.domain.common.model.social

import android.os.Parcel
import android.os.Parcelable

/**
 * A social network entry of an event, e.g. type "twitter" and the url to open.
 */
data class SocialData(
    @JvmField
    var type: String? = null,
    @JvmField
    var url: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * type is written before url, and createFromParcel reads them in that order; either may be
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialData> {
            // Kotlin evaluates arguments left to right, so the first readString is type and the
            // second is url.
            override fun createFromParcel(source: Parcel) = SocialData(source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<SocialData>(size)
        }
    }
}

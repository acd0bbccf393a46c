package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Information for a purchase link.
 */
data class Link(
        /** The ID associated with this purchase link. */
        var id: String?,

        /** The provider for this purchase link. */
        var provider: String?,

        /** URL of this purchase link. */
        var url: String?

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written as id, provider, url. createFromParcel reads positionally in this same order, so the
     * two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(provider)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(source: Parcel): Link = Link(
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }
}

/*
 * Wraps one marketplace listing and its response metadata in a Parcelable. Meta is parcelled by
 * itself, while the listing is written as a presence flag followed by its own fields.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketplaceListingResponse(
    var meta: Meta?,

    var listing: MarketplaceListing?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(meta, flags)
        // A flag of 0 stands for a missing listing; 1 is followed by the listing's fields.
        // createFromParcel checks this flag before calling MarketplaceListing.CREATOR.
        if (listing == null) out.writeInt(0) else { out.writeInt(1); listing!!.writeToParcel(out, flags) }
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<MarketplaceListingResponse> = object: Parcelable.Creator<MarketplaceListingResponse> {
        override fun createFromParcel(parcel: Parcel) = MarketplaceListingResponse(
            parcel.readParcelable<Meta>(MarketplaceListingResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else MarketplaceListing.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingResponse>(size)
    }}

}

/*
 * Holds one page of marketplace listings, with paging counts and metadata, as a Parcelable. The
 * three Ints come first, then Meta, then the listings, each one written with its own
 * writeToParcel. createFromParcel reads these back in the same order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketplaceListingsResponse(
    @SerializedName("per_page")
    var perPage: Int,

    var page: Int,

    var total: Int,

    var meta: Meta?,

    var listings: List<MarketplaceListing>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(perPage)
        out.writeInt(page)
        out.writeInt(total)
        out.writeParcelable(meta, flags)
        // The layout is a flag, then a count, then each listing. Two listings give 1, 2, fields of
        // A, fields of B. An empty list gives 1, 0, while null gives only 0, so the reader can
        // tell the two apart.
        if (listings == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(listings!!.size); listings!!.forEach { it.writeToParcel(out, flags) } }
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<MarketplaceListingsResponse> = object: Parcelable.Creator<MarketplaceListingsResponse> {
        override fun createFromParcel(parcel: Parcel): MarketplaceListingsResponse {
            val perPage = parcel.readInt()
            val page = parcel.readInt()
            val total = parcel.readInt()
            // This class's class loader is used to find the Meta class while reading.
            val meta = parcel.readParcelable<Meta>(MarketplaceListingsResponse::class.java.classLoader)
            val listings = when {
                parcel.readInt() == 0 -> null
                else -> mutableListOf<MarketplaceListing>().apply {
                    // The count read here sets how many listings are built, one after another,
                    // from the following bytes.
                    repeat(parcel.readInt()) { add(MarketplaceListing.CREATOR.createFromParcel(parcel)) }
                }
            }
            return MarketplaceListingsResponse(perPage, page, total, meta, listings)
        }
        override fun newArray(size: Int) = arrayOfNulls<MarketplaceListingsResponse>(size)
    }}

}

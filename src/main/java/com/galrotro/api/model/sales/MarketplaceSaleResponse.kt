/*
 * Wraps one sale and its response metadata in a Parcelable. It uses the same layout as the
 * single-listing response: a parcelled Meta, then a flag and the sale's own fields.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketplaceSaleResponse(
    var meta: Meta?,

    var sale: Sale?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(meta, flags)
        // 0 marks a missing sale. 1 is followed by the sale's fields, and the read side checks for
        // this before calling Sale.CREATOR.
        if (sale == null) out.writeInt(0) else { out.writeInt(1); sale!!.writeToParcel(out, flags) }
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<MarketplaceSaleResponse> = object: Parcelable.Creator<MarketplaceSaleResponse> {
        override fun createFromParcel(parcel: Parcel) = MarketplaceSaleResponse(
            parcel.readParcelable<Meta>(MarketplaceSaleResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else Sale.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<MarketplaceSaleResponse>(size)
    }}

}

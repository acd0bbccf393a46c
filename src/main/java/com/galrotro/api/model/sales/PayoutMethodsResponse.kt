/*
 * Holds a list of payout methods plus metadata, with Gson mapping the list to the payout_methods
 * key. The list defaults to an empty mutable list but can still be null, so the parcel keeps those
 * two cases apart: meta, a 0/1 presence flag, then for a present list its size and each item in
 * order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PayoutMethodsResponse(
    @JvmField
    var meta: Meta? = null,
    @JvmField
    @SerializedName("payout_methods")
    var payoutMethods: MutableList<PayoutMethod>? = mutableListOf()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        // A leading 0 marks a missing list, 1 a present one followed by its size and items
        val methods = payoutMethods
        if (methods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the items so the reader knows how many records to read. For
            // example, two methods write 1, 2 and then two records, while an empty list writes 1,
            // 0 and comes back empty rather than null.
            dest.writeInt(methods.size)
            methods.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethodsResponse> {
        override fun createFromParcel(parcel: Parcel): PayoutMethodsResponse {
            return with(parcel) {
                val meta = readParcelable<Meta>(PayoutMethodsResponse::class.java.classLoader)
                val plans = if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    // MutableList runs the initializer once per index in ascending order, so the
                    // items are read back in the order they were written.
                    MutableList(size) {
                        PayoutMethod.createFromParcel(this)
                    }
                }
                PayoutMethodsResponse(
                    meta,
                    plans
                )
            }
        }

        override fun newArray(size: Int): Array<PayoutMethodsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

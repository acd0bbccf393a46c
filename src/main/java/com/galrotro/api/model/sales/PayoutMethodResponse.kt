/*
 * Wraps one payout method and the response metadata, with Gson mapping payoutMethod to the
 * payout_method key. The parcel holds meta, then a 0/1 presence flag, then the method's own fields
 * only when the flag is 1.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class PayoutMethodResponse(
    @JvmField
    var meta: Meta?,
    @JvmField
    @SerializedName("payout_method")
    var payoutMethod: PayoutMethod?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        // A leading 0 marks a missing payout method, 1 a present one
        val method = payoutMethod
        if (method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            method.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayoutMethodResponse> {
        override fun createFromParcel(parcel: Parcel): PayoutMethodResponse {
            return with(parcel) {
                PayoutMethodResponse(
                    readParcelable(PayoutMethodResponse::class.java.classLoader),
                    if (readInt() == 0) null else PayoutMethod.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<PayoutMethodResponse?> {
            return arrayOfNulls(size)
        }
    }
}

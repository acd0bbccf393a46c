/*
 * Describes a payout by its status, amount and method, all nullable, as a Parcelable. Each field
 * is written so that createFromParcel can restore it, including null, in the same order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Payout(
    @JvmField var status: PayoutStatus?,

    var amount: BigDecimal?,

    var method: PayoutMethod?)
    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The status enum is stored by its constant name and rebuilt with valueOf. valueOf throws
        // if that name no longer matches a constant.
        if (status == null) out.writeInt(0) else { out.writeInt(1); out.writeString(status!!.name) }
        // A null amount is serialized as null and comes back as null through the nullable cast.
        out.writeSerializable(amount)
        // The method is written as a presence flag and then its own fields; PayoutMethod.CREATOR
        // reads them only when the flag is 1.
        if (method == null) out.writeInt(0) else { out.writeInt(1); method!!.writeToParcel(out, flags) }
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<Payout> = object: Parcelable.Creator<Payout> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = Payout(
            if (parcel.readInt() == 0) null else PayoutStatus.valueOf(parcel.readString()),
            parcel.readSerializable() as BigDecimal?,
            if (parcel.readInt() == 0) null else PayoutMethod.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<Payout>(size)
    }}

}

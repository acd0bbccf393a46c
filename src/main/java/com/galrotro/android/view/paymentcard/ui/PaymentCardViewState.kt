/*
 * Holds the saved state of a payment card input view: whether the postal code input and scan card
 * button are shown, two text appearance values, the last card number, the postal code input type
 * and a partial card. writeToParcel flattens these fields into a Parcel, and CREATOR rebuilds them
 * from it. The two must handle the fields in the same order, with the partial card kept last.
 */
package com.galrotro.android.view.paymentcard.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import com.galrotro.android.view.paymentcard.model.PaymentCardPartial

internal data class PaymentCardViewState(
    @JvmField
    var isShowingPostalCodeInput: Boolean = false,
    @JvmField
    var isShowingScanCardButton: Boolean = false,

    @JvmField
    var editTextErrorTextAppearance: Int = -1,

    @JvmField
    var editTextNormalTextAppearance: Int = -1,

    @JvmField
    var lastCardNumber: String = "",
    @JvmField
    var postalCodeInputType: Int = InputType.TYPE_CLASS_NUMBER,

    @JvmField
    var partial: PaymentCardPartial = PaymentCardPartial()
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Booleans are written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        out.writeInt(if (isShowingPostalCodeInput) 1 else 0)
        out.writeInt(if (isShowingScanCardButton) 1 else 0)
        out.writeInt(editTextErrorTextAppearance)
        out.writeInt(editTextNormalTextAppearance)
        out.writeString(lastCardNumber)
        out.writeInt(postalCodeInputType)
        // The partial card writes its own fields after the six above, and
        // PaymentCardPartial.CREATOR reads them back from the same position.
        partial.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCardViewState> = object : Parcelable.Creator<PaymentCardViewState> {
            override fun createFromParcel(parcel: Parcel): PaymentCardViewState {
                // Arguments follow the write order. If the string read for lastCardNumber were
                // null, the !! would throw.
                return PaymentCardViewState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    PaymentCardPartial.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PaymentCardViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

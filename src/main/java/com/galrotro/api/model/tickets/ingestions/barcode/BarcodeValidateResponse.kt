/*
 * Holds the outcome of a barcode validation: an overall flag, optional error text and a
 * per-barcode result list, with Gson mapping the snake_case keys. Parceling writes allValid,
 * errorMessage, the result count, then each result. The Parcel constructor reads them back in that
 * same order. Booleans travel as ints, 1 for true and 0 for false.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarcodeValidateResponse(@SerializedName("all_valid") @JvmField val allValid : Boolean,
                                   @SerializedName("error_details") @JvmField val errorMessage : String?,
                                   val barcodes : List<BarcodeValid>
) : Parcelable {

    data class BarcodeValid(
        val value : String,
        @SerializedName("is_barcode_valid") @JvmField val isValid : Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeInt(if (isValid) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BarcodeValid> {
            override fun createFromParcel(parcel: Parcel): BarcodeValid {
                return BarcodeValid(parcel)
            }

            override fun newArray(size: Int): Array<BarcodeValid?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        mutableListOf<BarcodeValid>().apply {
            // Reads the count written before the entries, then that many BarcodeValid items; for
            // example a count of 2 consumes two string-and-int pairs.
            repeat(parcel.readInt()) {
                add(BarcodeValid.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allValid) 1 else 0)
        parcel.writeString(errorMessage)
        parcel.writeInt(barcodes.size)
        barcodes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeValidateResponse> {
        override fun createFromParcel(parcel: Parcel): BarcodeValidateResponse {
            return BarcodeValidateResponse(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeValidateResponse?> {
            return arrayOfNulls(size)
        }
    }
}

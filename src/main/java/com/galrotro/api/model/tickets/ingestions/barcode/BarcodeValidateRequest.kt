/*
 * Carries a batch of barcodes to validate, each tagged with event id, section, row, seat and
 * value, and lets the batch travel inside an Android Parcel. The outer class writes the entry
 * count and then each entry. Its Parcel constructor reads that count and rebuilds that many
 * entries through the nested CREATOR. Each read sequence must therefore mirror its write sequence
 * exactly.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarcodeValidateRequest(val barcodes: List<BarcodeInfo>) : Parcelable {

    data class BarcodeInfo(
        @SerializedName("event_id") @JvmField val eventId: Long,
        val section: String,
        val row: String,
        val seat: String,
        val value: String
    ) : Parcelable {

        /**
         * Reads fields in the exact order writeToParcel writes them; the !! assertions throw if a
         * string slot holds null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(eventId)
            parcel.writeString(section)
            parcel.writeString(row)
            parcel.writeString(seat)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BarcodeInfo> {
            override fun createFromParcel(parcel: Parcel): BarcodeInfo {
                return BarcodeInfo(parcel)
            }

            override fun newArray(size: Int): Array<BarcodeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        mutableListOf<BarcodeInfo>().apply {
            // The leading int is the entry count written by writeToParcel; a count of 0 yields an
            // empty list.
            repeat(parcel.readInt()) {
                add(BarcodeInfo.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(barcodes.size)
        barcodes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarcodeValidateRequest> {
        override fun createFromParcel(parcel: Parcel): BarcodeValidateRequest {
            return BarcodeValidateRequest(parcel)
        }

        override fun newArray(size: Int): Array<BarcodeValidateRequest?> {
            return arrayOfNulls(size)
        }
    }
}

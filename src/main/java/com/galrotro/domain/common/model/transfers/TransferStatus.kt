package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable

/**
 * The status of a transfer; the type is null when the API sends one the app does not know.
 */
data class TransferStatus(
    @JvmField
    val type: TransferType?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferStatus> {
            override fun createFromParcel(source: Parcel) = TransferStatus(source.readString()?.let(TransferType::valueOf))

            override fun newArray(size: Int) = arrayOfNulls<TransferStatus>(size)
        }
    }
}

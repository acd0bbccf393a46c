package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The status of a transfer and when it took it; the type is null when the API sends one the app
 * does not know.
 */
data class TransferStatus(
    @JvmField
    val type: TransferType?,
    @JvmField
    @SerializedName("date_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val statusDateUtc: Date? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name, not the API value; null stays null and valueOf reads it back.
        dest.writeString(type?.name)
        // -1 marks a missing date; the reader turns every negative value into null, so a date
        // before 1970 also comes back null.
        dest.writeLong(statusDateUtc?.time ?: -1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferStatus> {
            // Reads type then date, the order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel) = TransferStatus(
                source.readString()?.let(TransferType::valueOf),
                source.readLong().takeIf { it >= 0 }?.let(::Date),
            )

            override fun newArray(size: Int) = arrayOfNulls<TransferStatus>(size)
        }
    }
}

/*
 * Bundles a version number, a list of instrument infos and a list of payment description strings
 * into a Parcelable. The instrument list is written field by field so that a null list and an
 * empty list stay distinct. Reading mirrors writing exactly: version, null flag, size, items, then
 * strings.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AndroidPayInstrumentationDoc(
    @JvmField val version: Int = VERSION,
    @SerializedName("instrument_info") @JvmField var instrumentInfos: MutableList<AndroidPayInstrumentInfo>? = mutableListOf(),
    @SerializedName("payment_descriptions") @JvmField var paymentDescriptions: MutableList<String>? = mutableListOf()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(version)
        // A flag of 0 marks a null list. A flag of 1 is followed by the size, so an empty list
        // writes 1 and then 0.
        instrumentInfos.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Size followed by each item written directly, without per-item markers
                writeInt(it.size)
                for (info in it) {
                    info.writeToParcel(out, flags)
                }
            }
        }
        writeStringList(paymentDescriptions)
    }

    companion object {
        const val VERSION = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<AndroidPayInstrumentationDoc> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                AndroidPayInstrumentationDoc(
                    version = readInt(),
                    instrumentInfos = if (readInt() == 0) null else MutableList(readInt()) {
                        AndroidPayInstrumentInfo.CREATOR.createFromParcel(parcel)
                    },
                    paymentDescriptions = createStringArrayList()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AndroidPayInstrumentationDoc>(size)
        }
    }
}

/*
 * Holds a meta block and a list of legacy markets and carries both across Android parcels.
 * writeToParcel writes meta, then a flag, a count and each market's own fields. CREATOR hands the
 * parcel to the private constructor, which reads the same sequence back, so both sides must change
 * together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.markets.LegacyMarket
import com.galrotro.domain.common.model.response.meta.Meta

data class MarketsResponse(

    @JvmField
    var meta: Meta? = null,

    @JvmField
    var markets: MutableList<LegacyMarket>? = mutableListOf()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(meta, flags)
        // A leading 0/1 marks a missing or present list
        val markets = markets
        // An empty list is written as flag 1 and count 0, so it reads back as empty, not as null.
        if (markets == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(markets.size)
            markets.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Arguments are evaluated left to right to match the write order: a two-market list reads
     * meta, flag 1, count 2, then two markets.
     */
    private constructor(input: Parcel) : this(
        input.readParcelable<Meta>(MarketsResponse::class.java.classLoader),
        if (input.readInt() == 0) null else MutableList(input.readInt()) {
            LegacyMarket.CREATOR.createFromParcel(input)
        }
    )

    companion object {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketsResponse> {

            override fun createFromParcel(source: Parcel): MarketsResponse {
                return MarketsResponse(source)
            }

            override fun newArray(size: Int): Array<MarketsResponse?> {
                return Array(size, { null })
            }
        }
    }


}

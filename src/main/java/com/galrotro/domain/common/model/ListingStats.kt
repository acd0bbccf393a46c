/*
 * Holds aggregate listing figures that Gson fills from the snake_case keys and that pass between
 * Android components as a Parcelable. The three prices go into the parcel with writeSerializable,
 * and createFromParcel reads them back by position in the order average, lowest, highest. The
 * OrNullIfZero getters turn a price equal to zero into null, so callers need only one check for
 * both absent and zero prices.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ListingStats(
    @JvmField
    @SerializedName("listing_count")
    var listingCount: Int = 0,
    @JvmField
    @SerializedName("average_price")
    var averagePrice: BigDecimal? = null,
    @JvmField
    @SerializedName("lowest_price")
    var lowestPrice: BigDecimal? = null,
    @JvmField
    @SerializedName("highest_price")
    var highestPrice: BigDecimal? = null
) : Parcelable {

    /**
     * compareTo ignores scale where BigDecimal.equals does not, so 0 and 0.00 both map to null.
     * For example, 0.00 gives 0 and then null, 12.50 is returned as is, and a null price makes the
     * when subject null, which falls to else and returns null.
     */
    val lowestPriceOrNullIfZero: BigDecimal?
        get() = when(lowestPrice?.compareTo(BigDecimal.ZERO)) {
            0 -> null
            else -> lowestPrice
        }

    val averagePriceOrNullIfZero: BigDecimal?
        get() = when(averagePrice?.compareTo(BigDecimal.ZERO)) {
            0 -> null
            else -> averagePrice
        }

    val highestPriceOrNullIfZero: BigDecimal?
        get() = when(highestPrice?.compareTo(BigDecimal.ZERO)) {
            0 -> null
            else -> highestPrice
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format, because CREATOR reads by position; reordering
     * only one side would silently swap prices between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(listingCount)
        out.writeSerializable(averagePrice)
        out.writeSerializable(lowestPrice)
        out.writeSerializable(highestPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingStats> = object : Parcelable.Creator<ListingStats> {
            override fun createFromParcel(parcel: Parcel): ListingStats {
                return ListingStats(
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<ListingStats?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one market's names, id and nested logo, status, characteristics and customer-service
 * objects, filled by Gson from the keys in its SerializedName annotations and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order. Each nullable nested object is written as an int flag, 0 for null and 1 for
 * present, followed by that object's own parcel data only when present.
 */
package com.galrotro.api.model.markets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LegacyMarket(
        var logos: MarketLogos?,
        @SerializedName("status") var marketStatus: MarketStatus?,
        @SerializedName("display_name") var displayName: String?,
        var name: String?,
        var id: Long,
        var characteristics: MarketCharacteristics?,
        @SerializedName("customer_service_info") var customerService: MarketCustomerService?,
        private var _prettySellerName: String? = null
) : Parcelable {

    /**
     * Falls back from the explicit override to displayName and then to an empty string, so it
     * never returns null; with no override and displayName "Shop", it returns "Shop".
     */
    var prettySellerName: String
        get() = _prettySellerName ?: displayName ?: ""
        set(value) {
            _prettySellerName = value
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag tells createFromParcel whether a nested object follows; without it, a null
        // would leave every later read misaligned.
        if (logos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logos!!.writeToParcel(dest, flags)
        }
        if (marketStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            marketStatus!!.writeToParcel(dest, flags)
        }
        dest.writeString(displayName)
        dest.writeString(name)
        dest.writeLong(id)
        if (characteristics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            characteristics!!.writeToParcel(dest, flags)
        }
        if (customerService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customerService!!.writeToParcel(dest, flags)
        }
        // The backing field is parcelled, not the getter, so a null override stays null after
        // unparcelling instead of turning into the fallback value.
        dest.writeString(_prettySellerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyMarket> = object : Parcelable.Creator<LegacyMarket> {
            // Reads follow writeToParcel's order exactly; moving any line shifts every value read
            // after it.
            override fun createFromParcel(source: Parcel): LegacyMarket {
                return LegacyMarket(
                        logos = if (source.readInt() == 0) null else MarketLogos.CREATOR.createFromParcel(source),
                        marketStatus = if (source.readInt() == 0) null else MarketStatus.CREATOR.createFromParcel(source),
                        displayName = source.readString(),
                        name = source.readString(),
                        id = source.readLong(),
                        characteristics = if (source.readInt() == 0) null else MarketCharacteristics.CREATOR.createFromParcel(source),
                        customerService = if (source.readInt() == 0) null else MarketCustomerService.CREATOR.createFromParcel(source),
                        _prettySellerName = source.readString()
                )
            }

            override fun newArray(size: Int): Array<LegacyMarket?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one market as read from JSON, where each SerializedName key maps a snake_case field onto a
 * property, and lets it be passed between Android components as a Parcelable. writeToParcel writes
 * the seven fields in declaration order and hands the four nested objects to their own
 * writeToParcel. CREATOR rebuilds a market by reading the same fields in exactly that order, so
 * any change to one list must be mirrored in the other.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApiMarket(
        @SerializedName("customer_service_info")
        val customerServiceInfo: ApiCustomerServiceInfo,
        @SerializedName("display_name")
        val displayName: String,
        @SerializedName("id")
        val id: Long,
        @SerializedName("logos")
        val logos: ApiLogos,
        @SerializedName("characteristics")
        val marketCharacteristics: ApiMarketCharacteristics,
        @SerializedName("status")
        val marketStatus: ApiMarketStatus,
        @SerializedName("name")
        val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two markets with the same id but different display data, logos or status are not equal,
     * because every one of the seven properties is compared; hashCode folds the same set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApiMarket) return false

        if (customerServiceInfo != other.customerServiceInfo) return false
        if (displayName != other.displayName) return false
        if (id != other.id) return false
        if (logos != other.logos) return false
        if (marketCharacteristics != other.marketCharacteristics) return false
        if (marketStatus != other.marketStatus) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the properties that equals compares, so equal markets
     * always hash alike; overflow of Int simply wraps.
     */
    override fun hashCode(): Int {
        var result = customerServiceInfo.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + logos.hashCode()
        result = 31 * result + marketCharacteristics.hashCode()
        result = 31 * result + marketStatus.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiMarket(customerServiceInfo=$customerServiceInfo, displayName=$displayName, id=$id, logos=$logos, marketCharacteristics=$marketCharacteristics, marketStatus=$marketStatus, name=$name)"
    }

    /**
     * Nested objects are written inline with no presence marker, so none of them can be null at
     * this point.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        customerServiceInfo.writeToParcel(parcel, flags)
        parcel.writeString(displayName)
        parcel.writeLong(id)
        logos.writeToParcel(parcel, flags)
        marketCharacteristics.writeToParcel(parcel, flags)
        marketStatus.writeToParcel(parcel, flags)
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApiMarket> = object : Parcelable.Creator<ApiMarket> {
            // Each nested CREATOR consumes exactly the bytes its writeToParcel produced; if the
            // order here drifts from writeToParcel, every later read lands on the wrong data, and
            // readString()!! throws NullPointerException when a null string is read.
            override fun createFromParcel(parcel: Parcel): ApiMarket {
                return ApiMarket(
                        customerServiceInfo = ApiCustomerServiceInfo.CREATOR.createFromParcel(parcel),
                        displayName = parcel.readString()!!,
                        id = parcel.readLong(),
                        logos = ApiLogos.CREATOR.createFromParcel(parcel),
                        marketCharacteristics = ApiMarketCharacteristics.CREATOR.createFromParcel(parcel),
                        marketStatus = ApiMarketStatus.CREATOR.createFromParcel(parcel),
                        name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ApiMarket?> = arrayOfNulls(size)
        }
    }
}

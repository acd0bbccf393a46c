/*
 * Listing setup data the API returns before tickets are listed. Gson fills the fields by
 * SerializedName, and the pricing mode is kept as its raw string and mapped again on each read of
 * pricingMode. The parcel form is all seventeen constructor values, written in order as tagged
 * values.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.sales.PricePerTicketMode

/**
 * What the API tells the app before the user lists tickets: quantities, pricing help, splits, and
 * the payout methods the listing can use.
 */
data class PrelistInfo(
    @SerializedName("min_quantity")
    val minQuantity: Int?,
    @SerializedName("max_quantity")
    val maxQuantity: Int,
    @SerializedName("default_quantity")
    val defaultQuantity: Int?,
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("detail_text")
    val detailText: String?,
    @SerializedName("price_advisory")
    val priceAdvisory: String?,
    @SerializedName("price_recommendation")
    val priceRecommendation: PriceRecommendation?,
    @SerializedName("price_per_ticket_mode")
    private val _pricingMode: String?,
    @SerializedName("line_items")
    val lineItems: List<MarketplaceLineItem>?,
    @SerializedName("split_options")
    val splitOptions: List<SplitOption>?,
    @SerializedName("seat_selection")
    val seatSelection: SeatSelection?,
    @SerializedName("recoupment_required")
    val recoupmentRequired: Boolean,
    @SerializedName("verified_phone_required")
    val verifiedPhoneRequired: Boolean,
    @SerializedName("payout_method_status")
    val payoutMethodStatus: ListingPayoutMethodStatus?,
    @SerializedName("payout_method_id")
    val payoutMethodId: String?,
    @SerializedName("payout_methods")
    val payoutMethods: List<PayoutMethod>?,
    @SerializedName("eligible_payout_methods")
    val eligiblePayoutMethods: List<EligiblePayoutMethod>?,
) : Parcelable {

    /** An unknown or missing mode is [PricePerTicketMode.ShownPrice]. */
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list order is the constructor order. createFromParcel reads by position, so adding,
        // removing or moving a field means changing the constructor and this list together.
        listOf(
            minQuantity, maxQuantity, defaultQuantity, headerText, detailText, priceAdvisory, priceRecommendation,
            _pricingMode, lineItems, splitOptions, seatSelection, recoupmentRequired, verifiedPhoneRequired,
            payoutMethodStatus, payoutMethodId, payoutMethods, eligiblePayoutMethods,
        ).forEach(dest::writeValue)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = object : Parcelable.Creator<PrelistInfo> {
            override fun createFromParcel(source: Parcel): PrelistInfo {
                // Loader that readValue uses for classes nested inside the values, such as list
                // items.
                val loader = PrelistInfo::class.java.classLoader
                // T is inferred from the constructor parameter each call fills, so one helper
                // serves Ints, Booleans, Strings and lists; the cast is unchecked.
                fun <T> read(): T = source.readValue(loader) as T
                // Makes seventeen reads, one for each value written. The eighth fills
                // _pricingMode, so the raw mode string survives a parcel and is mapped again on
                // each pricingMode read.
                return PrelistInfo(
                    read(), read(), read(), read(), read(), read(), read(), read(), read(),
                    read(), read(), read(), read(), read(), read(), read(), read(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PrelistInfo>(size)
        }
    }
}

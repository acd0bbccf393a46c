package com.galrotro.domain.common.model.sales

/**
 * What a seller's price per ticket stands for; [serializedName] is its value in the API.
 */
sealed class PricePerTicketMode(val serializedName: String) {
    /** The price buyers see, fees included. */
    object ShownPrice : PricePerTicketMode("shown_price")

    /** The amount the seller receives. */
    object Payout : PricePerTicketMode("payout")

    /**
     * Only modes in this list can be parsed, so a new mode that is left out of it reads as
     * ShownPrice.
     */
    companion object {
        /**
         * An unknown or missing value means [ShownPrice], the API's default.
         */
        fun fromSerializedName(serializedName: String?): PricePerTicketMode =
            listOf(ShownPrice, Payout).firstOrNull { it.serializedName == serializedName } ?: ShownPrice
    }
}

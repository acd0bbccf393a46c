package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * The marketplaces a listing can be placed on; [apiName] is the id's value in the API.
 */
enum class MarketplaceId(val apiName: String) {
    @SerializedName("galrotro") GALROTRO("galrotro"),
    @SerializedName("galrotro_open") GALROTRO_OPEN("galrotro_open"),
    @SerializedName("nfl_ticket_exchange") NFL_TICKET_EXCHANGE("nfl_ticket_exchange"),
}

package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * The marketplaces a listing can be placed on.
 */
enum class MarketplaceId {
    @SerializedName("galrotro") GALROTRO,
    @SerializedName("galrotro_open") GALROTRO_OPEN,
    @SerializedName("nfl_ticket_exchange") NFL_TICKET_EXCHANGE,
}

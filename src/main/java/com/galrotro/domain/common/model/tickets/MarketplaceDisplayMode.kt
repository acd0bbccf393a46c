package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * How a marketplace is offered to a seller: not at all, or first and required.
 */
enum class MarketplaceDisplayMode {
    /**
     * Any other value from the API gives no constant here.
     */
    @SerializedName("none") NONE,
    @SerializedName("required_first") REQUIRED_FIRST,
}

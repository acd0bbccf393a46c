package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * Where a ticket group may be shown; mobile-only tickets can't be printed.
 */
enum class DisplayMethod {
    /**
     * Any other value from the API gives no constant here.
     */
    @SerializedName("mobile_only") MOBILE_ONLY,
}

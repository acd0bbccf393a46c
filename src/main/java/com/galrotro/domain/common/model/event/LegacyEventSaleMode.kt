/*
 * Maps the API's sale-mode strings to enum constants, with Gson deserialising through the declared
 * adapter class.
 */
package com.galrotro.domain.common.model.event

import com.google.gson.annotations.JsonAdapter
import com.galrotro.domain.common.model.ApiEnum

@JsonAdapter(LegacyEventSaleModeTypeAdapter::class)
enum class LegacyEventSaleMode(private val apiName: String?) : ApiEnum<LegacyEventSaleMode> {
    BEST_AVAILABLE("best_available"),
    SEATED("seated"),
    UNKNOWN(null);

    override fun getApiValue(): String? = apiName

    companion object {
        /**
         * A null value matches UNKNOWN directly, and any unrecognised string falls back to it too.
         */
        fun getEnumForValue(apiName: String?) = LegacyEventSaleMode.values().firstOrNull { it.apiName == apiName } ?: LegacyEventSaleMode.UNKNOWN
    }
}

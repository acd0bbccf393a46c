/*
 * Request body whose snake_case JSON keys come from SerializedName; event_id defaults to null when
 * omitted.
 */
package com.galrotro.venue.commerce.api.galrotro

import com.google.gson.annotations.SerializedName

data class ReportClientPurchaseRequest(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("event_id") val eventId: String? = null
)

/*
 * Maps the API name of each upload state to an enum constant when Gson reads or writes it, e.g.
 * "purgatory" to PURGATORY.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import com.google.gson.annotations.SerializedName

/**
 * The state of a user's ticket upload.
 */
enum class TicketIngestionStatusType {
    @SerializedName("pending") PENDING,
    @SerializedName("processing") PROCESSING,
    @SerializedName("purgatory") PURGATORY,
    @SerializedName("failed") FAILED,
    @SerializedName("condemned") CONDEMNED,
    @SerializedName("success") SUCCESS,
}

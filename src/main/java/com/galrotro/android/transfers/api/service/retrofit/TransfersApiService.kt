/*
 * Retrofit service for two GET endpoints of one event. Each returns a Single with the parsed body,
 * takes the event id in the path, and sends force_transfer_initiation as a query flag.
 */
package com.galrotro.android.transfers.api.service.retrofit

import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The transfer endpoints of one event.
 */
interface TransfersApiService {

    @GET("transfers/events/{event_id}")
    fun transfersEvent(
        @Path("event_id") eventId: Long,
        @Query("force_transfer_initiation") forceTransferInitiation: Boolean,
    ): Single<TransfersEventResponse>

    /**
     * Retrofit repeats an Iterable query once per element, so ids {a, b} are sent as
     * ticket_ids[]=a&ticket_ids[]=b. An empty set adds no ticket_ids[] parameter.
     */
    @GET("transfers/events/{event_id}/summary")
    fun transfersEventSummary(
        @Path("event_id") eventId: Long,
        @Query("ticket_ids[]") ticketIds: Set<String>,
        @Query("force_transfer_initiation") forceTransferInitiation: Boolean,
    ): Single<TransfersEventSummaryResponse>
}

package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import io.reactivex.Observable

public interface EventTicketsRefetcher {

    /** Parse the incoming EventTicketsResponse to possibly schedule additional request(s) **/
    public fun parseResponse(response: EventTicketsResponse): Observable<EventTicketsResponse>

    /** Subscribe to this to receive events for additional requests to make for this data **/
    public fun onNewFetchRequest(): Observable<RefetchData>

    /**
     * refreshDelay is in milliseconds; a null delay means no refetch is scheduled.
     */
    public data class RefetchData(
        val eventId: String,
        val refreshCount: Long?,
        val refreshDelay: Long?
    )
}

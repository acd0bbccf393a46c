package com.galrotro.android.dayofevent.eventtickets.api

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The event tickets endpoint. refreshCount is the server's refresh_count from the last response,
 * or null for a first fetch.
 */
interface EventTicketsApi {
    /**
     * Pass null only for a first fetch; every later fetch sends back the last refresh_count.
     */
    fun response(eventId: String, refreshCount: Long?): Single<EventTicketsResponse>

    /**
     * Every response that any caller fetched through [response].
     */
    fun onNextResponse(): Observable<EventTicketsResponse>
}

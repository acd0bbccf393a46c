/*
 * Fetches event ticket details synchronously by calling eventTickets with a second argument of 0.
 * It blocks the calling thread until the value arrives and then casts that value to
 * EventTicketsResponse.
 */
package com.galrotro.android.sdk.ticket

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.sdk.network.SdkApi

class TicketClientImpl(
    val sdkApi: SdkApi,
) : TicketClient {

    override fun getEventTicketDetails(eventTicketsId: String): EventTicketsResponse {
        return sdkApi.eventTickets(eventTicketsId, 0)
            .toBlocking().value() as EventTicketsResponse
    }
}

package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

import io.reactivex.Observable

/**
 * Adds per-ticket screenshot lookup to prefetching and cache purging.
 */
public interface ScreenshotImageCache : DayOfEventImagePrefetcher<EventTicketsResponse>, DayOfEventCachePurger {
    /**
     * A way to get the cached screenshot for a given [ticket]
     *
     * @param ticketGroup - the [EventTicketGroup] the [ticket] belongs to
     * @param ticket the [EventTicket] whose screenshot we're requesting
     * @return an [Uri] pointing to the screenshot
     */
    public fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri>
}

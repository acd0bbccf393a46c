package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ScreenshotImageCacheImpl(
    private val screenshotStore: EventTicketsScreenshotStore,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) : ScreenshotImageCache {
    private val fetchRelay: PublishRelay<Pair<EventTicketGroup, EventTicket>> = PublishRelay.create()

    /**
     * Prefetch requests are funneled through one relay so each fetch runs on the io scheduler and
     * its result is dropped; the subscription lives as long as this instance.
     */
    init {
        fetchRelay.observeOn(rxSchedulerFactory2.io())
            .flatMap { (ticketGroup, ticket) ->
                this@ScreenshotImageCacheImpl.screenshotUriForTicket(ticketGroup, ticket)
            }
            .subscribe()
    }

    /**
     * A null response, null groups or tickets without an image URL are skipped, so nothing is
     * queued for them.
     */
    override fun prefetchImages(response: EventTicketsResponse?) {
        response?.ticketGroups?.data?.forEach { ticketGroup ->
            ticketGroup.tickets.forEach { ticket ->
                if (ticket.image?.url != null) {
                    fetchRelay.accept(ticketGroup to ticket)
                }
            }
        }
    }

    /**
     * @param ticketGroup - the [EventTicketGroup] the [ticket] belongs to
     * @param ticket the [EventTicket] whose screenshot we're requesting
     * @return an [Uri] pointing to either the
     *         1) cached screenshot
     *         2) the ticket's image URL if loading the cached screenshot fails
     *         Completes empty if neither is available.
     */
    override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri> {
        // The group's event id is passed with the ticket, so screenshots are stored per event,
        // which lets purging delete them by event.
        return screenshotStore.imageForItem(ticketGroup.eventId, ticket)
            .subscribeOn(rxSchedulerFactory2.io())
            .observeOn(rxSchedulerFactory2.io())
            .flatMap<Uri> {
                // A failed cached screenshot falls back to the server image URL only when the
                // ticket has one; otherwise the error passes on to the outer handler.
                return@flatMap it.screenshotUri
                    .onErrorResumeNext(
                        Function {
                            if (ticket.image?.url != null) {
                                // If loading the cached screenshot fails, we'll just use
                                // the image URL provided by the server
                                Observable.just(Uri.parse(ticket.image?.url))
                            } else {
                                // Without an image URL there is nothing to fall back to
                                Observable.error(it)
                            }
                        }
                    )
            }
            .onErrorResumeNext(Observable.empty())
    }

    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        // Only the first emission of on-disk event ids is used, so the purge works on one snapshot
        // and then completes.
        val events = screenshotStore.eventIdsOnDisk().toObservable().take(1)
        return events.determineEventsToPurge(newEvents)
            .flatMapSingle { screenshotStore.deleteAll(it) }
    }
}

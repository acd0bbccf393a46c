/*
 * Builds the event tickets repository on the shared day-of-event repository base and feeds it the
 * fetch function, disk cache, two image prefetchers and a hook that cancels an event's prefetch
 * work. Construction starts two io-scheduler subscriptions that form a loop. Each API response
 * goes to the refetcher for parsing. Each fetch request the refetcher emits comes back as
 * fetchResponse with that request's event id and refresh count.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Observable

/**
 * cancelWork cancels the prefetch worker for the given event id and sends any cancel error to
 * crashReporter.failsafe, so the error does not propagate. idLookup keys cached responses by
 * eventId.
 */
internal class EventTicketsRepositoryImpl(
    eventTicketsApi: EventTicketsApi,
    diskCache: EventTicketsDiskCache,
    screenshotCache: ScreenshotImageCache,
    headerImageCache: HeaderImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    private val eventTicketsRefetcher: EventTicketsRefetcher,
    rxSchedulerFactory: RxSchedulerFactory2,
    private val workManager: GalroTroWorkManager,
    authController: AuthController
) : DayOfEventRepositoryImpl<EventTicketsResponse>(
    api = eventTicketsApi::response,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    cancelWork = { eventId ->
        workManager
            .cancel(EventTicketsFetchWorker.forPrefetch(eventId))
            .subscribe({}, { crashReporter.failsafe(it) })
    },
    idLookup = EventTicketsResponse::eventId,
    prefetchers = arrayOf(screenshotCache, headerImageCache),
    authController = authController
), EventTicketsRepository {
    init {
        eventTicketsApi.onNextResponse()
            .observeOn(rxSchedulerFactory.io())
            .checkRefetch()
            .subscribe()

        // flatMapSingle starts one fetch per emitted request and does not cancel fetches that are
        // already running, so overlapping requests can each fetch.
        eventTicketsRefetcher
            .onNewFetchRequest()
            .observeOn(rxSchedulerFactory.io())
            .flatMapSingle { request -> fetchResponse(request.eventId, request.refreshCount) }
            .subscribe()
    }

    // flatMap replaces each response with whatever parseResponse emits; the chain is subscribed
    // only for the refetcher's side effects.
    private fun Observable<EventTicketsResponse>.checkRefetch(): Observable<EventTicketsResponse> =
        flatMap { response -> eventTicketsRefetcher.parseResponse(response) }
}

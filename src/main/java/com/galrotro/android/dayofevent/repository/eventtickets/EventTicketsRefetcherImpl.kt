/*
 * Turns event tickets responses into delayed refetch signals. parseResponse hands each response
 * back unchanged and, unless a timer is pending for its event id, pushes it into responseRelay.
 * The pipeline built in init keeps only responses with a refreshDelay, marks the event in
 * timerMap, waits refreshDelay milliseconds on the computation scheduler, clears the mark and
 * publishes the RefetchData that onNewFetchRequest exposes.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher.RefetchData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

public class EventTicketsRefetcherImpl(
    rxSchedulerFactory: RxSchedulerFactory2
) : EventTicketsRefetcher {

    private val responseRelay: PublishRelay<EventTicketsResponse> = PublishRelay.create()
    private val fetchRequestRelay: PublishRelay<RefetchData> = PublishRelay.create()
    /**
     * Used as a concurrent set of event ids that have a pending timer; the Unit values carry
     * nothing.
     */
    private val timerMap: ConcurrentHashMap<String, Unit> = ConcurrentHashMap<String, Unit>()

    init {
        // The filter lets only non-null refreshDelay values through, which the !! below relies on.
        // refreshCount is carried along but is not checked here.
        responseRelay
            .observeOn(rxSchedulerFactory.computation())
            .map { it.toRefetchData() }
            .filter { it.shouldRefresh() }
            .doOnNext { timerMap[it.eventId] = Unit }
            .flatMap { refetchData ->
                Observable
                    .timer(
                        refetchData.refreshDelay!!,
                        TimeUnit.MILLISECONDS,
                        rxSchedulerFactory.computation()
                    )
                    .doOnNext {
                        // The entry is removed before the request is emitted, so the response of
                        // that refetch can start the next timer.
                        timerMap.remove(refetchData.eventId)
                    }
                    .map {
                        refetchData
                    }
            }
            .subscribe {
                // This is a PublishRelay, so subscribers only get requests emitted after they
                // subscribe.
                fetchRequestRelay.accept(it)
            }
    }

    internal fun EventTicketsResponse.toRefetchData(): RefetchData {
        return RefetchData(
            eventId = eventId,
            refreshCount = meta?.refreshCount,
            refreshDelay = meta?.refreshDelay
        )
    }

    private fun RefetchData.shouldRefresh(): Boolean {
        return refreshDelay != null
    }

    public override fun parseResponse(response: EventTicketsResponse): Observable<EventTicketsResponse> {
        if (!timerMap.containsKey(response.eventId)) {
            responseRelay.accept(response)
        }

        return Observable.just(response)
    }

    public override fun onNewFetchRequest(): Observable<RefetchData> = fetchRequestRelay
}

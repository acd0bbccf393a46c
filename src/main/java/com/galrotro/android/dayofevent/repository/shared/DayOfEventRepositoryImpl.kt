package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A day-of-event repository: responses come from the disk cache first and are fetched again from
 * the api, for signed-in users, whenever they are observed and on every day-of-event update.
 * Fetched responses go through the disk cache, which hands them on to every observer.
 */
abstract class DayOfEventRepositoryImpl<T : Any>(
    private val api: (eventId: String, refreshCount: Long?) -> Single<T>,
    private val diskCache: DayOfEventDiskCache<T>,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val updateNotifier: DayOfEventUpdateNotifier,
    private val crashReporter: CrashReporter,
    private val cancelWork: (eventId: String) -> Unit = {},
    private val idLookup: (T) -> String,
    private val prefetchers: Array<out DayOfEventImagePrefetcher<T>> = emptyArray(),
    private val authController: AuthController,
) : DayOfEventRepository<T> {

    /**
     * A fetch made now replaces the background fetch scheduled for the event, unless
     * [cancelScheduledWork] is false (the background fetch itself).
     */
    override fun fetch(eventId: String, cancelScheduledWork: Boolean): Single<DayOfEventData<T>> {
        // The scheduled job is cancelled first so it does not repeat this fetch later.
        if (cancelScheduledWork) {
            cancelWork(eventId)
        }
        return fetchResponse(eventId, null)
    }

    /**
     * Loading first, then the cached response if there is one, then each newer response. A failed
     * fetch emits an Error that tells whether cached content was shown before it.
     */
    override fun observeData(eventId: String): Observable<DayOfEventData<T>> = Observable.defer {
        // Defer gives each subscriber its own flag. The cache stream sets it, and the error
        // mapping reads it within that same subscription.
        var cacheEmitted = false

        // Only this event's response passes. distinctUntilChanged drops re-emissions of an equal
        // response when another event's entry changes.
        val cached = diskCache.updates
            .flatMapMaybe { responses -> responses.values.firstOrNull { idLookup(it) == eventId }?.let { Maybe.just(it) } ?: Maybe.empty() }
            .distinctUntilChanged()
            .map<DayOfEventData<T>> { DayOfEventData.Content(it) }
            .doOnNext { cacheEmitted = true }

        // startWith fetches once on subscribe, and switchMapSingle drops an in-flight fetch when a
        // new update arrives. Fetched content is filtered out here because it already reaches
        // observers through the cache stream.
        val fetchErrors = updateNotifier.updates
            .startWith(Unit)
            .switchMapSingle { fetch(eventId) }
            .ofType(DayOfEventData.Error::class.java)
            .map<DayOfEventData<T>> { DayOfEventData.Error(it.throwable, cacheEmitted) }

        // Loading always comes before any cached content or error.
        Observable.merge(cached, fetchErrors)
            .startWith(DayOfEventData.Loading)
    }

    /**
     * Fetches once the user is signed in, prefetches the response's images and stores it; never
     * fails, an error is emitted as [DayOfEventData.Error].
     */
    protected fun fetchResponse(eventId: String, refreshCount: Long?): Single<DayOfEventData<T>> =
        authController.untilLoggedIn()
            .observeOn(rxSchedulerFactory.io())
            .flatMap { api(eventId, refreshCount) }
            .doOnSuccess { response -> prefetchers.forEach { it.prefetchImages(response) } }
            .flatMap { diskCache.storeIfCacheable(it) }
            .map<DayOfEventData<T>> { DayOfEventData.Content(it) }
            .doOnError { crashReporter.failsafe(it) }
            .onErrorReturn { DayOfEventData.Error(it) }

    /**
     * Deletes the cached responses of the events that are no longer among [newEvents].
     */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> =
        diskCache.eventIdsOnDisk()
            .toObservable()
            .determineEventsToPurge(newEvents)
            .flatMapSingle { diskCache.deleteAll(it) }
}

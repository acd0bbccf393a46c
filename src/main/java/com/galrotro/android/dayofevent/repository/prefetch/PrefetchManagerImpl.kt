/*
 * Turns a feed output into background fetch jobs and cache purges. triggerPrefetchJobs walks the
 * output's content and wraps each event-tickets pointer and card in a Prefetchable. It enqueues a
 * fetch worker for each item that should prefetch and has a valid id, then publishes the set of
 * all valid ids on a relay. The init block subscribes to that relay once, on the io scheduler, and
 * passes each published set to every injected cache purger. Enqueue failures go to the crash
 * reporter rather than being thrown.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.EventTicketsPrefetchable
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.MembershipCardPrefetchable
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.PrefetchId
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.kotlin.extensions.exhaustive
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PrefetchManagerImpl @Inject constructor(
    cachePurgers: Set<@JvmSuppressWildcards DayOfEventCachePurger>,
    private val workManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter
) : PrefetchManager {

    /**
     * A PublishRelay cannot emit an error and replays nothing, so only sets accepted after the
     * init subscription reach the purgers.
     */
    private val newPrefetchableIds: PublishRelay<Set<String>> = PublishRelay.create()

    init {
        // Every new set of prefetchable ids is handed to each cache purger
        newPrefetchableIds
            .observeOn(Schedulers.io())
            .flatMap { newEvents ->
                Observable
                    .fromArray(*cachePurgers.toTypedArray())
                    .flatMap { purger -> purger.purgeCachedEventsIfNecessary(newEvents) }
            }
            .subscribe()
    }

    override fun triggerPrefetchJobs(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?
    ) {
        // A null output, or one in the None state, starts no jobs and publishes no id set, so the
        // purgers do not run.
        if (output == null) return
        if (output.state is MyTicketsBuzzfeedState.None) return

        val prefetchables = allEventTicketPointers(output)

        // Only items whose shouldPrefetch is true get a job, and startPrefetchJob then drops any
        // item whose id is not Valid.
        prefetchables
            .filter { prefetchable -> prefetchable.shouldPrefetch() }
            .forEach { prefetchable ->
                startPrefetchJob(prefetchable)
            }

        // The published set covers every item with a Valid id, whether or not it was fetched. For
        // example, a pointer whose prefetch flag is false still contributes its eventId. Duplicate
        // ids collapse into one entry, and an empty set is still published when no id is valid.
        prefetchables
            .map { prefetchable -> prefetchable.prefetchId() }
            .filterIsInstance<PrefetchId.Valid>()
            .map { validIdentifier -> validIdentifier.value }
            .toSet()
            .run { newPrefetchableIds.accept(this) }
    }

    private fun startPrefetchJob(prefetchable: Prefetchable) {
        val prefetchId = prefetchable.prefetchId()
        // The id is checked again here so that only a Valid value ever reaches a worker factory.
        // An Unknown id enqueues nothing.
        if (prefetchId !is PrefetchId.Valid) return
        when (prefetchable) {
            is EventTicketsPrefetchable -> {
                // The enqueue result is subscribed to and its success ignored. Errors go to
                // crashReporter.failsafe and do not stop the other jobs.
                workManager
                    .enqueue(
                        EventTicketsFetchWorker.forPrefetch(prefetchId.value)
                    )
                    .subscribe(
                        {},
                        { crashReporter.failsafe(it) }
                    )
            }
            is MembershipCardPrefetchable -> {
                workManager
                    .enqueue(
                        MembershipCardsFetchWorker.forPrefetch(prefetchId.value)
                    )
                    .subscribe(
                        {},
                        { crashReporter.failsafe(it) }
                    )
            }
        }.exhaustive
    }

    /**
     * Items are collected in walk order, and content of any other type is skipped. Cards are
     * collected here as well as pointers.
     */
    private fun allEventTicketPointers(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>): Array<Prefetchable> {
        val prefetchables = mutableListOf<Prefetchable>()

        output.walkDownContent {
            when (it) {
                is MyTicketsBuzzfeedContentEventTicketsPointer -> prefetchables += EventTicketsPrefetchable(it)
                is MyTicketsCard -> prefetchables += MembershipCardPrefetchable(it)
            }
        }

        return prefetchables.toTypedArray()
    }
}

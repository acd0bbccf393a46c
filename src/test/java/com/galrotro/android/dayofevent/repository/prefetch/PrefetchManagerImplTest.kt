/*
 * Tests PrefetchManagerImpl.triggerPrefetchJobs through what it hands to two collaborators. The
 * work manager stub records the unique name of each enqueued request, and the purger records each
 * set of event ids it is given. The IO and main-thread schedulers are replaced with trampoline, so
 * the whole Rx chain runs on the test thread before the assertions read the lists. The test feeds
 * one output with a pointer that asks for prefetch, a plain pointer and a membership card, then an
 * output whose state is None.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.list
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.output
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.pointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCardPointerData
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.work.GalroTroUniqueWorkRequest
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.ui.ColorRgb
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefetchManagerImplTest {

    /**
     * Unique work names in enqueue order.
     */
    private val enqueued = mutableListOf<String>()
    /**
     * One entry per purge call, holding the full set of ids passed in.
     */
    private val purged = mutableListOf<Set<String>>()

    /**
     * Answers every method with a completed Completable and records only enqueue calls.
     */
    private val workManager: GalroTroWorkManager = stub { method, args ->
        if (method == "enqueue") enqueued += (args[0] as GalroTroUniqueWorkRequest).uniqueName
        Completable.complete()
    }

    /**
     * Always reports success so the chain after the purge can continue.
     */
    private val purger = object : DayOfEventCachePurger {
        override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
            purged += newEvents
            return Observable.just(true)
        }
    }

    @Before
    fun setUp() {
        // With trampoline, work scheduled on the IO or main thread runs inline, so nothing is left
        // pending when triggerPrefetchJobs returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so later tests in the same JVM are unaffected.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Builds a season_ticketholder card whose Route action carries [path]; the path is the only
     * part the test varies, and the prefetch id comes from it.
     */
    private fun card(path: String): MyTicketsCard {
        val white = ColorRgb(0xFFFFFF)
        return MyTicketsCard(
            id = "card",
            type = null,
            localMetadata = null,
            meta = null,
            data = MyTicketsCardPointerData(
                logoUrl = null,
                backgroundImageUrl = null,
                backgroundColor = white,
                labelUnderlayColor = white,
                title = MyTicketsCardPointerData.LabeledValue("Member", "Sam", white, white),
                subtitle = null,
                meta = null,
                action = GenericContent.Item.ItemAction.Action.Route(
                    "Open",
                    null,
                    GenericContent.Item.ItemAction.Action.Meta.RouteMeta(null, null, null, path)
                ),
                description = "Season tickets",
                heroText = null,
            ),
            rawDataType = "card",
            rawStyleType = "season_ticketholder",
        )
    }

    @Test
    fun pointersAskingForItAndMembershipCardsArePrefetchedAndEveryIdIsKept() {
        // The purger is the only member of the set, so each call made through the set is recorded
        // in `purged`.
        val manager = PrefetchManagerImpl(setOf(purger), workManager, stub<CrashReporter>())

        manager.triggerPrefetchJobs(
            output(
                MyTicketsBuzzfeedState.NoMoreNext(),
                list(
                    "upcoming",
                    pointer("1", prefetch = true),
                    pointer("2"),
                    card("galrotro://membership_cards/42"),
                ),
            )
        )

        // Only pointer 1 (prefetch = true) and the card are enqueued; pointer 2 starts no work.
        // Each name joins the worker's class name and the id, and for the card the id 42 is taken
        // from the end of its route path.
        assertEquals(
            listOf(
                "com.galrotro.android.work.galrotro.work.EventTicketsFetchWorker.1",
                "com.galrotro.android.work.galrotro.work.MembershipCardsFetchWorker.42",
            ),
            enqueued
        )
        // The purge is made once and receives every id in the output, 1, 2 and 42, whether or not
        // it was prefetched.
        assertEquals(listOf(setOf("1", "2", "42")), purged)

        // An output with no state to speak of starts nothing and purges nothing.
        manager.triggerPrefetchJobs(output(MyTicketsBuzzfeedState.None(), list("upcoming", pointer("3", prefetch = true))))
        // The counts are unchanged from the first call, so the None output added nothing.
        assertEquals(2, enqueued.size)
        assertEquals(1, purged.size)
    }
}

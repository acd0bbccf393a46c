/*
 * Exercises DayOfEventRepositoryImpl over a real DayOfEventDiskCacheImpl that writes one JSON file
 * per event id into a temporary folder. Each test builds repositories with its own api lambda, so
 * a fresh repository on the same folder acts as an app restart. The checks cover the order of
 * observeData emissions (Loading, Content, then Error with cacheEmitted), fetch results, which ids
 * reach cancelWork, which fetches are written to disk, and purgeCachedEventsIfNecessary removing
 * files for events no longer listed.
 */
package com.galrotro.android.dayofevent.repository.shared

import arrow.core.Option
import com.google.gson.Gson
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.AuthUser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DayOfEventRepositoryImplTest {

    /**
     * JUnit creates a new temporary folder for every test, so cached files never carry over
     * between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The cache flag is what shouldCache reads, and it decides whether a fetch is written to disk.
     */
    data class Tickets(val eventId: String, val cache: Boolean, val seats: List<String>)

    /**
     * Files are named "<eventId>.json" directly under the folder. The trampoline write scheduler
     * finishes each write before the call returns, so the file checks need no waiting.
     */
    private class TicketsDiskCache(dir: File) : DayOfEventDiskCacheImpl<Tickets>(
        kClass = Tickets::class,
        type = Tickets::class.java,
        eventId = { it.eventId },
        allFiles = { dir.listFiles() },
        getFile = { File(dir, "$it.json") },
        shouldCache = { it.cache },
        writeScheduler = Schedulers.trampoline(),
        gson = Gson(),
        crashReporter = crashReporter,
    )

    /**
     * Wires the repository with trampoline schedulers, a signed-in AuthController and eventId as
     * the id of each item.
     */
    private class TicketsRepository(
        api: (String, Long?) -> Single<Tickets>,
        diskCache: TicketsDiskCache,
        cancelWork: (String) -> Unit,
    ) : DayOfEventRepositoryImpl<Tickets>(
        api = api,
        diskCache = diskCache,
        rxSchedulerFactory = schedulers,
        updateNotifier = DayOfEventUpdateNotifierImpl(),
        crashReporter = crashReporter,
        cancelWork = cancelWork,
        idLookup = Tickets::eventId,
        authController = signedIn,
    )

    /**
     * Ids handed to cancelWork, in call order.
     */
    private val cancelled = mutableListOf<String>()

    /**
     * Each call makes a new repository and disk cache, but they share the folder, so state on disk
     * survives between them.
     */
    private fun repository(api: (String, Long?) -> Single<Tickets>) =
        TicketsRepository(api, TicketsDiskCache(folder.root), cancelled::add)

    @Test
    fun fetchedTicketsAreStoredOnlyWhenCacheableAndShownAfterARestart() {
        val served = mapOf(
            "1" to Tickets("1", cache = true, seats = listOf("A1", "A2")),
            "2" to Tickets("2", cache = false, seats = listOf("B1")),
        )
        // getValue throws for any id not in `served`, so an unexpected request fails the test.
        val first = repository { id, _ -> Single.just(served.getValue(id)) }

        // take(2) ends the otherwise open stream after Loading and Content, so blockingGet can
        // return.
        assertEquals(
            listOf(DayOfEventData.Loading, DayOfEventData.Content(served.getValue("1"))),
            first.observeData("1").take(2).toList().blockingGet()
        )
        assertEquals(DayOfEventData.Content(served.getValue("2")), first.fetch("2").blockingGet())
        // cancelWork receives each id that was loaded, in order: "1" from observeData, then "2"
        // from fetch.
        assertEquals(listOf("1", "2"), cancelled)
        assertTrue(File(folder.root, "1.json").exists())
        // Tickets 2 came back with cache = false, so no file was written for it.
        assertFalse(File(folder.root, "2.json").exists())

        // After a restart the stored tickets still show, with the failure of the new fetch after them.
        val offline = repository { _, _ -> Single.error(IOException("offline")) }
        // The new repository emits Loading, then the Tickets 1 read from 1.json, then the error
        // from the failing api.
        val seen = offline.observeData("1").take(3).toList().blockingGet()

        assertEquals(DayOfEventData.Loading, seen[0])
        assertEquals(DayOfEventData.Content(served.getValue("1")), seen[1])
        // cacheEmitted is true because cached content was emitted before the error.
        assertTrue((seen[2] as DayOfEventData.Error).cacheEmitted)
    }

    @Test
    fun anErrorWithNothingCachedSaysSoAndPurgingDropsEventsNoLongerListed() {
        val offline = repository { _, _ -> Single.error(IOException("offline")) }
        val seen = offline.observeData("9").take(2).toList().blockingGet()
        // Nothing is on disk for event 9, so the error follows Loading directly and cacheEmitted
        // is false.
        assertFalse((seen[1] as DayOfEventData.Error).cacheEmitted)

        val online = repository { id, _ -> Single.just(Tickets(id, cache = true, seats = emptyList())) }
        online.fetch("1").blockingGet()
        online.fetch("2").blockingGet()

        // Only event 2 is still listed, so 1.json is deleted and 2.json stays.
        online.purgeCachedEventsIfNecessary(setOf("2")).blockingSubscribe()
        assertEquals(listOf("2.json"), folder.root.list()!!.toList())
    }

    private companion object {
        /**
         * Kept in the companion so the private nested classes can pass it in their superclass
         * constructor calls.
         */
        val crashReporter: CrashReporter = stub()

        /**
         * Every scheduler this factory hands out is trampoline.
         */
        val schedulers: RxSchedulerFactory2 = stub<RxSchedulerFactory2> { _, _ -> Schedulers.trampoline() }

        /**
         * Answers by method name; any method not listed returns null.
         */
        val signedIn: AuthController = stub { method, _ ->
            when (method) {
                "untilLoggedIn" -> Single.just(AuthUser(id = 1))
                "authUserUpdates" -> io.reactivex.Observable.just(Option.just(AuthUser(id = 1)))
                "isLoggedIn" -> true
                else -> null
            }
        }
    }
}

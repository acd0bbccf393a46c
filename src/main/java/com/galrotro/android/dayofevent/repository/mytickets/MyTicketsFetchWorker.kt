/*
 * Background WorkManager job that warms the cached ticket data, at most once per 20 hours and only
 * for a logged-in user. run checks the stored success time and the login state, then calls
 * performFetch. performFetch subscribes to the network and storage streams, triggers a reload, and
 * blocks until both emit or 25 seconds pass. A normal return stores the current time; any
 * throwable is reported and turned into a retry. The companion builds the two schedules: periodic
 * every 8 hours, and one-time after a purchase.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.android.work.UniquePeriodic
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

@Suppress("SpreadOperator")
class MyTicketsFetchWorker(context: Context, workerParameters: WorkerParameters) :
    LifecycleBoundWorker<DayOfEventRepositoryInjector>(
        context = context,
        workerParams = workerParameters,
        injectorComponentName = DayOfEventRepositoryInjector.COMPONENT_NAME
    ) {

    /**
     * Holds the last success time, read at the start of run and written only after performFetch
     * returns without throwing.
     */
    @Inject lateinit var preferences: DayOfEventRepositoryPreferences
    @Inject lateinit var myTicketsBuzzfeedController: MyTicketsBuzzfeedController
    @Inject lateinit var myTicketsRepository: MyTicketsRepository
    @Inject lateinit var authController: AuthController
    @Inject lateinit var crashReporter: CrashReporter

    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        val timeOfLastSuccess = preferences.successfulLastFetchTimeInSystemMillis

        // If the fetch was successful less than 20 hours ago: bail (absolute value guards against time skips)
        if (abs(System.currentTimeMillis() - timeOfLastSuccess) < TimeUnit.HOURS.toMillis(20)) {
            return Result.success()
        }

        // Returns success rather than retry, so WorkManager does not back off and rerun; a
        // periodic request simply runs again at its next interval.
        if (!authController.isLoggedIn) return Result.success()

        return try {
            // result ignored, the fetch only warms up the caches
            performFetch(
                networkInput = myTicketsBuzzfeedController.output,
                storageInput = myTicketsRepository.stored,
                lifecycle = stopped(),
                reloadDelegate = {
                    myTicketsBuzzfeedController.reload()
                }
            )

            // Combined with the 8-hour period, a success at 10:00 makes the 18:00 run (8h) and the
            // 02:00 run (16h) bail, and the next fetch happens at 10:00 (24h).
            preferences.successfulLastFetchTimeInSystemMillis = System.currentTimeMillis()

            Result.success()
        } catch (e: Throwable) {
            // Reached by timeouts and by an early stop as well as by stream errors.
            crashReporter.failsafe(e)

            Result.retry()
        }
    }

    companion object {
        internal fun forPrefetch(): UniquePeriodic {
            val name = "com.galrotro.android.work.galrotro.work." +
                MyTicketsFetchWorker::class.java.simpleName + ".Prefetch"
            // Runs only while a network connection is available.
            val request = PeriodicWorkRequest.Builder(MyTicketsFetchWorker::class.java, 8, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            // KEEP leaves an already enqueued job with this name untouched, so calling this again
            // does not reset the schedule.
            return UniquePeriodic(name, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /**
         * Post-purchase fetch, started with a delay of 3 minutes.
         */
        fun forPostPurchase(): UniqueOneTime {
            val name = "com.galrotro.android.work.galrotro.work." +
                MyTicketsFetchWorker::class.java.simpleName + ".PostPurchase"
            val request = OneTimeWorkRequest.Builder(MyTicketsFetchWorker::class.java)
                .setInitialDelay(3, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            // REPLACE drops a pending job of the same name and restarts the 3-minute delay, so
            // back-to-back purchases lead to a single fetch after the last one.
            return UniqueOneTime(name, ExistingWorkPolicy.REPLACE, request)
        }
    }
}

/**
 * Do the prefetch, blocks the thread. DO NOT call on main thread!
 */
internal fun performFetch(
    networkInput: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>,
    storageInput: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>,
    lifecycle: Observable<Unit>,
    timeoutLength: Long = 25,
    timeoutUnit: TimeUnit = TimeUnit.SECONDS,
    reloadDelegate: () -> Unit
): Pair<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
    // Only the NoMoreNext and Complete states pass; loading and error emissions are dropped, so a
    // failed reload never yields an item and the wait ends by timeout or stop instead.
    // autoConnect(0) subscribes to the upstream immediately, before any downstream subscriber
    // exists.
    val networkObservable =
        networkInput
            .skip(1) // skip the first entry because that will always be the initial state
            .filter {
                when (it.state) {
                    is MyTicketsBuzzfeedState.None,
                    is MyTicketsBuzzfeedState.Loading,
                    is MyTicketsBuzzfeedState.ErrorLoadingMore,
                    is MyTicketsBuzzfeedState.ErrorReloading -> false

                    is MyTicketsBuzzfeedState.NoMoreNext,
                    is MyTicketsBuzzfeedState.Complete -> true
                }
            }
            .publish()
            .autoConnect(0)
            .firstOrError()
            .toObservable()
            .takeUntil(lifecycle)

    // No state filter here, so the first stored value after the initial one counts, whatever its
    // state.
    val storageObservable =
        storageInput
            .skip(1) // skip the first entry because that will always be the initial local state
            .publish()
            .autoConnect(0)
            .firstOrError()
            .toObservable()
            .takeUntil(lifecycle)

    // both inputs are already connected, so the results of the reload are not missed

    // this is not called on the main thread, no issues if we block the thread
    reloadDelegate()

    // zip pairs the first network item with the first stored item. If the lifecycle emits first,
    // the stream completes empty and blockingFirst throws NoSuchElementException. If 25 seconds
    // pass with no pair, timeout raises TimeoutException. In both cases the exception propagates
    // to the caller.
    return Observables
        .zip(networkObservable, storageObservable)
        .takeUntil(lifecycle)
        .timeout(timeoutLength, timeoutUnit)
        .blockingFirst()
}

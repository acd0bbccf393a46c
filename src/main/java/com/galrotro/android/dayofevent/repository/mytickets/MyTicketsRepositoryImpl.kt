/*
 * Keeps a file-backed copy of the latest My Tickets feed and publishes it through the stored
 * relay. In initialize, each settled controller output goes through a pipeline: it triggers
 * prefetch jobs, is paired with the file's current contents, and is then retained, merged or
 * replaced by storeInDatabase. The result is written back to the file and pushed into stored, with
 * the file's contents emitted first. Update notifications and a move from logged out to logged in
 * both ask the controller to reload, which feeds new output back into the same pipeline.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application
import arrow.core.getOrElse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventOutputMerger
import com.galrotro.android.dayofevent.repository.DayOfEventOutputRetainer
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.rx.util.withPrevious
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.api.model.AuthUser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

internal class MyTicketsRepositoryImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    private val gson: Gson,
    private val prefetchManager: PrefetchManager,
    private val crashReporter: CrashReporter,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val updateNotifier: DayOfEventUpdateNotifier,
    private val galroTroWorkManager: GalroTroWorkManager,
    private val authController: AuthController,
) : MyTicketsRepository {

    /**
     * Replays the last value to each new subscriber and is fed only by the pipeline that
     * initialize sets up, so it emits nothing until initialize runs.
     */
    override val stored = BehaviorRelay.create<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>()

    override val transfers: Observable<Int>
        get() {
            return buzzfeedController
                .output
                .map { output ->
                    var transfers = 0

                    // The count starts from zero on every controller emission, so an output
                    // holding two incoming-transfer items anywhere in its content tree yields 2,
                    // not a running total.
                    output.walkDownContent {
                        if (it is MyTicketsBuzzfeedContentTransferIncoming) {
                            transfers += 1
                        }
                    }

                    transfers
                }
        }

    /**
     * The pipeline processes outputs one at a time, so each file read and write finishes before
     * the next output is paired with the stored copy.
     */
    override fun initialize(application: Application) {
        // retain the current event in our data source if we can't load it this time around
        buzzfeedController
            .output
            .observeOn(Schedulers.io())
            // don't store output while we're reloading
            .filter { it.state !is MyTicketsBuzzfeedState.Loading && it.state !is MyTicketsBuzzfeedState.ErrorReloading }
            // trigger prefetch jobs before we store the output
            .doOnNext { prefetchManager.triggerPrefetchJobs(it) }
            .concatMapSingle { input ->
                readFromDatabase().map { storedInDatabase -> Pair(storedInDatabase, input) }
            }
            .map { (storedInDatabase, input) -> storeInDatabase(storedInDatabase = storedInDatabase, input = input) }
            .startWith(readFromDatabase().toObservable())
            .subscribe(stored)

        // Any update, whatever its payload, triggers a full reload on the io scheduler.
        updateNotifier
            .updates
            .observeOn(Schedulers.io())
            .subscribe { buzzfeedController.reload() }

        // An absent auth user becomes LOGGED_OUT, so later comparisons see a concrete value.
        val authUserObservable = authController
            .authUserUpdates()
            .map { it.getOrElse { AuthUser.LOGGED_OUT } }

        // Only a move out of LOGGED_OUT reloads, e.g. LOGGED_OUT then user A reloads, but A then B
        // does not.
        authUserObservable
            .withPrevious()
            .filter { (prev, new) -> prev == AuthUser.LOGGED_OUT && new != null && new != AuthUser.LOGGED_OUT }
            .subscribe({ buzzfeedController.reload() }, crashReporter::failsafe)

        // Prefetch work is enqueued at startup, and the empty success handler discards the result.
        galroTroWorkManager
            .enqueue(MyTicketsFetchWorker.forPrefetch())
            .subscribe({}, crashReporter::failsafe)
    }

    /**
     * The TypeToken keeps the three generic arguments so Gson can rebuild the nested models, and
     * assignTypesAndRank runs on the parsed result before it is emitted.
     */
    private fun readFromDatabase(): Single<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
        return Single
            .fromCallable {
                fileManager
                    .openMyTicketsInput()
                    .use { inputStream ->
                        InputStreamReader(inputStream).use { inputStreamReader ->
                            gson
                                .fromJson<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>(
                                    inputStreamReader,
                                    object : TypeToken<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>() {}.type
                                )
                                .apply { assignTypesAndRank() }
                        }
                    }
            }
            .doOnError {
                // A missing file is the normal state before anything has been saved, so only other
                // failures reach the crash reporter.
                when (it) {
                    is FileNotFoundException -> { // no op - this is legit and expected
                    }
                    else -> crashReporter.failsafe(it)
                }
            }
            .onErrorReturn {
                // Any read failure still yields a value, an empty ticket output in the
                // ErrorReloading state, so the pipeline and stored never receive an error.
                MyTicketsBuzzfeedDelegate.noTickets(
                    state = MyTicketsBuzzfeedState.ErrorReloading(throwable = it)
                )
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Chooses the output to keep, writes it to the file and returns it, and the return value is
     * what stored emits.
     */
    private fun storeInDatabase(
        storedInDatabase: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        input: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // don't store output that was generated while we were reloading
        if (input.state is MyTicketsBuzzfeedState.Loading || input.state is MyTicketsBuzzfeedState.ErrorReloading) {
            // Returning the stored copy keeps a reload in progress, or a failed reload, from
            // wiping the saved tickets.
            return storedInDatabase
        }

        // network connectivity issues while loading more
        if (input.state is MyTicketsBuzzfeedState.ErrorLoadingMore) {
            // todo should we make note of this?
        }

        // don't store output that has no state to speak of
        if (input.state is MyTicketsBuzzfeedState.None) {
            // A None state carries nothing worth saving, so the previous copy stands.
            return storedInDatabase
        }

        // retain the current event in our data source if we can't load it this time around
        val output = DayOfEventOutputRetainer
            .retain(output = input)
            ?.let { output ->
                // merge with the stored output unless the response is a 200
                if (output.topLevelResponses.firstOrNull()?.meta?.status?.toString()?.startsWith("200") != true) {
                    // The status is compared as text, so a status of 304 or a missing meta or
                    // status gives a non-true result and triggers a merge with the stored copy,
                    // while a 200 status replaces it outright.
                    DayOfEventOutputMerger.merge(old = storedInDatabase, output = output)
                } else {
                    output
                }
            }
            ?: MyTicketsBuzzfeedDelegate.noTickets(
                state = MyTicketsBuzzfeedState.NoMoreNext()
            ) // use an empty output if there is nothing to retain

        // A failed write is reported but not rethrown, so stored still emits the new output even
        // though the file keeps its old contents.
        try {
            fileManager
                .openMyTicketsOutput()
                .use { outputStream ->
                    OutputStreamWriter(outputStream).use { outputStreamWriter ->
                        gson.toJson(output, outputStreamWriter)
                    }
                }
        } catch (it: Exception) {
            crashReporter.failsafe(it)
        }

        return output
    }
}

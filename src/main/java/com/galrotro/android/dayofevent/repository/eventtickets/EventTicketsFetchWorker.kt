/*
 * Background WorkManager job that fetches event tickets for one event id. forPrefetch builds a
 * unique one-time request that carries the id in its input data and waits for a network
 * connection. run reads the id back and blocks on the repository fetch until the first emission. A
 * missing id ends as failure, and any error or timeout asks for a retry.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

public class EventTicketsFetchWorker(context: Context, workerParameters: WorkerParameters) :
    LifecycleBoundWorker<DayOfEventRepositoryInjector>(
        context,
        workerParameters,
        DayOfEventRepositoryInjector.COMPONENT_NAME
    ) {

    @Inject
    public lateinit var eventTicketsRepository: EventTicketsRepository

    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        // Without an id a retry could never succeed, so the work fails outright.
        val eventTicketsId = inputData.getString(EXTRA_EVENT_TICKETS_EVENT_ID)
            ?: return Result.failure()

        return try {
            // blockingFirst waits for one emission only. An error, 25 seconds with no item, or
            // completion with no item throws.
            eventTicketsRepository.fetch(eventTicketsId, false).toObservable().takeUntilStopped()
                .timeout(25, TimeUnit.SECONDS)
                .blockingFirst()

            Result.success()
        } catch (throwable: Throwable) {
            // Every throwable maps to retry, so WorkManager reschedules the same request.
            Result.retry()
        }
    }

    public companion object {

        private const val EXTRA_EVENT_TICKETS_EVENT_ID: String = "com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID"

        public fun forPrefetch(eventTicketsId: String): UniqueOneTime {
            // build the input data
            val inputData = Data.Builder()
                .putString(EXTRA_EVENT_TICKETS_EVENT_ID, eventTicketsId)
                .build()

            // build the constraints to use
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workerClass = EventTicketsFetchWorker::class.java

            val request = OneTimeWorkRequest.Builder(workerClass)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()

            // The id suffix gives each event its own unique work name, and REPLACE swaps out any
            // pending request with that name. For id "42", the name ends in
            // "EventTicketsFetchWorker.42"; an empty id adds no suffix.
            return UniqueOneTime(
                "com.galrotro.android.work.galrotro.work." + workerClass.simpleName +
                    if (eventTicketsId.isEmpty()) "" else ".$eventTicketsId",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}

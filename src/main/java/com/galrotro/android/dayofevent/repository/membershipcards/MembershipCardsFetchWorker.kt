/*
 * Schedules and runs a background fetch of membership cards through WorkManager. forPrefetch
 * builds a unique one-time request that needs a network connection and carries the card id as
 * input data. When the work runs, the worker reads that id back, asks the injected repository to
 * fetch it, and turns the outcome into a work result. injectSelf must fill the repository before
 * run uses it.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MembershipCardsFetchWorker(context: Context, workerParameters: WorkerParameters) :
    LifecycleBoundWorker<DayOfEventRepositoryInjector>(
        context,
        workerParameters,
        DayOfEventRepositoryInjector.COMPONENT_NAME
    ) {

    companion object {
        /**
         * With id "42" the work name ends in "MembershipCardsFetchWorker.42". An empty id adds no
         * suffix, so all such requests share one name. Because of REPLACE, scheduling the same
         * name again replaces the request that is still pending.
         */
        fun forPrefetch(membershipCardId: String): UniqueOneTime {
            // Unique work name, suffixed with the card id when one is given
            val suffix = if (membershipCardId.isEmpty()) "" else ".$membershipCardId"
            return UniqueOneTime(
                "com.galrotro.android.work.galrotro.work." + MembershipCardsFetchWorker::class.java.simpleName + suffix,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<MembershipCardsFetchWorker>()
                    .setInputData(
                        Data.Builder()
                            .putString(
                                "com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID",
                                membershipCardId
                            )
                            .build()
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }
    }

    @Inject
    lateinit var membershipCardsRepository: MembershipCardsRepository

    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        // The input key must match the one written in forPrefetch. A missing id fails the work
        // outright rather than retrying, since no later attempt would have it either.
        val eventId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID")
            ?: return Result.failure()

        return try {
            // Blocks until the fetch gives its first emission. If nothing is emitted within 25
            // seconds, timeout raises an error, which lands in the catch below.
            membershipCardsRepository.fetch(eventId, false)
                .toObservable()
                .takeUntilStopped()
                .timeout(25, TimeUnit.SECONDS)
                .blockingFirst()

            Result.success()
        } catch (t: Throwable) {
            // Any throwable asks WorkManager to retry later. This includes a timeout and a stream
            // that completes without emitting, because blockingFirst throws in that case.
            Result.retry()
        }
    }
}

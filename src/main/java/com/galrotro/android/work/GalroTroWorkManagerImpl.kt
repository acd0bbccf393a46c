/*
 * Adapts WorkManager to the GalroTroWorkManager interface: enqueue and cancel calls become RxJava
 * Completables, and the tag query becomes a Single. Each Completable makes its WorkManager call
 * only on subscription, then hands the resulting operation and the emitter to
 * observeTerminalStates.
 */
package com.galrotro.android.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.createSingleFromListFuture
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

public class GalroTroWorkManagerImpl @Inject public constructor(
    private val workManager: WorkManager,
    private val logger: Logger,
) : GalroTroWorkManager {
    /**
     * Completable.create defers the block, so each subscription enqueues again. UniqueOneTime goes
     * through beginUniqueWork(...).enqueue() and UniquePeriodic through enqueueUniquePeriodicWork,
     * each with the request's own policy.
     */
    override fun enqueue(request: GalroTroWorkRequest): Completable = Completable.create { emitter ->
        if (request is GalroTroUniqueWorkRequest) {
            // Only unique requests are logged, including their whole input map; plain OneTime
            // requests enqueue without a log line.
            logger.d(TAG, "Enqueueing ${request.uniqueName} with input: ${request.request.workSpec.input.keyValueMap}")
        }

        // The when has no else branch, so adding another GalroTroWorkRequest subtype without
        // handling it here stops compiling.
        val operation = when (request) {
            is OneTime -> workManager.enqueue(request.request)
            is UniqueOneTime -> workManager.beginUniqueWork(request.uniqueName, request.policy, request.request).enqueue()
            is UniquePeriodic -> workManager.enqueueUniquePeriodicWork(request.uniqueName, request.policy, request.request)
        }

        operation.observeTerminalStates(emitter)
    }

    override fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>> {
        // The WorkManager query runs when this method is called, not on subscription, and its
        // future is turned into a Single by createSingleFromListFuture.
        return createSingleFromListFuture(workManager.getWorkInfosByTag(tag))
    }

    override fun cancel(request: GalroTroUniqueWorkRequest): Completable = Completable.create { emitter ->
        logger.d(TAG, "Cancelling work ${request.uniqueName} with input ${request.request.workSpec.input.keyValueMap}")
        // Cancellation goes by uniqueName alone; the rest of the request only feeds the log line.
        val operation = workManager.cancelUniqueWork(request.uniqueName)
        operation.observeTerminalStates(emitter)
    }

    override fun cancelWorkByUniqueName(name: String): Completable = Completable.create { emitter ->
        logger.d(TAG, "Cancelling unique work by name: $name")
        val operation = workManager.cancelUniqueWork(name)
        operation.observeTerminalStates(emitter)
    }

    override fun cancelWorkById(id: UUID): Completable = Completable.create { emitter ->
        logger.d(TAG, "Cancelling work with id: $id")
        val operation = workManager.cancelWorkById(id)
        operation.observeTerminalStates(emitter)
    }

    companion object {
        /**
         * Taken from the interface, not this class, so log lines carry the GalroTroWorkManager
         * name.
         */
        private val TAG: String = GalroTroWorkManager::class.java.simpleName
    }
}

/*
 * Schedules notification and geofence-activation work through a WorkManager wrapper and lists that
 * work by tag. Each payload is serialized to JSON as the worker's input data. Each request is
 * enqueued under a unique name with a delay that ends at the payload's scheduled time. The two
 * query methods filter the WorkInfo list by state and reduce each entry to its id and tags. Those
 * id strings can be passed back to cancel.
 */
package com.galrotro.android.localnotifications.adapter

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.Worker
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.core.model.ScheduledWork
import com.galrotro.android.localnotifications.core.model.UniqueWork
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

public class NotificationWorkRepositoryImpl @Inject constructor(
    private val galroTroWorkManager: GalroTroWorkManager,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : NotificationWorkRepository {

    /**
     * Keeps finished-successful work as well as pending or running work, and drops cancelled and
     * failed entries. The list is read on the io scheduler.
     */
    override fun queryUnfinishedAndSuccessfulWorkByTag(tag: String): Single<List<ScheduledWork>> {
        return galroTroWorkManager
            .getWorkInfosByTag(tag)
            .map { workInfoList ->
                workInfoList.filter {
                    // The when lists each WorkInfo.State and has no else branch.
                    when (it.state) {
                        WorkInfo.State.SUCCEEDED,
                        WorkInfo.State.ENQUEUED,
                        WorkInfo.State.RUNNING,
                        WorkInfo.State.BLOCKED,
                        -> true
                        WorkInfo.State.CANCELLED,
                        WorkInfo.State.FAILED,
                        -> false
                    }
                }
            }
            .mapToScheduledWork()
            .subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * Unlike the method above, this keeps FAILED entries and removes only CANCELLED ones.
     */
    override fun queryWorkByTag(tag: String): Single<List<ScheduledWork>> {
        return galroTroWorkManager
            .getWorkInfosByTag(tag)
            // we don't care if its successful, if its cancelled, then dont use it
            .map { workInfoList ->
                workInfoList.filter { it.state != WorkInfo.State.CANCELLED }
            }
            .mapToScheduledWork()
            .subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * The request carries three tags: uniqueName and sourceIdentifier, added in enqueue, plus
     * groupName, added here.
     */
    override fun schedule(notificationWorkPayload: NotificationWorkPayload): Completable {
        return enqueue<NotificationWorker>(
            notificationWorkPayload,
            Data.Builder()
                .putString("notification_worker_payload", serialize(notificationWorkPayload.payload))
                .build(),
        ) {
            it.addTag(notificationWorkPayload.groupName)
        }
    }

    /**
     * Same path as the notification overload, but with a different worker class and input-data
     * key.
     */
    override fun schedule(delayedGeofenceActivationWorkPayload: DelayedGeofenceActivationWorkPayload): Completable {
        return enqueue<GeofencedNotificationWorker>(
            delayedGeofenceActivationWorkPayload,
            Data.Builder()
                .putString(
                    "geofenced_notification_worker_payload",
                    serialize(delayedGeofenceActivationWorkPayload.payload),
                )
                .build(),
        ) {
            it.addTag(delayedGeofenceActivationWorkPayload.groupName)
        }
    }

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed id when this method is
     * called, not when the Completable is subscribed.
     */
    override fun cancel(workId: String): Completable {
        return galroTroWorkManager.cancelWorkById(UUID.fromString(workId))
    }

    private fun serialize(any: Any): String {
        return GalroTroGson.standardGson.toJson(any)
    }

    private inline fun <reified W : Worker> enqueue(
        uniqueWork: UniqueWork<*>,
        inputData: Data,
        applyToWorkRequest: (OneTimeWorkRequest.Builder) -> Unit,
    ): Completable {
        // The delay counts down to scheduledAt. For example, scheduledAt 5000 ms from now gives a
        // 5000 ms delay. A time already past gives a negative difference, which maxOf clamps to 0,
        // so the work becomes eligible at once.
        val workRequest = OneTimeWorkRequest.Builder(W::class.java)
            .setInputData(inputData)
            .setInitialDelay(
                maxOf(uniqueWork.scheduledAt.time - System.currentTimeMillis(), 0L),
                TimeUnit.MILLISECONDS,
            )
            // we need to keep them alive for 1 day
            .keepResultsForAtLeast(24, TimeUnit.HOURS)
            .addTag(uniqueWork.uniqueName)
            .addTag(uniqueWork.sourceIdentifier)
            .also { applyToWorkRequest(it) }
            .build()

        // With ExistingWorkPolicy.REPLACE, scheduling again under the same uniqueName replaces the
        // existing work of that name instead of adding a second entry.
        return galroTroWorkManager.enqueue(
            UniqueOneTime(
                uniqueWork.uniqueName,
                ExistingWorkPolicy.REPLACE,
                workRequest,
            ),
        )
    }

    /**
     * The id is kept in its UUID string form, which cancel parses back with UUID.fromString.
     */
    private fun Single<List<WorkInfo>>.mapToScheduledWork(): Single<List<ScheduledWork>> {
        return map { workInfoList ->
            workInfoList.map { workInfo ->
                ScheduledWork(
                    id = workInfo.id.toString(),
                    tags = workInfo.tags,
                )
            }
        }
    }
}

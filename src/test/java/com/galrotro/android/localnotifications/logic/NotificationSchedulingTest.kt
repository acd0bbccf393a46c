/*
 * Runs notification group ingestion through its filter, cleanup and scheduling controllers against
 * an in-memory work repository and a geofence remover that only records tags. The repository keeps
 * its state across ingests, so a second ingest of the same group meets the work the first one
 * enqueued. The tests expect one work item per notification, of a kind set by its condition, and
 * expect cancellation plus geofence removal for a notification dropped from its group.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.core.model.ScheduledWork
import com.galrotro.android.localnotifications.core.model.UniqueWork
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class NotificationSchedulingTest {
    /**
     * Trampoline in all nine slots runs every Rx step on the calling thread, so blockingAwait
     * returns only after all scheduling, cancelling and geofence removal has happened.
     */
    private val schedulers = Schedulers.trampoline().let { RxSchedulerFactory2Impl(it, it, it, it, it, it, it, it, it) }
    private val work = InMemoryNotificationWork()
    private val removedGeofenceTags = mutableListOf<String>()
    /**
     * Removal succeeds at once and only records the tag it was asked for.
     */
    private val geofenceRemoval = object : GeofenceRemovalController {
        override fun removeGeofencesByTag(tag: String) = Completable.fromAction { removedGeofenceTags += tag }
    }
    private val ingest = IngestNotificationGroupControllerImpl(
        FilterAlreadyScheduledNotificationsControllerImpl(work, schedulers),
        CleanupUnusedGroupArtifactsImpl(geofenceRemoval, work, schedulers),
        NotificationSchedulingControllerImpl(work),
        schedulers
    )

    private val doorsOpen = Date(1_700_003_600_000)
    private val gameEnds = Date(1_700_014_400_000)
    private val reminder = notification("reminder", LocalNotification.Condition.ExactTime(doorsOpen))
    /**
     * doorsOpen is both the reminder's exact time and the start of the geofence window, and the
     * expected payloads carry it as their date.
     */
    private val atTheVenue = notification("at-the-venue", LocalNotification.Condition.GeofencedTimeWindow(200.0, 40.4469, -80.0058, doorsOpen, gameEnds))

    @Test
    fun `timed notifications get a notification worker and geofenced ones a geofence activation, once each`() {
        ingest.ingestNotificationGroup(NotificationGroup("event_ticket_42", listOf(reminder, atTheVenue))).blockingAwait()
        // Ingesting the identical group again must add nothing: the expected list below has one
        // entry per notification.
        ingest.ingestNotificationGroup(NotificationGroup("event_ticket_42", listOf(reminder, atTheVenue))).blockingAwait()

        assertEquals(
            listOf(
                NotificationWorkPayload("event_ticket_42", "reminder", SOURCE, doorsOpen, reminder),
                DelayedGeofenceActivationWorkPayload("event_ticket_42", "at-the-venue", SOURCE, doorsOpen, atTheVenue)
            ),
            work.scheduled.map { it.second }
        )
    }

    @Test
    fun `a notification dropped from its group has its work cancelled and its geofences removed`() {
        ingest.ingestNotificationGroup(NotificationGroup("event_ticket_42", listOf(reminder, atTheVenue))).blockingAwait()
        // Captured before the second ingest; being enqueued second, its ID is work-1.
        val atTheVenueWork = work.scheduled.single { "at-the-venue" in it.first.tags }.first

        // The group now lacks at-the-venue, so the two assertions below expect its work to be
        // cancelled and geofences to be removed by that work's ID.
        ingest.ingestNotificationGroup(NotificationGroup("event_ticket_42", listOf(reminder))).blockingAwait()

        assertEquals(listOf(atTheVenueWork.id), work.cancelled)
        assertEquals(listOf(atTheVenueWork.id), removedGeofenceTags)
    }

    private fun notification(id: String, condition: LocalNotification.Condition) = LocalNotification(
        id = id,
        sourceIdentifier = SOURCE,
        channelGroupId = "event_ticket_notifications",
        channelId = "game_day",
        channelName = "Game day",
        channelDescription = null,
        workGroupId = "event_ticket_42",
        importance = LocalNotification.Importance.High,
        body = "Doors are open",
        url = "yc://tickets/42",
        icon = 0,
        vibrate = true,
        style = LocalNotification.PresentationStyle.Standard(null),
        condition = condition
    )

    /** WorkManager's view of the scheduled work: each carries its unique name, source and group as tags. */
    private class InMemoryNotificationWork : NotificationWorkRepository {
        val scheduled = mutableListOf<Pair<ScheduledWork, UniqueWork<*>>>()
        val cancelled = mutableListOf<String>()

        // Makes no difference between unfinished and finished work: both queries return every
        // uncancelled item that carries the tag.
        override fun queryUnfinishedAndSuccessfulWorkByTag(tag: String): Single<List<ScheduledWork>> = queryWorkByTag(tag)

        override fun queryWorkByTag(tag: String): Single<List<ScheduledWork>> = Single.fromCallable {
            // Cancelled work stays in scheduled but is filtered out here, so later queries treat
            // it as gone.
            scheduled.map { it.first }.filter { tag in it.tags && it.id !in cancelled }
        }

        override fun schedule(notificationWorkPayload: NotificationWorkPayload) =
            enqueue(notificationWorkPayload, notificationWorkPayload.groupName)

        override fun schedule(delayedGeofenceActivationWorkPayload: DelayedGeofenceActivationWorkPayload) =
            enqueue(delayedGeofenceActivationWorkPayload, delayedGeofenceActivationWorkPayload.groupName)

        override fun cancel(workId: String): Completable = Completable.fromAction { cancelled += workId }

        private fun enqueue(uniqueWork: UniqueWork<*>, groupName: String) = Completable.fromAction {
            // The unique name, source and group name are the tags that queries by tag match on.
            val tags = setOf(uniqueWork.uniqueName, uniqueWork.sourceIdentifier, groupName)
            // IDs come from the list size; since nothing is ever removed from scheduled, they run
            // work-0, work-1 and so on in enqueue order and never repeat.
            scheduled += ScheduledWork("work-${scheduled.size}", tags) to uniqueWork
        }
    }

    private companion object {
        const val SOURCE = "BD31F2EF-FE6A-4579-A8BD-B3B7668270E8"
    }
}

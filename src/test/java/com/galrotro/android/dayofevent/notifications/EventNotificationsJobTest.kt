/*
 * Runs the SDK against an API stub to check what happens when an event is opened from My Tickets:
 * WorkManager gets unique work for the event's notifications, named by notification id. openEvent
 * opens My Tickets, taps the event and waits until both the puck-drop and the arrival work exist.
 * Each test then runs one work item with runEnqueued and checks either the posted notification or
 * the geofence database. The stand is shut down after each test.
 */
package com.galrotro.android.dayofevent.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.runEnqueued
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.google.android.gms.common.api.ApiException
import com.squareup.sqldelight.android.AndroidSqliteDriver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An event's local notifications, scheduled when the user opens the event's tickets from My Tickets, and their work. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class EventNotificationsJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stand = SdkOnApiStub(app)
    /**
     * Read after openEvent to look up each notification's unique work.
     */
    private val workManager = WorkManager.getInstance(app)

    @After
    fun tearDown() = stand.shutdown()

    /** My Tickets, then the event with notifications: its tickets' answer schedules them. */
    private fun openEvent() {
        // The tap targets the event by its title text as shown in the list.
        val screen = stand.openMyTickets()
        stand.tap(screen, "Cleveland Monsters vs. Rochester Americans")
        // settle keeps waiting until its condition holds and reports the outcome; false fails with
        // "nothing scheduled".
        assertTrue("nothing scheduled", stand.settle { work("n-5301-puck-drop") != null && work("n-5301-arrival") != null })
    }

    @Test
    fun openingTheEventSchedulesItsNotificationsAndTheReminderIsPostedWhenDue() {
        openEvent()

        // Both work items are still ENQUEUED, so opening the event only scheduled them and nothing
        // has run yet.
        assertEquals(WorkInfo.State.ENQUEUED to WorkInfo.State.ENQUEUED, work("n-5301-puck-drop")!!.state to work("n-5301-arrival")!!.state)
        // The notification with a repeated condition is dropped.
        assertEquals(null, work("n-5301-intermission"))

        // Runs the puck-drop work in place; it must report success, and single() then requires
        // exactly one posted notification.
        assertEquals(ListenableWorker.Result.success(), runEnqueued(app, stand.sdk.context(), work("n-5301-puck-drop")!!))
        val posted = shadowOf(stand.sdk.context().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Monsters vs. Americans tonight at 7 PM: your tickets are in the app", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Game day", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun theArrivalNotificationsWorkStoresTheVenuesGeofence() {
        openEvent()

        // runCatching keeps the test going past the failure, and the cause of the thrown exception
        // is what gets checked.
        val registration = runCatching { runEnqueued(app, stand.sdk.context(), work("n-5301-arrival")!!) }.exceptionOrNull()?.cause

        // Registering the geofence with the device is Play services' part, which does not run here.
        assertTrue(registration.toString(), registration is ApiException)

        // The geofence is stored under a tag equal to the notification id and is found even though
        // registration failed, so it was saved before the failing step; single() requires exactly
        // one.
        val stored = geofences().findGeofencesByTag("n-5301-arrival").blockingGet().single()
        // Latitude, longitude and radius in that order, matching the list built from the stored
        // row.
        assertEquals(listOf(41.4965, -81.6882, 300.0), listOf(stored.latitude, stored.longitude, stored.radius))
        assertTrue(stored.jsonDocument, stored.jsonDocument!!.contains("Welcome to Rocket Arena! Have your tickets ready at the gate"))
    }

    /**
     * Unique work is looked up by notification id; singleOrNull gives null when there is none.
     */
    private fun work(notificationId: String): WorkInfo? = workManager.getWorkInfosForUniqueWork(notificationId).get().singleOrNull()

    /** The SDK's geofence store (geofencing.db). */
    private fun geofences() = SqlDelightGeofencingDataRepository(
        Schedulers.trampoline().let { RxSchedulerFactory2Impl(it, it, it, it, it, it, it, it, it) },
        SelectGeofencesByTagModelMapper(),
        GeofenceModelMapper(),
        TagModelMapper(),
        GeofencingDatabase(AndroidSqliteDriver(GeofencingDatabase.Schema, stand.sdk.context(), "geofencing.db"))
    )
}

/*
 * Exercises geofencing from storage to notification. The add controller writes each request with
 * its tags to an in-memory SQLDelight database and registers it with a GeofencingClient that
 * records its calls. The removal and registration controllers work from that same store, and the
 * transition relay and reboot receiver hand work to WorkManager. All Rx work runs on the
 * trampoline, so only Play services tasks, which answer on the main looper, need it idled. The
 * tests that run workers first start the SDK against a local API server, because the worker's
 * context comes from the SDK's component; runEnqueued then runs the enqueued work by hand.
 */
package com.galrotro.android.geofencing

import android.app.Application
import android.app.PendingIntent
import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.concurrent.Executors
import com.belravel.ahl.monsters.R
import com.belravel.galrotro.GalroTroIntegration
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.sdk.dagger.SdkComponentBinder
import com.galrotro.apistub.GalroTroApiServer
import org.junit.After
import org.robolectric.annotation.Config
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay
import com.galrotro.android.geofencing.receiver.GeofenceTransitionReceiver
import com.galrotro.android.geofencing.receiver.GeofenceTransitionReceiver.GeofenceTransition
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.utilities.SystemOutLogger
import com.galrotro.identifying.IdFactory
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.squareup.sqldelight.android.AndroidSqliteDriver
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofencingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * All nine scheduler slots get the trampoline, so each Rx chain runs on the thread that
     * subscribes.
     */
    private val schedulers = Schedulers.trampoline().let { RxSchedulerFactory2Impl(it, it, it, it, it, it, it, it, it) }
    /**
     * A null database name makes the SQLite driver in-memory. Since JUnit makes a new instance for
     * each test, every test starts with an empty store.
     */
    private val store = SqlDelightGeofencingDataRepository(
        schedulers,
        SelectGeofencesByTagModelMapper(),
        GeofenceModelMapper(),
        TagModelMapper(),
        GeofencingDatabase(AndroidSqliteDriver(GeofencingDatabase.Schema, app, null))
    )
    private val device = RecordingGeofencingClient(app)
    /**
     * Set only by startSdk, so the After method shuts a server down only when one was started.
     */
    private var api: GalroTroApiServer? = null
    /**
     * Every geofence added in these tests goes through this controller to device, whose added list
     * then holds one registration per request, in call order.
     */
    private val addController = GeofenceAddControllerImpl(store, platform(device), GeofenceMapper.Impl(IdFactory.Impl()), schedulers)

    @Test
    fun `a geofence is stored with its tags and registered with the device`() {
        // Only the first request carries event_ticket_42, so the tag lookup below must return it
        // alone.
        addController.addGeofence(request(tags = listOf("notification-1", "event_ticket_42"), loiteringDelayMillis = null)).await()
        addController.addGeofence(request(tags = listOf("notification-2"), loiteringDelayMillis = 30_000)).await()

        val stored = store.findGeofences().blockingGet()
        // The loitering delay, null only for the first request, tells the two stored rows apart.
        val first = stored.single { it.loiteringDelayMillis == null }
        assertEquals(listOf(first), store.findGeofencesByTag("event_ticket_42").blockingGet())
        assertEquals(150.0, first.radius, 0.0)
        assertEquals(PAYLOAD, first.jsonDocument)

        val (registered, pendingIntent) = device.added.first()
        val geofence = registered.geofences.single()
        // The stored id is the request id given to the device, the same id that removal later
        // passes to removeGeofences.
        assertEquals(first.id, geofence.requestId)
        assertEquals(40.4469, geofence.latitude, 1e-9)
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT, geofence.transitionTypes)
        // The PendingIntent's saved intent shows where transitions go: to the relay receiver, with
        // the stored JSON under PAYLOAD_EXTRA.
        val transitionIntent = shadowOf(pendingIntent).savedIntent
        assertEquals(GeofenceTransitionLocalBroadcastRelay::class.java.name, transitionIntent.component?.className)
        assertEquals(PAYLOAD, transitionIntent.getStringExtra(PAYLOAD_EXTRA))

        // A loitering delay adds dwell to the reported transitions.
        val dwelling = device.added[1].first.geofences.single()
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT or Geofence.GEOFENCE_TRANSITION_DWELL, dwelling.transitionTypes)
        assertEquals(30_000, dwelling.loiteringDelay)
    }

    @Test
    fun `removing by tag drops only the tagged geofences from the store and the device`() {
        addController.addGeofence(request(tags = listOf("notification-1", "event_ticket_42"))).await()
        // Both geofences share event_ticket_42, so removing by notification-1 must not also remove
        // by the shared tag.
        addController.addGeofence(request(tags = listOf("notification-2", "event_ticket_42"))).await()
        val kept = store.findGeofencesByTag("notification-2").blockingGet().single()
        val removed = store.findGeofencesByTag("notification-1").blockingGet().single()

        // A single removeGeofences call holding only the removed id is expected, and the
        // shared-tag lookup must shrink to the kept row.
        GeofenceRemovalControllerImpl(platform(device), store, schedulers).removeGeofencesByTag("notification-1").await()

        assertEquals(listOf(kept), store.findGeofences().blockingGet())
        assertEquals(listOf(kept), store.findGeofencesByTag("event_ticket_42").blockingGet())
        assertEquals(listOf(listOf(removed.id)), device.removed)
    }

    @Test
    fun `registration after a reboot gives the device every stored geofence again`() {
        addController.addGeofence(request(tags = listOf("notification-1"))).await()
        addController.addGeofence(request(tags = listOf("notification-2"))).await()

        // A new recording client, empty as the device is after a reboot. Every stored row must be
        // given to it again, one geofence per request.
        val rebooted = RecordingGeofencingClient(app)
        GeofenceRegistrationControllerImpl(platform(rebooted), store, schedulers).registerGeofences().await()

        assertEquals(
            store.findGeofences().blockingGet().map { it.id }.toSet(),
            rebooted.added.map { it.first.geofences.single().requestId }.toSet()
        )
    }

    @Test
    fun `entering a geofence posts the notification it carries, and a transition without one posts nothing`() {
        startSdk()
        val receiver = RecordingTransitionReceiver()
        // Receives what the relay broadcasts under its ACTION; because it is registered as not
        // exported, only in-app broadcasts reach it.
        app.registerReceiver(receiver, IntentFilter(GeofenceTransitionLocalBroadcastRelay.ACTION), Context.RECEIVER_NOT_EXPORTED)
        val relay = GeofenceTransitionLocalBroadcastRelay()
        // The payload is the LocalNotification serialised with the SDK's standard Gson.
        val atTheVenue = GalroTroGson.standardGson.toJson(notification("at-the-venue"))

        // Three broadcasts are sent: an enter with no payload, an enter carrying the notification,
        // and an error with code 1000. The relay reports the error through onError as a
        // GeofenceException.
        relay.onReceive(app, deviceTransition(Geofence.GEOFENCE_TRANSITION_ENTER))
        relay.onReceive(app, deviceTransition(Geofence.GEOFENCE_TRANSITION_ENTER).putExtra(PAYLOAD_EXTRA, atTheVenue))
        relay.onReceive(app, Intent().putExtra("gms_error_code", 1000))
        // Broadcasts to registered receivers are delivered on the main looper, so it is idled
        // before the recorded lists are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(GeofenceTransition.ENTER to null, GeofenceTransition.ENTER to atTheVenue), receiver.transitions)
        assertEquals(listOf(1000), receiver.errors)
        // The app's own receiver (in the manifest) hands the notification to its worker, which posts it.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("at-the-venue").get().single()
        assertEquals(ListenableWorker.Result.success(), runEnqueued(app, sdkContext(), work))
        // The notification is looked up through the SDK's context, the same context the worker was
        // made with.
        val posted = shadowOf(sdkContext().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Doors are open", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("game_day", posted.channelId)
    }

    @Test
    fun `after a reboot the registration work is scheduled and registers the stored geofences again`() {
        startSdk()
        val workManager = WorkManager.getInstance(app)

        // The receiver is called directly with the boot action, and it enqueues unique work under
        // the name read below.
        DeviceRebootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        val work = workManager.getWorkInfosForUniqueWork("geofence_registration_work").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(ListenableWorker.Result.success(), runEnqueued(app, sdkContext(), work))
    }

    /** Starts the SDK the way the app does, against the API's stand-in. */
    private fun startSdk() {
        // The server must be started before init, since what start() returns is init's last
        // argument. The client id and instance names come from the app's string resources.
        api = GalroTroApiServer()
        GalroTroIntegration.init(
            app, app.getString(R.string.galrotro_client_id), app.getString(R.string.galrotro_instance_prefix),
            app.getString(R.string.galrotro_instance_name), app.getString(R.string.galrotro_redirect_uri), api!!.start()
        )
    }

    @After
    fun stopServer() {
        api?.shutdown()
    }

    /**
     * Context taken from the SDK's Dagger component. The worker is made with it, and the posted
     * notification is read through its NotificationManager.
     */
    private fun sdkContext() = GalroTroDaggerUtils.getMainComponent<SdkComponentBinder>(app).context()


    /**
     * Its condition is a geofenced time window open from now for one hour. channelId and body are
     * what the posted notification is later checked against.
     */
    private fun notification(id: String) = LocalNotification(
        id = id,
        sourceIdentifier = "BD31F2EF-FE6A-4579-A8BD-B3B7668270E8",
        channelGroupId = "event_ticket_notifications",
        channelId = "game_day",
        channelName = "Game day",
        channelDescription = null,
        workGroupId = "event_ticket_42",
        importance = LocalNotification.Importance.High,
        body = "Doors are open",
        url = "yc://tickets/42",
        icon = android.R.drawable.ic_dialog_info,
        vibrate = true,
        style = LocalNotification.PresentationStyle.Standard(null),
        condition = LocalNotification.Condition.GeofencedTimeWindow(200.0, 40.4469, -80.0058, Date(), Date(System.currentTimeMillis() + 3_600_000))
    )

    /**
     * Wraps the given client with the shared schedulers, a counter persisted in its own
     * SharedPreferences file, and a logger that writes to standard output.
     */
    private fun platform(client: GeofencingClient) = GeofencingPlatformRepository.Impl(
        app,
        client,
        schedulers,
        SynchronizedPersistentCounter(app.getSharedPreferences("geofencing_test_counter", Context.MODE_PRIVATE)),
        SystemOutLogger()
    )

    /**
     * Every request uses the same centre, a radius of 150, PAYLOAD as its document, 60 s
     * responsiveness and an expiry one hour ahead; only the tags and the loitering delay vary.
     */
    private fun request(tags: List<String>, loiteringDelayMillis: Long? = null) = GeofenceRequest(
        radius = 150.0,
        latitude = 40.4469,
        longitude = -80.0058,
        tags = tags,
        expiresAt = Date(System.currentTimeMillis() + 3_600_000),
        jsonDocument = PAYLOAD,
        loiteringDelayMillis = loiteringDelayMillis,
        responsivenessMillis = 60_000
    )

    /** The broadcast Play services sends for a transition of one geofence. */
    private fun deviceTransition(transition: Int): Intent {
        // A real Geofence is built and written to a Parcel, so that its marshalled bytes, in a
        // one-item list, sit under the geofence-list extra next to the transition code.
        val geofence = Geofence.Builder()
            .setRequestId("geofence-1")
            .setCircularRegion(40.4469, -80.0058, 150f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(transition)
            .build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        return Intent()
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
    }

    private fun Completable.await() {
        val observer = test()
        // Play services tasks report back on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // assertComplete fails if the Completable errored or is still waiting once the looper has
        // been idled.
        observer.assertComplete()
    }

    /** The device's geofencing service: remembers what it was given and accepts it. */
    private class RecordingGeofencingClient(context: Context) : GeofencingClient(context) {
        val added = mutableListOf<Pair<GeofencingRequest, PendingIntent>>()
        val removed = mutableListOf<List<String>>()

        /**
         * Accepts each request at once with an already-completed Task, so the platform repository
         * sees success.
         */
        override fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void> {
            added += request to pendingIntent
            return Tasks.forResult(null)
        }

        override fun removeGeofences(requestIds: List<String>): Task<Void> {
            removed += requestIds
            return Tasks.forResult(null)
        }
    }

    private class RecordingTransitionReceiver : GeofenceTransitionReceiver() {
        val transitions = mutableListOf<Pair<GeofenceTransition, String?>>()
        val errors = mutableListOf<Int>()

        override fun onTransitionReceived(context: Context, geofenceTransition: GeofenceTransition, payload: String?) {
            transitions += geofenceTransition to payload
        }

        override fun onError(context: Context, throwable: Throwable) {
            // Errors are expected to be GeofenceException, and its code is recorded; any other
            // Throwable fails on the cast.
            errors += (throwable as GeofenceException).code
        }
    }

    private companion object {
        /**
         * Key under which the stored JSON document rides on the transition intent. It is checked
         * on the PendingIntent and set on the test broadcasts.
         */
        const val PAYLOAD_EXTRA = "geofencing_pending_intent_data"
        const val PAYLOAD = "{\"id\":\"notification-1\"}"
    }
}

/**
 * Runs enqueued [work] as WorkManager does when it is due: its worker made by the configured factory from the stored
 * request, with [context], on a worker thread, while the main thread runs (Play services' tasks answer there).
 */
internal fun runEnqueued(app: Context, context: Context, work: WorkInfo): ListenableWorker.Result {
    // The worker runs on its own thread while this thread keeps idling the main looper, where Play
    // services tasks deliver their answers.
    val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
        val workManager = WorkManagerImpl.getInstance(app)
        // The request is read back from WorkManager's database by the WorkInfo's id; !! throws if
        // no such spec is stored.
        val spec = workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!
        // Parameters are built from the spec's input and the work's tags, with run attempt 0 and
        // WorkManager's own executors, worker factory, and progress and foreground updaters. The
        // created worker must be a Worker, since doWork is called on it synchronously; any other
        // ListenableWorker fails the cast.
        val params = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0,
            workManager.configuration.executor, workManager.workTaskExecutor, workManager.configuration.workerFactory,
            WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor)
        )
        (workManager.configuration.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, params) as Worker).doWork()
    }
    // The main looper is idled every 20 ms for at most 10 s while the worker runs. get then
    // returns the worker's result or throws its failure wrapped in an ExecutionException.
    val end = System.currentTimeMillis() + 10_000
    while (!result.isDone && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    return result.get()
}

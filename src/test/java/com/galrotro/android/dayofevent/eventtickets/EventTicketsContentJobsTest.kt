package com.galrotro.android.dayofevent.eventtickets

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.InfoButtonView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.views
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * What an event's tickets show, from the app's start (My Tickets, an event): the tickets of each display mode of the
 * stand-in's data file, a group's notes and the event's widgets, each with what tapping it does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class EventTicketsContentJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stand = SdkOnApiStub(app)
    private val gameStart = LocalDateTime.parse(stand.api.event("5301")!!.get("start_utc").asString).toInstant(ZoneOffset.UTC).toEpochMilli()

    @After
    fun tearDown() = stand.shutdown()

    private fun openEvent(title: String): Activity = stand.openMyTickets().also { stand.tap(it, title) }

    private fun rochester() = openEvent("Cleveland Monsters vs. Rochester Americans")

    private fun toronto() = openEvent("Cleveland Monsters vs. Toronto Marlies")

    /**
     * The first bitmap that a shown image view of [views] holds, once there is one. Picasso hands its loads to the
     * screen in batches 200 ms apart, on the device's clock, so that clock moves on while the user waits.
     */
    private fun bitmapOf(views: () -> List<ImageView>): Bitmap {
        val bitmap = { views().firstNotNullOfOrNull { (it.drawable as? BitmapDrawable)?.bitmap } }
        assertTrue("no image shown", stand.settle { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); bitmap() != null })
        return bitmap()!!
    }

    /** What the screen started last, once it has (the viewer, browser or map app of the device). */
    private fun started(screen: Activity): Intent {
        var intent: Intent? = null
        assertTrue("no app opened", stand.settle { intent = shadowOf(screen).nextStartedActivity; intent != null })
        return intent!!
    }

    @Test
    fun theSquareBarcodeOfATicketIsDrawnAsAQrCodeOfItsValue() {
        val screen = rochester()

        val barcode = bitmapOf { views(screen.window.decorView).filterIsInstance<EventTicketMsv>().filter { it.isShown }.flatMap { views(it) }.filterIsInstance<ImageView>() }

        val pixels = IntArray(barcode.width * barcode.height).also { barcode.getPixels(it, 0, barcode.width, 0, 0, barcode.width, barcode.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(barcode.width, barcode.height, pixels)))).text
        assertEquals("MNS5301112F07", read)
    }

    @Test
    fun aScreenshotTicketOpensAndShowsItsImage() {
        val screen = toronto()

        stand.tap(screen, "View ticket")

        val shown = bitmapOf {
            views(screen.window.decorView).filterIsInstance<ImageView>().filter { it.isShown && it.id == com.galrotro.android.dayofevent.ticketscreenshot.R.id.screenshot }
        }
        // The data file's screenshot of the ticket (48 x 72), as the stand-in serves it, fitted into the screen
        assertEquals(72.0 / 48, shown.height.toDouble() / shown.width, 0.05)
    }

    @Test
    fun aPdfTicketIsDownloadedAndOpensInAPdfViewer() {
        val screen = toronto()
        stand.scrollTo(screen, "View PDF ticket")

        stand.tap(screen, "View PDF ticket")

        val viewer = started(screen)
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        assertEquals("com.belravel.ahl.monsters.galrotro.fileprovider", viewer.data!!.authority)
        assertTrue(viewer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // (read as a viewer would; not closed, as Robolectric's closing of a file descriptor needs java.io opened)
        val pdf = app.contentResolver.openInputStream(viewer.data!!)!!.readBytes()
        assertArrayEquals(File("stubs/server/data/files/tickets-5318-210A.pdf").readBytes(), pdf)
    }

    @Test
    fun withNoPdfViewerOnTheDeviceAPdfTicketStaysOnItsTicketsWithoutACrash() {
        // As on a device: an intent that no app handles does not start, and an error that nothing catches ends the app
        shadowOf(app).checkActivities(true)
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes += it } // (the stand's shutdown resets it)
        val screen = toronto()
        stand.scrollTo(screen, "View PDF ticket")

        stand.tap(screen, "View PDF ticket")

        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertTrue(stand.texts(screen).toString(), !screen.isFinishing && "View PDF ticket" in stand.texts(screen))
    }

    @Test
    fun theNotesOfATicketGroupOpenFromItsInfoButton() {
        val screen = rochester()
        val info = { views(screen.window.decorView).filterIsInstance<InfoButtonView>().firstOrNull { it.isShown } }
        assertTrue("no info button", stand.settle { info() != null })

        info()!!.performClick()

        val notes = stand.dialog("Entry")
        assertTrue(stand.texts(notes).toString(), stand.texts(notes).containsAll(listOf(
            "Entry", "Use the Huron Road gate; doors open 90 minutes before puck drop.", "Bags", "Clear bags up to 12 x 6 x 12 inches only.",
        )))
    }

    @Test
    fun theWeatherAtTheGameShowsItsForecast() {
        val screen = rochester()

        stand.scrollTo(screen, "Light snow ending before the game")

        // The game's hour is cloudy; the high and the low of the hours around it
        assertTrue(stand.texts(screen).toString(), stand.texts(screen).containsAll(listOf("31°", "25°", "Snow", "Cloudy", "Clear")))
    }

    /** A browser on the device, which opens web links (and the map's web page, with no map app there). */
    private fun installBrowser() {
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
    }

    @Test
    fun tappingTheDirectionsMapOpensTheDirectionsToTheVenueAndTheRideShows() {
        installBrowser()
        val screen = rochester()
        stand.scrollTo(screen, "Get a ride")
        assertTrue(stand.texts(screen).toString(), stand.texts(screen).containsAll(listOf("Directions to Rocket Arena", "Ride to the game", "Drop-off at the Huron Road gate")))

        // The map's renderer is native and does not run on the JVM, so the map never gets ready: add to it the view that
        // the map adds once it is (its attribution, tagged "attrView"), by which a tap on the map frame finds where it lands
        views(screen.window.decorView).filterIsInstance<MapWidgetHoverView>().single().getMapView().addView(ImageView(app).apply { tag = "attrView" })

        views(screen.window.decorView).filterIsInstance<MapWidgetView>().first { it.isShown }
            .findViewById<View>(com.galrotro.android.dayofevent.widgets.directions.R.id.map_frame).performClick()

        val directions = started(screen)
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertTrue(directions.dataString, directions.dataString!!.contains("Rocket+Arena/@41.4965,-81.6882"))
    }

    @Test
    fun theImageCardShowsItsImageAndItsButtonOpensItsLink() {
        installBrowser()
        val screen = rochester()
        stand.scrollTo(screen, "See the schedule")
        assertTrue(stand.texts(screen).containsAll(listOf("Monsters Fan Zone", "Games and giveaways on the concourse before the game")))
        val image = bitmapOf { views(screen.window.decorView).filterIsInstance<GenericImageCardView>().flatMap { views(it) }.filterIsInstance<ImageView>() }
        // The data file's image (640 x 720), as the stand-in serves it
        assertEquals(640.0 / 720, image.width.toDouble() / image.height, 0.05)

        stand.tap(screen, "See the schedule")

        val page = started(screen)
        assertEquals(Intent.ACTION_VIEW to "https://www.clevelandmonsters.example.com/fan-zone", page.action to page.dataString)
    }

    @Test
    fun theGuideShowsItsFirstRowsAndViewMoreOpensTheWholeListWhoseRowsOpenTheirLinks() {
        installBrowser()
        val screen = rochester()
        stand.scrollTo(screen, "View more")
        assertTrue(stand.texts(screen).containsAll(listOf("Arena guide", "Parking", "Food and drink", "Team store")))
        assertTrue(stand.texts(screen).none { it == "Guest services" || it == "Accessibility" })

        stand.tap(screen, "View more")

        val list = stand.dialog("Parking")
        stand.scrollTo(list, "Accessibility")
        assertTrue(stand.texts(list).toString(), stand.texts(list).containsAll(listOf("Guest services", "Accessibility")))
        stand.tap(list, "Accessibility")
        assertEquals("https://www.clevelandmonsters.example.com/guide/access", started(screen).dataString)
    }

    @Test
    fun leavingAnEventsTicketsLeavesNoneOfItsThreadsRunning() {
        val screen = stand.openMyTickets()
        repeat(3) { visit ->
            stand.tap(screen, "Cleveland Monsters vs. Rochester Americans")
            assertTrue("no tickets shown on visit $visit", stand.settle { views(screen.window.decorView).filterIsInstance<EventTicketMsv>().any { it.isShown } })
            screen.onBackPressed()
            // The user waits a second, on the device's clock and the real one: My Tickets takes one tap on an event a second
            Thread.sleep(1_000)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }

        val names = listOf("EventTicketsPresenterScheduler", "EventTicketsEpoxyTransformerScheduler")
        val live = { Thread.getAllStackTraces().keys.filter { it.isAlive && it.name in names }.map { it.name } }
        stand.settle { live().isEmpty() }
        assertEquals(emptyList<String>(), live())
    }

    @Test
    fun addToCalendarWritesTheEventIntoTheCalendarOfTheDevice() {
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        val screen = rochester()
        stand.scrollTo(screen, "Add to calendar")

        stand.tap(screen, "Add to calendar")
        stand.tap(stand.dialog("Always"), "Always")

        assertTrue(stand.texts(screen).toString(), stand.settle { "Added to your calendar" in stand.texts(screen) })
        val event = calendar.events.single()
        assertEquals(
            listOf(DeviceCalendar.ID, "Cleveland Monsters vs. Rochester Americans Regular season", "Rocket Arena", gameStart, gameStart + TimeUnit.HOURS.toMillis(3)),
            listOf(CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.TITLE, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND).map { event.get(it) },
        )
    }

    @Test
    fun withNoCalendarOnTheDeviceAddToCalendarOpensTheCalendarAppsNewEvent() {
        val screen = rochester()
        stand.scrollTo(screen, "Add to calendar")

        stand.tap(screen, "Add to calendar")

        val insert = started(screen)
        assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, insert.action to insert.data)
        assertEquals(
            listOf("Cleveland Monsters vs. Rochester Americans Regular season", "Rocket Arena, 1 Center Court Cleveland, OH 44115", gameStart, gameStart + TimeUnit.HOURS.toMillis(3)),
            listOf(
                insert.getStringExtra(CalendarContract.Events.TITLE), insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0), insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0),
            ),
        )
    }
}

/** The device's calendar provider, as a host has one: the user's one calendar, and the events written into it. */
class DeviceCalendar : ContentProvider() {
    val events = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply {
            if (uri == CalendarContract.Calendars.CONTENT_URI) {
                addRow(projection!!.map { column ->
                    when (column) {
                        CalendarContract.Calendars._ID -> ID
                        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME -> "Jordan's calendar"
                        else -> "jordan.reyes@example.com"
                    }
                })
            }
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        events += values!!
        return ContentUris.withAppendedId(uri, events.size.toLong())
    }

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val ID = 7L
    }
}

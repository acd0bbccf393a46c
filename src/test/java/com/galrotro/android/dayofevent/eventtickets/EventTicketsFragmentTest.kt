/*
 * Opens GalroTroActivity with Robolectric, taps the first event card in My Tickets and checks the
 * EventTicketsFragment that the navigator shows, together with the intents and screens its helpful
 * links open. openFirstEvent sets the screen field, which sdkFragment and texts read, so it has to
 * run first in every test. Views and fragments appear asynchronously, so each lookup runs through
 * awaitUntil until its condition holds.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.transfer.views
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksCell
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.transfer.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Event Tickets as the app opens it: My Tickets on the SDK's screen, an event tapped, the navigator shows its tickets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTicketsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stand = SdkOnApiStub(app)

    @After
    fun tearDown() = stand.shutdown()

    /**
     * This is lateinit, so reading it before openFirstEvent has run throws.
     */
    private lateinit var screen: GalroTroActivity

    /** Opens the SDK's screen as the app does and taps the first event in My Tickets; returns the screen it opens. */
    private fun openFirstEvent(): Fragment {
        // As on a device: no browser here binds the custom tabs service, and unbinding what never bound throws
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        // setup() takes the activity through create, start and resume and makes it visible before
        // the cards are searched.
        screen = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        // awaitUntil returns the last value it found, which can be null if no card is shown, so
        // the assertion on the next line follows.
        val card = awaitUntil({ views(screen).filterIsInstance<MyTicketsBuzzfeedEventTicketsPointerCompactView>().firstOrNull { it.isShown } }) { it != null }
        assertNotNull("My Tickets shows no event", card)
        // The tapped card's event id is kept so the opened fragment's arguments can be checked
        // against it.
        val eventId = card!!.data.data.eventId

        card.performClick()

        // The wait ends only once the fragment exists and has created its view.
        val fragment = awaitUntil({ sdkFragment(DayOfEventNavigator.Tag.EventTickets) }) { it?.view != null }
        // Checks both that the fragment has the right type and that its arguments carry the id of
        // the event that was tapped.
        assertTrue(fragment is EventTicketsFragment && fragment.requireArguments().getString(EventTicketsFragment.ARG_EVENT_ID) == eventId)
        return fragment!!
    }

    private fun sdkFragment(tag: DayOfEventNavigator.Tag) =
        screen.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag(tag.value)

    @Test
    fun helpfulLinksOpenDirectionsToTheVenueAndTheEventsSupport() {
        val fragment = openFirstEvent()
        // The system's chooser, and a maps app for the venue's place
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("android", "Chooser"))
        // Without a chooser registered, ACTION_CHOOSER would resolve to nothing, so the test
        // registers one that takes it with the default category.
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("android", "Chooser"), IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.example.maps", "Maps"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("com.example.maps", "Maps"), IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })

        link(fragment, "Get directions").performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        assertEquals("geo:41.4965,-81.6882?q=Rocket+Arena", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.data.toString())

        link(fragment, "Get help").performClick()
        // Support opens inside the same activity, so the wait is on that activity's texts.
        val support = awaitUntil({ texts(screen) }) { "Parking and arena" in it }
        assertTrue(sdkFragment(DayOfEventNavigator.Tag.Support)?.isVisible == true)
        assertTrue(support.toString(), support.containsAll(listOf("Questions about your tickets?", "Tickets", "Parking and arena")))
    }

    /** The helpful link showing [text], once the list is scrolled to its end where the links are. */
    private fun link(fragment: Fragment, text: String): View {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets)
        return awaitUntil({
            // RecyclerView binds only the rows near the visible area, so each poll scrolls to the
            // last item before searching for the links cell.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            views(list).filterIsInstance<EventTicketsHelpfulLinksCell>().firstOrNull { cell -> views(cell).any { it is TextView && it.text.toString() == text } }
        }) { it != null } ?: throw AssertionError("no link $text in ${texts(screen)}")
    }

    private fun views(activity: Activity): List<View> = views(activity.window.decorView)

    /**
     * Only shown text views are kept, so text on hidden or off-screen pages does not count.
     */
    private fun texts(activity: Activity) = views(activity).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}

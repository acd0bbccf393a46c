package com.galrotro.android.dayofevent.mytickets

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.transfer.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Tickets on the SDK's screen as the app opens it, with a feed that comes in pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyTicketsBuzzfeedFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stand = SdkOnApiStub(app)

    @After
    fun tearDown() = stand.shutdown()

    @Test
    fun reachingTheEndOfTheListLoadsTheFeedsNextPage() {
        // One event a page: the first page names the second in its next_url
        stand.api.myTicketsPageSize = 1
        // Robolectric's unbindService then throws IllegalArgumentException, as the platform does
        // for a connection not bound.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        val screen = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()

        // The first page's one card is the list's end, so the list asks for the next page and shows it below
        val events = awaitUntil({ eventsShown(screen.window.decorView) }) { it.size >= 2 }
        // The first page's event comes first, the next page's below it.
        assertEquals(listOf("5301", "5318"), events)
    }

    /**
     * Event ids of shown pointer cards, in layout order; a card's own children are not searched.
     */
    private fun eventsShown(view: View): List<String> = when {
        view is MyTicketsBuzzfeedEventTicketsPointerCompactView && view.isShown -> listOf(view.data.data.eventId)
        view is ViewGroup -> (0 until view.childCount).flatMap { eventsShown(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Drives the real host activity from My Tickets down to an order's details. It adds one order
 * status, with a single label_value detail, to event 5301 in `stand.api` and launches
 * GalroTroActivity. It then taps that event's compact tickets view and waits for the EventTickets
 * child fragment. It checks the shown OrderStatusHeaderCardView's texts, taps the card's first
 * child, and checks that an OrderStatusDetailsFragment dialog shows the status, the message and
 * the detail's label and value. Each wait goes through awaitUntil with a supplier and a condition
 * on its result, and `views` supplies the view tree that the filters search.
 */
package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.transfer.views
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.transfer.awaitUntil
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An event's order status on its Event Tickets, opened as the app opens it (My Tickets, an event tapped); its details show its order_details items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderStatusDetailsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One SdkOnApiStub per test instance, built on the Robolectric application; tearDown shuts it
     * down after every test.
     */
    private val stand = SdkOnApiStub(app)

    @After
    fun tearDown() = stand.shutdown()

    @Test
    fun theOrderStatusOfAnEventsTicketsIsShownAndTappingItOpensItsDetails() {
        // The `!!` fails the test at once if the stub has no event 5301, instead of letting the
        // screen wait for data that never comes.
        stand.api.event("5301")!!.add("order_statuses", JsonParser.parseString(
            """[{"order_id": "ord-5301-1", "status": {"text": "Delivered", "color": "green"},
                "title": {"primary": "Order #44120", "secondary": "2 tickets"}, "message": {"primary": "Your tickets are ready"},
                "order_details": [{"type": "label_value", "data_type": "string", "label": "Seats", "value": "Sec 101, Row C"}]}]"""
        ))
        // Makes Robolectric's unbindService throw IllegalArgumentException for a connection that
        // is not bound, as the platform does.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        val screen = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        // The candidate must be shown and bound to event 5301; firstOrNull yields null while it is
        // missing, which keeps the wait going.
        val event = awaitUntil({ views(screen.window.decorView).filterIsInstance<MyTicketsBuzzfeedEventTicketsPointerCompactView>().firstOrNull { it.isShown && it.data.data.eventId == "5301" } }) { it != null }
        event!!.performClick()
        // The wait needs the fragment's view as well as the fragment, because requireView below
        // would throw before the view is created.
        val tickets = awaitUntil({ sdkFragment(screen, DayOfEventNavigator.Tag.EventTickets) }) { it?.view != null }!!

        val card = awaitUntil({ views(tickets.requireView()).filterIsInstance<OrderStatusHeaderCardView>().firstOrNull { it.isShown } }) { it != null }
        assertNotNull("no order status card", card)
        // The failure message lists every shown text, so a missing string can be seen against what
        // did render.
        assertTrue(texts(card!!).toString(), texts(card).containsAll(listOf("Delivered", "Order #44120", "2 tickets", "Your tickets are ready")))

        (card.getChildAt(0)).performClick()
        // The condition waits for "Delivered" inside the fragment's view, not only for the
        // fragment, so the assertions run after its content is bound.
        val details = awaitUntil({ tickets.childFragmentManager.fragments.filterIsInstance<OrderStatusDetailsFragment>().firstOrNull() }) { it?.view?.let { v -> "Delivered" in texts(v) } == true }
        assertNotNull("no order details", details)
        assertTrue(details!!.dialog!!.isShowing)
        assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).containsAll(listOf("Delivered", "Your tickets are ready", "Seats", "Sec 101, Row C")))
    }

    /**
     * single() throws unless the activity's manager holds exactly one fragment; the tag's value is
     * looked up among that fragment's children.
     */
    private fun sdkFragment(screen: GalroTroActivity, tag: DayOfEventNavigator.Tag): Fragment? =
        screen.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag(tag.value)

    /**
     * Only shown TextViews count, so hidden or collapsed labels cannot satisfy a containsAll
     * check.
     */
    private fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}

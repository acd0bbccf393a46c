package com.galrotro.android.dayofevent.transfer.accept

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.connectWifi
import com.galrotro.android.transfer.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The incoming transfers that My Tickets shows as cards, accepted or declined there, on the API's stand-in (a tall
 * screen: what the lists hold shows without scrolling).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class], qualifiers = "h2000dp")
class IncomingTransfersJobsTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    private fun transfer(sender: String) = stand.api.transfers.transfers
        .single { it.get("direction").asString == "incoming" && it.getAsJsonObject("sender").get("full_name").asString == sender }

    /** My Tickets' card of the transfer that [sender] sent, while it shows. */
    private fun card(screen: Activity, sender: String): View? = views(stand.top(screen))
        .filterIsInstance<MyTicketsBuzzfeedTransferIncomingNormalView>()
        .firstOrNull { card -> card.isShown && views(card).any { it is TextView && it.text.startsWith("$sender sent you") } }

    @Test
    fun aFreeTransferIsAcceptedIntoItsEventAndAnotherDeclinedFromTheirCards() {
        connectWifi()
        val screen = stand.openMyTickets()
        assertTrue(stand.settle { card(screen, "Maria Kowalski") != null && card(screen, "Sam Patel") != null })
        assertTrue(stand.texts(screen).toString(), stand.texts(screen).containsAll(listOf("Maria Kowalski sent you 1 ticket", "Sam Patel sent you 1 ticket", "\$25.00 each")))

        card(screen, "Sam Patel")!!.findViewById<View>(R.id.button_decline).performClick()
        assertTrue(stand.settle { card(screen, "Sam Patel") == null })
        assertEquals("declined", transfer("Sam Patel").get("status").asString)

        card(screen, "Maria Kowalski")!!.findViewById<View>(R.id.button_accept).performClick()
        assertTrue(stand.settle { card(screen, "Maria Kowalski") == null })
        assertEquals("accepted", transfer("Maria Kowalski").get("status").asString)

        // Its ticket is the user's now: the event's tickets show it
        stand.tap(screen, "Cleveland Monsters vs. Rochester Americans")
        assertTrue(stand.texts(screen).toString(), stand.settle { stand.texts(screen).containsAll(listOf("118", "K", "21")) })
    }
}

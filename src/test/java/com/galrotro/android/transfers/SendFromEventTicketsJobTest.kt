package com.galrotro.android.transfers

import android.widget.EditText
import android.widget.Spinner
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.connectWifi
import com.galrotro.android.transfer.views
import com.galrotro.android.transfers.recipient.TransferRecipientItemView
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Tickets sent from an event's tickets to a suggested friend, seen pending there, and the transfer cancelled, on the API's
 * stand-in (a tall screen: what the lists hold shows without scrolling).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class], qualifiers = "h2000dp")
class SendFromEventTicketsJobTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    private fun pending() = stand.api.transfers.transfers.filter { it.get("direction").asString == "outgoing" && it.get("status").asString == "pending" }

    @Test
    fun twoTicketsSentToAFriendShowPendingAndTheTransferIsCancelledFromItsDetails() {
        // Connect before opening the screen, since the SDK reads the network before its API calls.
        connectWifi()
        val screen = stand.openMyTickets()
        stand.tap(screen, "Cleveland Monsters vs. Rochester Americans")
        // The event's tickets: the transfers sent earlier, accepted, and the send action
        assertTrue(stand.texts(screen).toString(), stand.settle { stand.texts(screen).containsAll(listOf("Sam Patel", "Maria Kowalski", "Dana Lee", "Accepted", "Send")) })

        stand.tap(screen, "Send")
        // Who gets them: a blank recipient is no one to send to; a name typed suggests the friend
        assertTrue(stand.settle { views(stand.top(screen)).any { it is EditText && it.isShown } })
        val query = views(stand.top(screen)).filterIsInstance<EditText>().single()
        // Blanks alone give no one to search for; only the contacts prompt shows.
        query.setText("   ")
        assertTrue(stand.texts(screen).toString(), stand.settle { "Allow access to your contacts to send tickets to them." in stand.texts(screen) })
        // No recipient row of either kind may show for the blank query.
        assertTrue(views(stand.top(screen)).none { (it is TransferRecipientItemView || it is TransferRecipientParsedItemView) && it.isShown })
        query.setText("sam")
        stand.tap(screen, "Sam Patel")

        // The summary: both tickets, sent
        val quantity = views(stand.top(screen)).filterIsInstance<Spinner>().single()
        assertTrue(stand.settle { quantity.isShown && quantity.adapter?.count == 2 })
        // The spinner holds two options, and index 1 is the second: both tickets, as the ids
        // checked below expect.
        quantity.setSelection(1)
        stand.tap(screen, "Send tickets")
        assertTrue(stand.settle { pending().isNotEmpty() })
        val sent = pending().single()
        // Both ticket ids in this order, and the friend's recipient id.
        assertEquals(listOf("t-5301-7", "t-5301-8"), sent.getAsJsonArray("ticket_ids").map { it.asString })
        assertEquals(4102L, sent.getAsJsonObject("recipient").get("id").asLong)

        // The event's tickets show it pending first, the others behind "View all", and nothing left to send
        assertTrue(stand.texts(screen).toString(), stand.settle { stand.texts(screen).containsAll(listOf("7, 8", "Sent, waiting for the recipient", "View all")) })
        // With both tickets pending, the send action is gone.
        assertFalse("Send" in stand.texts(screen))
        stand.tap(screen, "View all")
        // Four ticket views shown once "View all" opens the rest.
        assertTrue(stand.texts(screen).toString(), stand.settle { views(stand.top(screen)).filterIsInstance<TransferableTicketView>().count { it.isShown } == 4 })

        // Its details, and the cancel
        stand.tap(screen, "7, 8")
        assertTrue(stand.texts(screen).toString(), stand.settle { stand.texts(screen).containsAll(listOf("Sent to", "Sam Patel", "Cancel transfer")) })
        stand.tap(screen, "Cancel transfer")
        assertTrue(stand.settle { sent.get("status").asString == "canceled" })

        // The details close; the manager closed (back), the event's tickets offer both tickets to send again
        assertTrue(stand.settle { "Cancel transfer" !in stand.texts(screen) })
        // Back on every dialog still showing closes the manager, so the event's tickets are on top
        // again.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.onBackPressed() }
        assertTrue(stand.texts(screen).toString(), stand.settle { stand.texts(screen).let { "Send" in it && "Sent, waiting for the recipient" !in it && "View all" !in it } })
        assertTrue(pending().isEmpty())
    }
}

/*
 * Runs My Tickets against the test API server, with connectivity reported through connectWifi, and
 * works incoming-transfer cards as a user would. transfer reads a transfer's record straight from
 * the server's list, so each status assertion checks what the server stored. card finds the shown
 * card on screen and returns null once it has gone. settle is polled after each click before the
 * next step reads the screen or the server. The paid flow moves from the card to the
 * transfer-accept fragment, then to a second activity for adding a card, whose result is passed
 * back by hand.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.transfer.awaitUntil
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
import org.robolectric.Shadows.shadowOf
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
    fun stopServers() = stand.shutdown()

    /**
     * single throws unless exactly one incoming transfer has this sender's full name, so a
     * duplicated seed fails the test here.
     */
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
        // Both cards must be shown before the texts are checked; the second assertTrue's message
        // lists every text on screen so a failure can be read.
        assertTrue(stand.settle { card(screen, "Maria Kowalski") != null && card(screen, "Sam Patel") != null })
        assertTrue(stand.texts(screen).toString(), stand.texts(screen).containsAll(listOf("Maria Kowalski sent you 1 ticket", "Sam Patel sent you 1 ticket", "\$25.00 each")))

        // Declining removes only that card, and the decline is confirmed on the server before the
        // other card is accepted.
        card(screen, "Sam Patel")!!.findViewById<View>(R.id.button_decline).performClick()
        assertTrue(stand.settle { card(screen, "Sam Patel") == null })
        assertEquals("declined", transfer("Sam Patel").get("status").asString)

        card(screen, "Maria Kowalski")!!.findViewById<View>(R.id.button_accept).performClick()
        assertTrue(stand.settle { card(screen, "Maria Kowalski") == null })
        assertEquals("accepted", transfer("Maria Kowalski").get("status").asString)

        // Its ticket is the user's now: the event's tickets show it
        stand.tap(screen, "Cleveland Monsters vs. Rochester Americans")
        // The texts are polled because the event's ticket list loads after the tap; on failure the
        // message shows every text on screen.
        assertTrue(stand.texts(screen).toString(), stand.settle { stand.texts(screen).containsAll(listOf("118", "K", "21")) })
    }

    @Test
    fun aPaidTransferIsAcceptedWithTheCardAddedFromItsScreen() {
        connectWifi()
        val screen = stand.openMyTickets()
        assertTrue(stand.settle { card(screen, "Sam Patel") != null })
        card(screen, "Sam Patel")!!.findViewById<View>(R.id.button_accept).performClick()
        val sdk = (screen as FragmentActivity).supportFragmentManager.fragments.single { it is GalroTroFragment }
        // The accept screen is a child fragment of the SDK fragment, looked up by its navigator
        // tag and awaited until its view is shown.
        val accept = awaitUntil({ sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferAccept.value) }) { it?.view?.isShown == true }!!

        // Its terms agreed, but no card yet: refused
        views(accept.view).filterIsInstance<CheckBox>().single().performClick()
        accept.requireView().findViewById<View>(R.id.progress_send_button).performClick()
        // With no payment method chosen, the send is refused with this message, and the server's
        // transfer stays pending.
        assertTrue(stand.settle { "Choose a payment method to accept these tickets." in stand.texts(screen) })
        assertEquals("pending", transfer("Sam Patel").get("status").asString)

        // A card added on the payment methods screen comes back to it
        accept.requireView().findViewById<View>(R.id.button_add_payment_method).performClick()
        // next gives the activity that the accept screen started for adding a payment method.
        val payments = stand.next(screen)
        stand.tap(payments, "Add a payment method")
        assertTrue(stand.settle { payments.findViewById<View>(R.id.sge_zip)?.isShown == true })
        // Each field takes focus before its text is set, as when typed.
        listOf(
            R.id.pcv__card_number to "4111111111111111", R.id.pcv__card_expiration_month to "04", R.id.pcv__card_expiration_year to "31",
            R.id.pcv__card_verification to "123", R.id.sge_first_name to "Jordan", R.id.sge_last_name to "Reyes",
            R.id.sge_address1 to "1 Center Court", R.id.sge_city to "Cleveland", R.id.sge_state to "OH", R.id.sge_zip to "44115",
        ).forEach { (field, text) -> payments.findViewById<EditText>(field).run { requestFocus(); setText(text) } }
        stand.tap(payments, "Add")
        assertTrue(stand.settle { payments.isFinishing })
        // The server must now hold exactly one payment method, the one just added; single fails
        // otherwise.
        val card = stand.api.payments.methods.single()
        assertEquals("1111", card.getAsJsonObject("last_four_digits").get("value").asString)
        // Robolectric does not pass a finished activity's result back on its own. The request that
        // started the payment activity is therefore answered with that activity's result code and
        // intent.
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, shadowOf(payments).resultCode, shadowOf(payments).resultIntent)

        // Back on the transfer: it shows the card, and the tickets are accepted with it
        assertTrue(stand.texts(screen).toString(), stand.settle { "Visa ending in 1111" in stand.texts(screen) })
        accept.requireView().findViewById<View>(R.id.progress_send_button).performClick()
        assertTrue(stand.settle { transfer("Sam Patel").get("status").asString == "accepted" })
        // The accepted transfer carries the token of the card saved on the server, and afterwards
        // the accept fragment must be removed.
        assertEquals(card.getAsJsonObject("token").get("value").asString, transfer("Sam Patel").get("payment_method_token").asString)
        assertTrue(stand.settle { !accept.isAdded })
    }
}

/*
 * Walks the transfer send screens inside the SDK fragment of GalroTroActivity. The initiation
 * screen for event 5301 is added to that fragment's child manager, and an available ticket is
 * tapped. A phone number typed into the recipient query is picked as a parsed recipient, and the
 * summary's send button is pressed. Every wait goes through awaitUntil, which runs the main looper
 * until a condition holds or ten seconds pass. The test then checks the one pending outgoing
 * transfer the stand recorded, and waits for the flow to close and the refetched list to show the
 * ticket pending.
 */
package com.galrotro.android.transfers

import com.galrotro.android.transfer.views
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import com.galrotro.android.transfers.initiation.TransferInitiationFragment
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.domain.common.model.tickets.Ticket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The send screens in the SDK's screen, as the user goes through them, against the API's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class TransferSendFlowFragmentTest {

    /**
     * One per test instance, shut down after each test.
     */
    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    /**
     * Waits until the child fragment with this tag exists and its view is shown, then casts it
     * unchecked to T. On a timeout the lookup gives null and !! throws.
     */
    private fun <T : Fragment> Fragment.child(tag: String): T =
        awaitUntil({ childFragmentManager.findFragmentByTag(tag) }) { it?.view?.isShown == true }!! as T

    @Test
    fun aTicketChosenOnTheSendScreenGoesToATypedPhoneNumberAndShowsPending() {
        connectWifi()
        // As on a device: no browser here binds the custom tabs service, and unbinding what never bound throws
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true)
        val screen = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        // The activity's fragments hold exactly one GalroTroFragment. Its child manager hosts the
        // send screens.
        val sdk = screen.supportFragmentManager.fragments.single { it is GalroTroFragment }
        // Added to the back stack into the SDK fragment's container, the way navigation would add
        // it.
        sdk.childFragmentManager.beginTransaction()
            .add(R.id.sg_fragment_container, TransferInitiationFragment.create(5301), TransferInitiationFragment.TAG)
            .addToBackStack(TransferInitiationFragment.TAG)
            .commit()
        val initiation = sdk.child<TransferInitiationFragment>(TransferInitiationFragment.TAG)
        // Reads the views on each call, so later waits see the list rebuilt after a refetch.
        fun tickets() = views(initiation.view).filterIsInstance<TransferableTicketView>()
        // Waits for any tickets, then takes the first AVAILABLE one. first throws if none is
        // available.
        val chosen = awaitUntil(::tickets) { it.isNotEmpty() }.first { it.ticket.status == Ticket.Status.AVAILABLE }
        // Kept so the same ticket can be found again after it is sent and the list is refetched.
        val ticketId = chosen.ticket.id
        chosen.findViewById<View>(R.id.content_layout).performClick()

        // Clicking the ticket opens the send flow as a child of the SDK fragment.
        val flow = sdk.child<TransferSendFlowFragment>(TransferSendFlowFragment.TAG)
        views(flow.view).filterIsInstance<EditText>().single { it.id == R.id.query_edit_text }.setText("(412) 555-0100")
        // The typed number yields one parsed recipient item; single() fails if more appear.
        awaitUntil({ views(flow.view).filterIsInstance<TransferRecipientParsedItemView>() }) { it.isNotEmpty() }.single().performClick()
        // The summary is a child of the flow fragment, not of the SDK fragment.
        val summary = flow.child<TransferSummaryFragment>(TransferSummaryFragment.TAG)
        awaitUntil({ summary.requireView().findViewById<View>(R.id.send_button) }) { it.isShown }.performClick()

        // The stand's transfers are JSON objects. Exactly one outgoing pending transfer must exist
        // after the send.
        val sent = awaitUntil({ stand.api.transfers.transfers.filter { it.get("direction").asString == "outgoing" && it.get("status").asString == "pending" } }) { it.isNotEmpty() }.single()
        assertEquals(listOf(ticketId), sent.getAsJsonArray("ticket_ids").map { it.asString })
        // The recipient keeps the number exactly as typed in mobile_phone.
        assertEquals("(412) 555-0100" to "pending", sent.getAsJsonObject("recipient").get("mobile_phone").asString to sent.get("status").asString)
        // the flow closes and the send screen, fetched again, shows the ticket sent
        val shown = awaitUntil({ flow.isAdded to tickets().map { it.ticket }.firstOrNull { it.id == ticketId } }) {
            !it.first && it.second?.status == Ticket.Status.PENDING
        }
        // The pending ticket's user is the number as typed.
        assertEquals(false to "(412) 555-0100", shown.first to shown.second?.user)
    }
}

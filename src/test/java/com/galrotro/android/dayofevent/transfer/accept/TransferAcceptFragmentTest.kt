/*
 * Opens the paid-transfer accept screen directly through the SDK navigator, with a content item
 * built from a transfer already on the test API server. It checks that the send goes through only
 * once the terms are ticked, using the card picked from the list. card and incoming turn JSON into
 * what the server and the screen each expect. seed is the server's own JSON object, so its status
 * and payment_method_token are read from it as the server changes them. Each step awaits the
 * screen before acting on it.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.transfer.views
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming.Data
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.core.CurrencyValue
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A paid incoming transfer, accepted on its screen as My Tickets opens it, against the API's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class TransferAcceptFragmentTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    /** A saved card of the user, as the API keeps it. */
    private fun card(token: String, type: String, lastFour: String, default: Boolean) = JsonParser.parseString(
        """{"token": {"value": "$token"}, "card_type": "$type", "last_four_digits": {"value": "$lastFour"}, "default": $default,
            "first_name": "Jordan", "last_name": "Reyes", "expiration_month": 4, "expiration_year": 2031}""",
    ).asJsonObject

    /** My Tickets' card of the paid transfer that the API holds for the user. */
    private fun incoming(seed: JsonObject): MyTicketsBuzzfeedContentTransferIncoming {
        // The seed's price_per_ticket becomes a USD value, used for both price fields of the
        // payment.
        val price = CurrencyValue(seed.get("price_per_ticket").asBigDecimal, "USD")
        // The one explicit acknowledgement here is what the screen's checkbox must tick before a
        // send is accepted.
        val terms = Acknowledgement.Explicit(Acknowledgement.Type.EXPLICIT, "transfer", "paid-transfer-terms", false, true, "I agree to pay for these tickets.", null)
        // Fields come from the seed: its event id, transfer id, ticket group id, sender's full
        // name and signature, with the type set to paid.
        return MyTicketsBuzzfeedContentTransferIncoming(
            "transfer_incoming", "transfer_incoming", null,
            Data(
                Data.DisplayInfo(null, null), Data.Event(seed.get("event_id").asString, null, null), seed.get("id").asString, null,
                seed.getAsJsonObject("ticket_group").get("id").asString, listOf(terms), "paid",
                seed.getAsJsonObject("sender").get("full_name").asString, Data.Payment(price, price, "1"), seed.get("signature").asString,
            ),
        )
    }

    @Test
    fun aPaidTransferIsAcceptedWithTheChosenCardOnlyOnceItsTermsAreTicked() {
        connectWifi()
        // As on a device: no browser here binds the custom tabs service, and unbinding what never bound throws
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true)
        // There are two saved cards, and only the first is marked default. The screen must
        // therefore switch away from its default choice for the final assertion to pass.
        stand.api.payments.methods += card("pm-visa", "visa", "4242", default = true)
        stand.api.payments.methods += card("pm-amex", "american_express", "0005", default = false)
        // The only incoming transfer that has a price per ticket is the paid one.
        val seed = stand.api.transfers.transfers.single { it.get("direction").asString == "incoming" && it.has("price_per_ticket") }
        // setup takes the activity through create, start and resume, so the SDK fragment exists by
        // the next line.
        val screen = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        val sdk = screen.supportFragmentManager.fragments.single { it is GalroTroFragment } as GalroTroFragment
        // The navigator is called directly, skipping the My Tickets list.
        sdk.navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(incoming(seed)))
        val accept = awaitUntil({ sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferAccept.value) }) { it?.view?.isShown == true }!!
        fun cards() = views(accept.view).filterIsInstance<TransferAcceptPaymentMethodItemView>()
        // The default card is chosen once the cards have loaded
        awaitUntil({ views(accept.view).filterIsInstance<TextView>().map { it.text.toString() } }) { texts -> texts.any { it.endsWith("4242") } }

        // The terms are not ticked: nothing is sent, and they are marked as required
        accept.requireView().findViewById<View>(R.id.progress_send_button).performClick()
        // Only one required mark need be shown. The seed is read straight after to confirm that
        // the refused send left it pending.
        val required = awaitUntil({ views(accept.view).filter { it.id == R.id.required } }) { marks -> marks.any { it.isShown } }
        assertTrue(required.any { it.isShown })
        assertEquals("pending", seed.get("status").asString)

        // The header opens the list of cards
        accept.requireView().findViewById<View>(R.id.layout_payment_header).performClick()
        // After the header click, the list is awaited until it shows both cards; the non-default
        // one is then picked by its token.
        awaitUntil(::cards) { it.size == 2 }.single { it.paymentMethod.token == "pm-amex" }.performClick()
        views(accept.view).filterIsInstance<CheckBox>().single().performClick()
        accept.requireView().findViewById<View>(R.id.progress_send_button).performClick()

        // Awaits both effects together: the server marking the transfer accepted and the fragment
        // leaving the screen.
        awaitUntil({ seed.get("status").asString to accept.isAdded }) { it == ("accepted" to false) }
        assertEquals(listOf("accepted", "pm-amex"), listOf(seed.get("status").asString, seed.get("payment_method_token").asString))
        assertEquals(false, accept.isAdded)
    }
}

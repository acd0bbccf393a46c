/*
 * Verifies a phone number on the way out of selling a ticket: the test opens an event's sale, adds
 * a bank payout method, and the sale then asks for a verified phone. click and enterCode both idle
 * the main looper afterwards, so that posted UI work runs before the next step. The stub's
 * transfer API records every code it sends in verificationCodes, keyed by phone. This lets the
 * test read the right code and derive a wrong one, then check the user's verified phones. The
 * second test reaches the same prompt through the shared sell and addBankPayout helpers and shuts
 * the API down just before the number is submitted.
 */
package com.galrotro.android.phoneverification

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.ticketsale.addBankPayout
import com.galrotro.android.dayofevent.ticketsale.sell
import com.galrotro.android.payoutmethods.PayoutMethodView
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A seller whose sale needs a verified phone (the data file's event 5318) verifies it on the way from the sale screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class PhoneVerificationFromSaleTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServers() = stand.shutdown()

    /**
     * The wait requires the view to be visible and enabled, so a button that appears disabled is
     * not clicked until it turns on; idling afterwards lets the click's posted work run.
     */
    private fun click(screen: Activity, id: Int) {
        stand.settle { views(screen.window.decorView).any { it.id == id && it.isShown && it.isEnabled } }
        views(screen.window.decorView).first { it.id == id && it.isShown }.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun enterCode(screen: Activity, code: String) {
        // single fails the test unless exactly one code input is visible.
        val input = views(screen.window.decorView).filterIsInstance<SgVerificationCodeInputView>().single { it.isShown }
        input.setInputDigits(code)
        input.requestFocus()
        // The digits are set first, then a lone ACTION_UP for Enter is sent to the focused input;
        // no ACTION_DOWN precedes it.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aPhoneNumberIsVerifiedFromTheSaleScreenAfterAWrongCodeIsRefused() {
        connectWifi()
        val screen = stand.openMyTickets()
        stand.tap(screen, "Cleveland Monsters vs. Toronto Marlies")
        click(screen, R.id.view_target_sell)

        // A new bank payout method, once the sale is priced
        assertTrue(stand.settle { "Total payout for 1" in stand.texts(screen) })
        click(screen, R.id.layout_payout_method)
        stand.type(screen, R.id.first_name, "Jordan")
        stand.type(screen, R.id.last_name, "Reyes")
        stand.type(screen, R.id.email, "jordan.reyes@example.com")
        click(screen, R.id.date_of_birth)
        // awaitUntil polls until a DatePickerDialog is the latest dialog; DatePicker months are
        // zero-based, so 4 selects May.
        awaitUntil({ ShadowDialog.getLatestDialog() as? DatePickerDialog }) { it != null }!!.apply {
            datePicker.updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        stand.type(screen, R.id.address1, "1 Center Court")
        stand.type(screen, R.id.city, "Cleveland")
        stand.type(screen, R.id.state, "OH")
        stand.type(screen, R.id.postal_code, "44115")
        click(screen, R.id.continue_button)
        // Waits until at least one PayoutMethodView is visible and clicks the first; the routing
        // and account fields typed next belong to the form it opens.
        awaitUntil({ views(screen.window.decorView).filterIsInstance<PayoutMethodView>().filter { it.isShown } }) { it.isNotEmpty() }.first().performClick()
        stand.type(screen, R.id.routing_number, "011000015")
        stand.type(screen, R.id.account_number, "123456789")
        click(screen, R.id.bank_connect)
        // Confirm lives in a separate dialog window, so it is looked up from the latest dialog's
        // decor view rather than from the activity's.
        awaitUntil({ views(ShadowDialog.getLatestDialog()?.window?.decorView).filterIsInstance<TextView>() }) { shown -> shown.any { it.text.toString() == "Confirm" } }
            .first { it.text.toString() == "Confirm" }.performClick()
        click(screen, R.id.use_payout_button)

        // The sale needs a verified phone: the user's number gets a code
        assertTrue(stand.texts(screen).toString(), stand.settle { "Verify your phone number" in stand.texts(screen) })
        stand.type(screen, R.id.phone_number_edit, "(412) 555-0143")
        click(screen, R.id.phone_number_submit)
        // Waits until the API has recorded a sent code, which happens only once the submitted
        // number has reached it.
        assertTrue(stand.settle { stand.api.transfers.verificationCodes.isNotEmpty() })
        // single on keys and on values asserts that exactly one phone got a code.
        val phone = stand.api.transfers.verificationCodes.keys.single()
        val sent = stand.api.transfers.verificationCodes.values.single()
        // The wrong code always differs from the sent one: if 000000 was sent, 111111 is used,
        // otherwise 000000.
        enterCode(screen, if (sent == "000000") "111111" else "000000")
        assertTrue(stand.texts(screen).toString(), stand.settle { "That code is not right." in stand.texts(screen) })
        enterCode(screen, sent)
        // The prompt closes only once the correct code has been accepted.
        assertTrue(stand.texts(screen).toString(), stand.settle { "Verify your phone number" !in stand.texts(screen) })
        // The user's verified phones must hold exactly the number the API sent the code to, and
        // nothing else.
        assertEquals(listOf(phone), stand.api.user.getAsJsonObject("verified_contact_methods").getAsJsonArray("phones").map { it.asString })
    }

    @Test
    fun aNumberWhoseCodeCannotBeSentShowsAnError() {
        connectWifi()
        val screen = stand.openMyTickets()
        stand.tap(screen, "Cleveland Monsters vs. Toronto Marlies")
        stand.sell(screen, "Total payout for 1")
        stand.addBankPayout(screen, "011000015")
        assertTrue(stand.texts(screen).toString(), stand.settle { "Verify your phone number" in stand.texts(screen) })

        // The API is out of reach when the number is submitted: no code comes, and the screen says so
        stand.api.shutdown()
        stand.type(screen, R.id.phone_number_edit, "(412) 555-0143")
        click(screen, R.id.phone_number_submit)
        // The error has to be shown on the screen itself, because no code was ever recorded.
        assertTrue(stand.texts(screen).toString(), stand.settle { "Something went wrong. Please try again." in stand.texts(screen) })
    }
}

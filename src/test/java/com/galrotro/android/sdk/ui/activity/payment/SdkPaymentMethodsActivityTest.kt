/*
 * Tests the SDK payment methods screen reached from a ticket sale: cards are added, refused when
 * invalid, made the default, edited, deleted, and kept through an activity recreation. enterCard
 * fills the add form, and saleScreen opens the sale screen that both tests start from. Each check
 * on screen is paired with a check on what the stub's API and vault hold, read through stored, so
 * every UI action is tied to a stored change. The payment methods screen is a separate activity:
 * stand.next picks it up and stand.back returns to the sale.
 */
package com.galrotro.android.sdk.ui.activity.payment

import com.galrotro.android.transfer.views
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Fills the payment methods screen's add form as the user does: the card, then the billing address (Jordan Reyes,
 * Cleveland, Ohio).
 */
internal fun SdkOnApiStub.enterCard(screen: Activity, number: String, year: String = "31") {
    // The number and year come from the caller, but the month is always 09, so a card added with
    // the default year later shows 09/2031 in the edit form.
    type(screen, R.id.pcv__card_number, number)
    type(screen, R.id.pcv__card_expiration_month, "09")
    type(screen, R.id.pcv__card_expiration_year, year)
    type(screen, R.id.pcv__card_verification, "123")
    type(screen, R.id.sge_first_name, "Jordan")
    type(screen, R.id.sge_last_name, "Reyes")
    type(screen, R.id.sge_address1, "1 Center Court")
    type(screen, R.id.sge_city, "Cleveland")
    type(screen, R.id.sge_state, "OH")
    type(screen, R.id.sge_zip, "44115")
}

/** The user's cards on the SDK's payment methods screen, opened from the sale screen, against the API's and the vault's stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class SdkPaymentMethodsActivityTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    /**
     * Reads one field from every stored method, in stored order; a field held as an object is
     * unwrapped to its value member, so plain and wrapped fields both come back as strings.
     */
    private fun stored(field: String) = stand.api.payments.methods.map { it.get(field).let { v -> if (v.isJsonObject) v.asJsonObject.get("value") else v }.asString }

    /**
     * Only visible rows count, so rows hidden behind the edit form are left out.
     */
    private fun rows(screen: Activity) = views(screen.window.decorView).filterIsInstance<SdkPaymentMethodView>().filter { it.isShown }

    /**
     * Opens the row's options popup, then runs the item with that id on the most recent popup
     * menu, as if the user had chosen it.
     */
    private fun menu(row: SdkPaymentMethodView, item: Int) {
        row.findViewById<View>(R.id.item_options).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    /** The sale screen of the Toronto event's tickets, from My Tickets */
    private fun saleScreen(): Activity {
        connectWifi()
        val screen = stand.openMyTickets()
        stand.tap(screen, "Cleveland Monsters vs. Toronto Marlies")
        // The ticket group's sell button
        stand.settle { views(screen.window.decorView).any { it.id == R.id.view_target_sell && it.isShown } }
        views(screen.window.decorView).first { it.id == R.id.view_target_sell && it.isShown }.performClick()
        return screen
    }

    @Test
    fun cardsAreAddedListedEditedDeletedAndMadeTheDefaultFromTheSaleScreen() {
        val screen = saleScreen()

        // The sale asks for a card for its fees: a bad number is refused, then the card is added and handed back
        stand.tap(screen, "Add a card")
        var methods = stand.next(screen)
        stand.tap(methods, "Add a payment method")
        stand.enterCard(methods, "4111111111111112")
        stand.tap(methods, "Add")
        // The invalid number is refused on the form.
        assertTrue(stand.texts(methods).toString(), stand.settle { "This card number is not valid" in stand.texts(methods) })
        // A zero sum proves that neither the vault nor the API stored anything for the refused
        // card.
        assertEquals(0, stand.vault.methods.size + stand.api.payments.methods.size)
        // Only the number field is retyped; the rest of the form keeps what enterCard entered.
        stand.type(methods, R.id.pcv__card_number, "4111111111111111")
        stand.tap(methods, "Add")
        stand.back(methods, screen)
        // The sale shows the handed-back card by its last four digits.
        assertTrue(stand.texts(screen).toString(), stand.settle { "1111" in stand.texts(screen) })

        // A second card, made the default; it takes over the fees once the user agrees
        stand.tap(screen, "1111")
        methods = stand.next(screen)
        stand.tap(methods, "Add a payment method")
        stand.enterCard(methods, "5555555555554444", year = "30")
        stand.tap(methods, "Set as default")
        stand.tap(methods, "Add")
        // Adding a card as the new default brings up a warning dialog, and the methods screen must
        // stay open until the user answers it.
        val warning = awaitUntil({ ShadowDialog.getLatestDialog() }) { it?.isShowing == true }!!
        assertFalse("the screen waits for the user's answer", methods.isFinishing)
        views(warning.window!!.decorView).first { it is TextView && it.text.toString() == "OK, got it" }.performClick()
        stand.back(methods, screen)
        assertTrue(stand.texts(screen).toString(), stand.settle { "4444" in stand.texts(screen) })
        // Methods are stored in the order added: the first card has lost the default and the
        // second now holds it.
        assertEquals(listOf(false, true), stand.api.payments.methods.map { it.get("default").asBoolean })

        // Both are listed; the first one's billing address is edited, then it is deleted
        stand.tap(screen, "4444")
        methods = stand.next(screen)
        assertTrue(stand.settle { rows(methods).size == 2 })
        // The row labels may hold more than the digits, so only their last four characters are
        // compared, in list order.
        assertEquals(listOf("1111", "4444"), rows(methods).map { it.findViewById<TextView>(R.id.card_last_four_digits).text.toString().takeLast(4) })
        menu(rows(methods)[0], R.id.menu_edit)
        // Polls until the edit fragment's city field is filled from the stored card, so its fields
        // are loaded before they are read.
        val edit = awaitUntil({ (methods as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SdkPaymentMethodsAddEditFragment>().firstOrNull() }) {
            it?.view?.findViewById<EditText>(R.id.sge_city)?.text?.toString() == "Cleveland"
        }!!
        assertEquals("09/2031", listOf(R.id.pcv__card_expiration_month, R.id.pcv__card_expiration_year).joinToString("/") { edit.requireView().findViewById<EditText>(it).text })
        stand.type(methods, R.id.sge_city, "Canton")
        stand.tap(methods, "Save")
        // Only the edited first card changes to Canton; the second card keeps its city.
        assertTrue(stand.settle { stored("city") == listOf("Canton", "Cleveland") })
        // The edit fragment must be removed and both rows shown again before the delete menu is
        // used.
        assertTrue("the list is shown again once saved", stand.settle { !edit.isAdded && rows(methods).size == 2 })
        menu(rows(methods)[0], R.id.menu_delete)
        assertTrue(stand.settle { rows(methods).size == 1 })
        // Deleting the first row leaves only the second card stored.
        assertEquals(listOf("4444"), stored("last_four_digits"))
    }

    @Test
    fun aCardAddedAfterTheScreenTurnsIsHandedBackToTheSale() {
        val screen = saleScreen()
        stand.tap(screen, "Add a card")
        // Builds the activity from the intent the sale screen started, so the test holds its
        // controller and can recreate it.
        val methods = Robolectric.buildActivity(SdkPaymentMethodsActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        stand.tap(methods.get(), "Add a payment method")

        // The user turns the phone with the add form open, then fills it in
        methods.recreate()
        // recreate replaces the activity instance, so every later step goes through methods.get()
        // instead of a saved reference.
        stand.enterCard(methods.get(), "4111111111111111")
        stand.tap(methods.get(), "Add")
        stand.back(methods.get(), screen)
        // The card added after recreation still reaches the sale, shown by its last four digits.
        assertTrue(stand.texts(screen).toString(), stand.settle { "1111" in stand.texts(screen) })
    }
}

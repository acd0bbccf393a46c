package com.galrotro.android.dayofevent.ticketsale

import android.app.Activity
import android.widget.Spinner
import com.galrotro.android.dayofevent.SdkOnApiStub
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
import org.robolectric.shadows.ShadowDialog

/**
 * Selling from an event's tickets, from the SDK's screen as the app opens it, against the API's and the vault's stand-ins and
 * the data file's sale settings (event 5301 lists on the NFL Ticket Exchange first and pays out by Venmo too; event 5318 asks for
 * a card for fees).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class SellingFromEventTicketsTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServers() = stand.shutdown()

    /** The event's tickets, opened from My Tickets, and its ticket group's sale screen once it has priced the sale. */
    private fun openSale(event: String, listText: String): Activity {
        // A Wi-Fi connection is reported before the screens open, so they load online.
        connectWifi()
        val screen = stand.openMyTickets()
        stand.tap(screen, event)
        stand.sell(screen, listText)
        return screen
    }

    /** Lists both tickets of event 5301 with a new bank payout method; the API lists them on the NFL Ticket Exchange first. */
    private fun listTwoTickets(): Activity {
        val screen = openSale("Cleveland Monsters vs. Rochester Americans", "List 2 tickets")
        // "011000015" is the routing number the payout screens accept; "011000016" is rejected in
        // the test below.
        stand.addBankPayout(screen, "011000015")
        stand.list(screen, "Bank account", "List 2 tickets")
        // Continue leaves the "List on GalroTro" sheet open for the caller.
        stand.dialogTap("Continue")
        return screen
    }

    /**
     * single() fails unless the API holds exactly one listing.
     */
    private fun listing() = stand.api.sales.listings.single()

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun twoTicketsAreListedWithANewBankPayoutMethod() {
        val screen = openSale("Cleveland Monsters vs. Rochester Americans", "List 2 tickets")
        // Only event 5318 asks for a card for fees.
        assertEquals("this event's sales need no card for fees", false, "Card for fees" in stand.texts(screen))
        // On this phone's screen the line items start above the fold, and all of them show
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("Total payout for 2", "\$81.00")) })
        stand.addBankPayout(screen, "011000016")
        assertTrue(stand.settle { stand.texts(screen).contains("Enter a valid 9-digit routing number.") })
        // The rejected routing number created no payout method.
        assertEquals(0, stand.api.sales.payoutMethods.size)

        // A user takes longer than the payout screen's double-tap guard (a second save within 0.5 s is dropped)
        Thread.sleep(500)
        stand.enterBank(screen, "011000015")
        stand.usePayout(screen)
        // The payout screens close and the sale screen shows the method they hand back
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("Bank account", "List 2 tickets")) })
        // The payout screens have closed.
        assertEquals(false, "Use this payout method" in stand.texts(screen))
        val method = stand.api.sales.payoutMethods.single()
        // The description masks the account number "123456789" down to its last four digits.
        assertEquals("Checking ••6789", method.get("description").asString)

        stand.list(screen, "Bank account", "List 2 tickets")
        assertTrue(stand.settle { dialogTexts().contains("2 tickets listed") })
        stand.dialogTap("Continue")
        // Declines listing on GalroTro, so the listing keeps the marketplaces the API gave it.
        stand.dialogTap("No thanks")
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("Listed for \$45.00 each", "2 tickets", "Edit", "Delist")) })
        assertEquals(false, "Sell" in stand.texts(screen))
        // Both of the group's tickets go into one listing.
        assertEquals(listOf("t-5301-7", "t-5301-8"), listing().getAsJsonArray("ticket_ids").map { it.asString })
        assertEquals(method.get("id"), listing().get("payout_method_id"))
    }

    @Test
    fun aListingPaidByVenmoIsRepricedAndDelistedInEventTickets() {
        // One of event 5301's two tickets, paid out by Venmo at the email of the seller's details
        val screen = openSale("Cleveland Monsters vs. Rochester Americans", "List 2 tickets")
        (views(screen.window.decorView).first { it.id == R.id.quantity_spinner } as Spinner).setSelection(0)
        check(stand.settle { stand.texts(screen).containsAll(listOf("List 1 ticket", "Total payout for 1")) })
        stand.addPayout(screen, "Venmo")
        stand.usePayout(screen)
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("Venmo", "List 1 ticket")) })
        val method = stand.api.sales.payoutMethods.single()
        // Venmo pays out to the email typed in addPayout, which becomes the method's description.
        assertEquals(listOf("venmo", "jordan@example.com"), listOf(method.getAsJsonObject("funding").get("type").asString, method.get("description").asString))
        stand.list(screen, "Venmo", "List 1 ticket")
        stand.dialogTap("Continue")
        stand.dialogTap("No thanks")
        assertEquals(method.get("id"), listing().get("payout_method_id"))

        // The next sale, of the other ticket, is paid out to the same Venmo method
        stand.scrollTo(screen, "Sell")
        stand.click(screen, R.id.view_target_sell)
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("List 1 ticket", "Venmo", "Total payout for 1")) })
        // Backing out leaves the second sale unlisted, so listing() still finds exactly one
        // listing.
        screen.onBackPressed()

        // The edit screen keeps the listing's own ticket: no seats to choose
        stand.tap(screen, "Edit")
        assertTrue(stand.settle { stand.texts(screen).contains("Save changes") })
        assertEquals(false, "Seats" in stand.texts(screen))
        stand.type(screen, R.id.edit_price, "50.00")
        // At $50.00 the fee of a tenth shows as -$5.00.
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("-\$5.00", "Total payout for 1")) })
        stand.tap(screen, "Save changes")
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("Listed for \$50.00 each", "1 ticket")) })
        assertEquals("50.00", listing().get("price_per_ticket").asString)

        stand.tap(screen, "Delist")
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("Your listing was removed.", "Sell")) })
        assertEquals(false, "Edit" in stand.texts(screen))
        // Delisting closes the listing on the API instead of removing it, so listing() still finds
        // it.
        assertEquals("closed", listing().get("status").asString)

    }

    @Test
    fun aListingOnTheNflTicketExchangeIsListedOnGalroTroToo() {
        listTwoTickets()
        // The API lists event 5301 on the NFL Ticket Exchange alone at first.
        assertEquals(listOf("nfl_ticket_exchange"), listing().getAsJsonArray("user_marketplace_ids").map { it.asString })

        stand.dialogTap("List on GalroTro")
        assertTrue(stand.settle { ShadowDialog.getLatestDialog()?.isShowing == false })
        // Listing on GalroTro adds its marketplace id beside the NFL one, and the sheet closes.
        assertEquals(listOf("galrotro_open", "nfl_ticket_exchange"), listing().getAsJsonArray("user_marketplace_ids").map { it.asString })
    }

    @Test
    fun aListingDelistedElsewhereMeanwhileIsNotListedOnGalroTroAndTheSheetSaysSo() {
        listTwoTickets()
        // Another of the user's devices delists it while the sheet is open
        stand.sdk.coreGalroTroApi().closeMarketplaceListing(listing().get("id").asString).toBlocking().value()

        stand.dialogTap("List on GalroTro")
        assertTrue(stand.settle { dialogTexts().contains("Something went wrong. Try again.") })
        // On failure the sheet stays open, and the listing's marketplaces are unchanged.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("nfl_ticket_exchange"), listing().getAsJsonArray("user_marketplace_ids").map { it.asString })
    }

    @Test
    fun withRecoupmentRequiredTheSaleScreenTakesTheCardAddedForItsFees() {
        val screen = openSale("Cleveland Monsters vs. Toronto Marlies", "List 1 ticket")
        stand.tap(screen, "Add a card")
        // The screen started by "Add a card", which lists payment methods.
        val cards = stand.next(screen)
        stand.tap(cards, "Add a payment method")
        // The zip field is shown only once the full card form is laid out.
        check(stand.settle { views(cards.window.decorView).any { it.id == R.id.sge_zip && it.isShown } })
        stand.type(cards, R.id.pcv__card_number, "4111111111111111")
        stand.type(cards, R.id.pcv__card_expiration_month, "09")
        stand.type(cards, R.id.pcv__card_expiration_year, "31")
        stand.type(cards, R.id.pcv__card_verification, "123")
        stand.type(cards, R.id.sge_first_name, "Jordan")
        stand.type(cards, R.id.sge_last_name, "Reyes")
        stand.type(cards, R.id.sge_address1, "1 Center Court")
        stand.type(cards, R.id.sge_city, "Cleveland")
        stand.type(cards, R.id.sge_state, "OH")
        stand.type(cards, R.id.sge_zip, "44115")
        stand.tap(cards, "Add")

        // The payment methods screen closes with the card, which the system hands back to the sale screen
        assertTrue(stand.settle { cards.isFinishing })
        // Robolectric does not deliver a finished activity's result by itself, so the card's
        // result is handed to the sale screen here.
        shadowOf(screen).receiveResult(cards.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        assertTrue(stand.settle { stand.texts(screen).containsAll(listOf("Card for fees", "1111")) })
        assertEquals(false, "Add a card" in stand.texts(screen))
        // The card is saved through the payments API, and the screen shows only its last four
        // digits.
        assertEquals(listOf("1111"), stand.api.payments.methods.map { it.getAsJsonObject("last_four_digits").get("value").asString })
    }
}

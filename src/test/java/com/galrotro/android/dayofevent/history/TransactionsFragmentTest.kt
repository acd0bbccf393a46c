/*
 * Runs the SDK's transaction history screen against the API stub and checks what its rows and
 * states show. One test stops the server and expects an error with Retry, and another starts
 * offline and expects the rows after Wi-Fi comes back and the screen resumes. A third sends one
 * ticket and lists another through the SDK screens before opening the history from the action bar,
 * then checks the order of the rows, their status lines, events and seats. Each test polls the
 * views with settle or awaitUntil, and the stub is shut down after each one.
 */
package com.galrotro.android.dayofevent.history

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.ticketsale.addBankPayout
import com.galrotro.android.dayofevent.ticketsale.dialogTap
import com.galrotro.android.dayofevent.ticketsale.list
import com.galrotro.android.dayofevent.ticketsale.sell
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import com.galrotro.android.transfer.views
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

/** The transaction history screen as the SDK opens it, against the API's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class TransactionsFragmentTest {

    /**
     * A new stub per test; stopServer shuts it down after each test, so no state carries over.
     */
    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    /**
     * Collects text depth-first in child order, including hidden and empty views, which is why the
     * caller filters out empty strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun historyThatCannotBeLoadedShowsAnErrorWithRetry() {
        connectWifi()
        // The device is online but the API is down, so loading fails with a server error rather
        // than an offline one.
        stand.api.shutdown()

        val activity = Robolectric.buildActivity(SdkTransactionsActivity::class.java, historyIntent()).setup().get()
        // Polls the recycler's texts until Retry appears and returns that last list.
        val shown = awaitUntil({ texts(activity.findViewById(R.id.recycler_transactions)) }) { "Retry" in it }

        assertEquals(listOf("Your transactions could not be loaded.", "Retry"), shown.filter(String::isNotEmpty))
    }

    private fun historyIntent() = SdkIntentFactory.getTransactionsIntent(RuntimeEnvironment.getApplication())

    @Test
    fun historyOpenedOfflineShowsTheTransactionsWhenTheUserComesBackFromTurningOnWifi() {
        val app = RuntimeEnvironment.getApplication()
        // No active network plus a sticky connectivity broadcast makes the screen start offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val history = Robolectric.buildActivity(SdkTransactionsActivity::class.java, historyIntent()).setup()

        // The user leaves for the settings, turns Wi-Fi on and comes back
        history.pause().stop()
        connectWifi()
        history.restart().start().resume()

        // Its result is ignored so that the assertion below fails with the texts actually shown.
        stand.settle { "You sent 1 ticket to dlee" in stand.texts(history.get()) }
        val shown = stand.texts(history.get())
        assertTrue(shown.toString(), "You sent 1 ticket to dlee" in shown)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theHistoryOpensFromTheSdkScreensActionBarWithTheTransfersSentAndTheListingsMade() {
        connectWifi()
        val screen = stand.openMyTickets()
        // One ticket of the event sent to a friend, the other listed
        stand.tap(screen, "Cleveland Monsters vs. Rochester Americans")
        stand.tap(screen, "Send")
        // The recipient search field appears only after the send screen loads, so the test waits
        // for it before typing.
        stand.settle { views(stand.top(screen)).any { it is EditText && it.isShown } }
        views(stand.top(screen)).filterIsInstance<EditText>().single().setText("sam")
        stand.tap(screen, "Sam Patel")
        stand.tap(screen, "Send tickets")
        // These helpers run the sell flow: a ticket is listed with a bank payout, and the prompts
        // that follow are dismissed.
        stand.sell(screen, "List 1 ticket")
        stand.addBankPayout(screen, "011000015")
        stand.list(screen, "Bank account", "List 1 ticket")
        stand.dialogTap("Continue")
        stand.dialogTap("No thanks")

        stand.tap(screen, "Transaction history")
        val history = stand.next(screen)

        // Newest first: the listing, the transfer, then the transfers sent earlier; each with its event and seats
        stand.settle { "You sent 1 ticket to mkowalski" in stand.texts(history) }
        // Only shown, laid-out text views count, in view order, so row positions can be compared.
        val shown = views(history.window.decorView).filter { it is TextView && it.isShown && it.width > 0 }.map { (it as TextView).text.toString() }
        // indexOf gives -1 for a missing row, so rows like [-1, 8, 12] sort to a longer list than
        // their filtered [8, 12] and the assertion fails; it passes only when all three rows are
        // present in this order.
        val rows = listOf("Listed 1 ticket for \$45.00", "You sent 1 ticket to spatel", "You sent 1 ticket to mkowalski").map(shown::indexOf)
        assertEquals(shown.toString(), rows.sorted(), rows.filter { it >= 0 })
        assertTrue(shown.toString(), shown.any { it.matches(Regex("Listed · .+")) } && shown.any { it.matches(Regex("Transfer accepted · .+")) })
        // Each of the five rows is expected to show the event's title and the seat line once.
        assertEquals(shown.toString(), listOf(5, 5), listOf("Cleveland Monsters vs. Rochester Americans", "Section 112, Row F").map { text -> shown.count { it == text } })
        // A standing-room ticket has a row and no section
        assertTrue(shown.toString(), "Row 1" in shown)
    }
}

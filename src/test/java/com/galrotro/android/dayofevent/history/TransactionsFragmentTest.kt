package com.galrotro.android.dayofevent.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The transaction history screen as the SDK opens it, against the API's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class TransactionsFragmentTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun historyThatCannotBeLoadedShowsAnErrorWithRetry() {
        connectWifi()
        stand.api.shutdown()

        val activity = Robolectric.buildActivity(SdkTransactionsActivity::class.java, historyIntent()).setup().get()
        val shown = awaitUntil({ texts(activity.findViewById(R.id.recycler_transactions)) }) { "Retry" in it }

        assertEquals(listOf("Your transactions could not be loaded.", "Retry"), shown.filter(String::isNotEmpty))
    }

    private fun historyIntent() = SdkIntentFactory.getTransactionsIntent(RuntimeEnvironment.getApplication())

    @Test
    fun theHistoryOpensFromTheSdkScreensActionBarWithTheUsersTransfers() {
        connectWifi()
        val screen = stand.openMyTickets()

        stand.tap(screen, "Transaction history")
        val history = stand.next(screen)

        stand.settle { "You sent 1 ticket to mkowalski" in stand.texts(history) }
        val shown = stand.texts(history)
        assertTrue(shown.toString(), "You sent 1 ticket to mkowalski" in shown && shown.any { it.matches(Regex("Transfer accepted · .+")) })
    }
}

package com.galrotro.android.dayofevent.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import com.galrotro.domain.common.model.transfers.TransferRequest
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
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
    fun aSentTransferShowsInTheHistoryWithItsStatusAndDate() {
        freshUiComponent()
        connectWifi()
        // the wait for the network times out on the computation scheduler, which must keep time
        RxJavaPlugins.setComputationSchedulerHandler(null)
        stand.sdk.coreGalroTroApi().sendTransfer(TransferRequest(listOf("t-5318-12"), null, "dana@example.com", null, null)).toBlocking().value()

        val activity = Robolectric.buildActivity(SdkTransactionsActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.recycler_transactions)
        val shown = awaitUntil({ texts(list) }) { "You sent 1 ticket to dana@example.com" in it }

        assertTrue(shown.toString(), "You sent 1 ticket to dana@example.com" in shown)
        assertTrue(shown.toString(), shown.any { it.matches(Regex(".+ · .+")) })
    }

    /** The SDK's UI component is made once a process, on the SDK graph of its time: this test's graph is new. */
    private fun freshUiComponent() {
        val holder = listOf("GalroTroSdkUiComponent\$Companion", "GalroTroSdkUiComponent")
            .map { Class.forName("com.galrotro.android.sdk.ui.component.$it") }
            .first { type -> type.declaredFields.any { it.name == "component\$delegate" } }
        val lazy = holder.getDeclaredField("component\$delegate").apply { isAccessible = true }.get(null)
        val make = Class.forName("com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponentInitializerKt")
            .getDeclaredMethod("GalroTroSdkUiComponentInitializer").apply { isAccessible = true }
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { make.invoke(null) })
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }
}

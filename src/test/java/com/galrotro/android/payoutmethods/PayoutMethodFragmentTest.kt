package com.galrotro.android.payoutmethods

import com.galrotro.android.transfer.views
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import com.galrotro.vaultstub.PaymentVaultServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A seller with no payout method adds a bank account on the payout screens, opened as the sale screen opens them: personal details
 * (with the birth date picked), the bank option, the bank's numbers confirmed; against the API's and the vault's stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class PayoutMethodFragmentTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())
    private val vault = PaymentVaultServer()

    @After
    fun stopServers() {
        System.clearProperty("spreedly_base_url")
        vault.shutdown()
        stand.shutdown()
    }

    private fun Fragment.page(tag: String): View =
        awaitUntil({ childFragmentManager.findFragmentByTag(tag)?.view }) { it?.isShown == true }!!

    private fun View.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun aBankAccountIsAddedThroughThePersonalDetailsAndTheBanksNumbers() {
        System.setProperty("spreedly_base_url", vault.start())
        connectWifi()
        // As on a device: no browser here binds the custom tabs service, and unbinding what never bound throws
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true)
        val screen = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        val sdk = screen.supportFragmentManager.fragments.single { it is GalroTroFragment } as GalroTroFragment
        sdk.navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPayoutMethod(DayOfEventNavigator.Tag.Sale, false, null, emptyList(), emptyList(), null),
        )
        val payouts = awaitUntil({ sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Payout.value) }) { it?.isAdded == true }!!

        val info = payouts.page("PayoutMethodInfoEntryFragment")
        info.enter(R.id.first_name, "Jordan")
        info.enter(R.id.last_name, "Reyes")
        info.enter(R.id.email, "jordan@example.com")
        info.findViewById<View>(R.id.date_of_birth).performClick()
        awaitUntil({ ShadowDialog.getLatestDialog() as? DatePickerDialog }) { it != null }!!.apply {
            datePicker.updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        awaitUntil({ info.findViewById<EditText>(R.id.date_of_birth).text.toString() }) { it.isNotEmpty() }
        info.enter(R.id.address1, "1 Center Court")
        info.enter(R.id.city, "Cleveland")
        info.enter(R.id.state, "OH")
        info.enter(R.id.postal_code, "44115")
        info.findViewById<View>(R.id.continue_button).performClick()

        val select = payouts.page("PayoutMethodSelectFragment")
        awaitUntil({ views(select).filterIsInstance<PayoutMethodView>() }) { it.isNotEmpty() }.single().performClick()
        val bank = payouts.page("PayoutMethodBankEntryFragment")
        bank.enter(R.id.routing_number, "011000015")
        bank.enter(R.id.account_number, "123456789")
        bank.findViewById<View>(R.id.bank_connect).performClick()
        val confirm = awaitUntil({ views(ShadowDialog.getLatestDialog()?.window?.decorView).filterIsInstance<TextView>() }) { shown ->
            shown.any { it.text.toString() == screen.getString(R.string.sg_confirm) }
        }.first { it.text.toString() == screen.getString(R.string.sg_confirm) }
        confirm.performClick()

        awaitUntil({ payouts.page("PayoutMethodSelectFragment").findViewById<View>(R.id.use_payout_button) }) { it.isEnabled }.performClick()
        val stored = awaitUntil({ stand.api.sales.payoutMethods.toList() }) { it.isNotEmpty() }.single()
        assertEquals(listOf("Jordan", "Reyes", "1990-05-12", "Checking ••6789"),
            listOf("first_name", "last_name", "date_of_birth", "description").map { stored.get(it).asString })
        assertEquals(1, vault.methods.size)
    }
}

package com.galrotro.android.sdk.ui.activity.payment

import com.galrotro.android.transfer.views
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** The user's stored cards as the SDK's screen lists them, and a card's billing address edited there, against the API's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class SdkPaymentMethodsActivityTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    private fun card(token: String, lastFour: String, city: String) = JsonObject().apply {
        add("token", JsonObject().apply { addProperty("value", token) })
        add("last_four_digits", JsonObject().apply { addProperty("value", lastFour) })
        add("zip", JsonObject().apply { addProperty("value", "44115") })
        addProperty("card_type", "visa")
        addProperty("expiration_month", 9)
        addProperty("expiration_year", 2031)
        addProperty("first_name", "Jordan")
        addProperty("last_name", "Reyes")
        addProperty("address1", "1 Center Court")
        addProperty("city", city)
        addProperty("state", "OH")
        addProperty("country", "US")
        addProperty("default", token == "tok-1")
    }

    @Test
    fun theStoredCardsAreListedAndACardsBillingAddressIsEdited() {
        stand.api.payments.methods += card("tok-1", "1111", "Cleveland")
        stand.api.payments.methods += card("tok-2", "4242", "Akron")
        val screen = Robolectric.buildActivity(SdkPaymentMethodsActivity::class.java).setup().get()

        val rows = awaitUntil({ views(screen.window.decorView).filterIsInstance<SdkPaymentMethodView>() }) { it.size == 2 }
        assertEquals(listOf("1111", "4242"), rows.map { row -> row.findViewById<TextView>(R.id.card_last_four_digits).text.toString().takeLast(4) })

        rows[1].findViewById<View>(R.id.item_options).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_edit, 0)
        val edit = awaitUntil({ screen.supportFragmentManager.fragments.filterIsInstance<SdkPaymentMethodsAddEditFragment>().firstOrNull() }) {
            it?.view?.findViewById<EditText>(R.id.sge_city)?.text?.toString() == "Akron"
        }!!
        edit.requireView().findViewById<EditText>(R.id.sge_city).setText("Canton")
        edit.requireView().findViewById<View>(R.id.save_button).performClick()

        assertEquals("Canton", awaitUntil({ stand.api.payments.methods[1].get("city").asString }) { it == "Canton" })
        assertEquals("the list is shown again once saved", false, awaitUntil({ edit.isAdded }) { !it })
        assertEquals("Cleveland", stand.api.payments.methods[0].get("city").asString)
    }
}

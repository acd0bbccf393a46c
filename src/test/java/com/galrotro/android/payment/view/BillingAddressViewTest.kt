/*
 * Builds the billing address form from the billing info a local API server returns for a country
 * code, and checks that the required fields and the postal code rule follow that country. Each
 * form is filled with the same name, street and city; the US form then needs a state and a
 * five-digit ZIP, while the GB form is complete without them.
 */
package com.galrotro.android.payment.view

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import arrow.core.Either
import arrow.core.Option
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.mvp.R
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.api.model.response.BillingInfoResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The billing address form, built from the billing info that the API's stand-in gives for a country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingAddressViewTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(com.galrotro.android.ui.R.style.SgSdkTheme) }
        .setup()
        .get()

    @After
    fun stopServer() = stand.shutdown()

    /**
     * Reads billing info from the server with a plain HTTP client and parses it with the app's
     * standard Gson.
     */
    private fun billingInfo(country: String): BillingInfoResponse {
        val request = Request.Builder().url(stand.base.toHttpUrl().resolve("billing_info?country_code=$country")!!).build()
        OkHttpClient().newCall(request).execute().use { response ->
            return GalroTroGson.standardGson.fromJson(response.body!!.string(), BillingInfoResponse::class.java)
        }
    }

    private fun form(country: String) = BillingAddressView(activity).also {
        activity.setContentView(it)
        it.createUiFromResponse(billingInfo(country), Option.empty())
        it.enter(R.id.sge_first_name, "Jordan")
        it.enter(R.id.sge_last_name, "Reyes")
        it.enter(R.id.sge_address1, "1 Center Court")
        it.enter(R.id.sge_city, "Cleveland")
    }

    private fun BillingAddressView.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun requiredFieldsAndPostalCodeFollowTheCountry() {
        val us = form("US")
        // A full state name is entered, and the details below expect the code OH.
        us.enter(R.id.sge_state, "Ohio")
        // With no ZIP, address() returns a Left holding a missing-entry error of type Zip.
        assertEquals(BillingEntryFieldType.Zip, ((us.address() as Either.Left).a as MissingBillingEntryException).type)

        us.enter(R.id.sge_zip, "4411")
        // Four digits fail the ZIP pattern, giving a regex error with this message.
        assertEquals("Enter a 5-digit ZIP code", ((us.address() as Either.Left).a as BillingEntryFailedRegexException).errorMessage)

        us.enter(R.id.sge_zip, "44115")
        assertEquals(
            BillingDetails("Jordan", "Reyes", "1 Center Court", null, "Cleveland", "OH", "44115", "US"),
            (us.address() as Either.Right).b,
        )

        // For GB the form yields details with no state or postal code and country GB.
        assertEquals(
            BillingDetails("Jordan", "Reyes", "1 Center Court", null, "Cleveland", null, null, "GB"),
            (form("GB").address() as Either.Right).b,
        )
    }
}

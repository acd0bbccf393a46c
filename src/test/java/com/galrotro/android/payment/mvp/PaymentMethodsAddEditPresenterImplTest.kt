/*
 * Builds the add-card presenter as the payments module wires it, with a real API client signed in
 * against a local API server and the card vault client pointed at a local vault server, then saves
 * cards through a recording view. Each save binds a view that answers card with the given card and
 * logs every other call, runs saveOrUpdatePayment and unbinds. The test reads the errors the view
 * was shown and counts what the vault and the API stored.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Either
import arrow.core.Option
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.payment.di.GalroTroPaymentsModule
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.utilities.NopPaymentMethodsAnalytics
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.apistub.GalroTroApiServer
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.vaultstub.PaymentVaultServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The add screen's presenter, joined as the SDK joins it (the payments module's store and vault client, the SDK's
 * API client), against the API's and the payment vault's stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsAddEditPresenterImplTest {

    private val api = GalroTroApiServer()
    private val vault = PaymentVaultServer()
    /**
     * base is read by the presenter's initializer, and Kotlin runs property initializers in
     * declaration order, so the API server must start here, above it.
     */
    private val base = api.start()
    private val logger = AndroidLogger(false)
    private val schedulers = stub<RxSchedulerFactory2> { _, _ -> Schedulers.trampoline() }
    /**
     * Only sgUserId gets an answer, user 4101; any other auth call returns null.
     */
    private val auth = stub<AuthController> { method, _ -> if (method == "sgUserId") Single.just(Option.just(4101)) else null }

    private val presenter = run {
        // Set before the payments module is asked for its vault client, so the property already
        // holds the local vault server's URL when that client is built.
        System.setProperty("spreedly_base_url", vault.start())
        // Signs in over HTTP against the started API server to get an access token for the API
        // client.
        val token = signIn()
        val coreApi = SdkApiImpl(
            "monsters-android", "test", UUID.randomUUID(), base.toHttpUrl(), null, null,
            AccessTokenProvider { AccessToken(ProtectedString(token)) }, Schedulers.trampoline(), logger, 10,
        )
        val module = GalroTroPaymentsModule(NopPaymentMethodsAnalytics)
        val cardVault = module.provideRxPaymentCardVault(module.providePaymentCardVault(module.provideSpreedly()))
        val store = module.provideRxPaymentMethodsStore(coreApi, auth, cardVault, schedulers)
        PaymentMethodsAddEditPresenterImpl(stub(), coreApi, schedulers, store, auth, logger)
    }

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    @After
    fun stopServers() {
        System.clearProperty("spreedly_base_url")
        api.shutdown()
        vault.shutdown()
    }

    /** Saves the card as the add screen does when its form holds [card]. */
    private fun save(card: Card) {
        // Cleared per save, so errorsShown reports only the latest save.
        calls.clear()
        presenter.bind(stub<PaymentMethodsAddEditUIView> { method, args ->
            calls += method to args.toList()
            // card answers with an RxJava 1 Single of the given card; every other view method
            // returns null.
            if (method == "card") rx.Single.just(Either.right(card)) else null
        })
        presenter.saveOrUpdatePayment(false, null, null)
        // The schedulers are all trampoline, so the save runs on this thread before unbind is
        // called.
        presenter.unbind()
    }

    private fun errorsShown(): List<ApiError> =
        calls.filter { it.first == "onAddPaymentMethodError" }.flatMap { @Suppress("UNCHECKED_CAST") (it.second[0] as List<ApiError>) }

    private fun card(number: String) = Card().apply {
        cardNumber = number
        cardType = PaymentMethodCardType.VISA
        expirationMonth = "9"
        expirationYear = "2031"
        verification = "123"
        firstName = "Jordan"
        lastName = "Reyes"
        address1 = "1 Center Court"
        city = "Cleveland"
        state = "OH"
        postalCode = "44115"
        country = "US"
    }

    @Test
    fun vaultAndApiErrorsAreShownOnTheCardNumber() {
        save(card("4111111111111112"))
        assertEquals(listOf(ApiErrorParameter.PAYMENT_CARD_NUMBER to "Number is invalid"), errorsShown().map { it.getParameter() to it.message })
        // The rejected number reaches neither store.
        assertEquals(0, vault.methods.size + api.payments.methods.size)

        save(card("4111111111111111"))
        // The first save succeeds, and the second, with the same number, is the one whose error is
        // read.
        save(card("4111111111111111"))
        assertEquals(listOf(ApiErrorParameter.PAYMENT_CARD_NUMBER to "This card is already saved."), errorsShown().map { it.getParameter() to it.message })
        assertEquals(1, api.payments.methods.size)
    }

    /** What the sign-in page and the token exchange do for the app; returns the access token. */
    private fun signIn(): String {
        val redirect = api.signIn(
            base.toHttpUrl().resolve("/oauth2")!!.newBuilder()
                .addQueryParameter("client_id", "monsters-android")
                .addQueryParameter("redirect_uri", "monsters://galrotro/auth")
                .addQueryParameter("code_challenge", "verifier")
                .addQueryParameter("response_type", "code")
                .build().toString()
        )
        // The authorization code is everything after code= in the redirect URL.
        val code = redirect.substringAfter("code=")
        val request = Request.Builder()
            .url(base.toHttpUrl().resolve("oauth2/token?client_id=monsters-android")!!)
            .post(FormBody.Builder().add("code", code).add("code_verifier", "verifier").build())
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            return JSONObject(response.body!!.string()).getString("access_token")
        }
    }
}

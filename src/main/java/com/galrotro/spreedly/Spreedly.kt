/*
 * Wraps the payment-method endpoints of a remote vault service. Each public method builds the body
 * the endpoint expects and passes it, with a fixed URL and the response class, to SpreedlyUtil.
 * SpreedlyUtil holds the credentials, HTTP client, Base64 converter and logger. Credit cards,
 * Google Pay data and bank accounts are all created through the same endpoint. Update and both
 * recache calls address an existing method by putting its token in the URL path. Builder fills in
 * defaults and rejects a missing key before construction.
 */
package com.galrotro.spreedly

import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.Logger
import com.galrotro.spreedly.http.HttpClient
import com.galrotro.spreedly.http.OkHttpSpreedlyClient
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyBankAccountRequest
import com.galrotro.spreedly.model.SpreedlyBankAccountRequestPaymentMethod
import com.galrotro.spreedly.model.SpreedlyCardType
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyGooglePayPaymentData
import com.galrotro.spreedly.model.SpreedlyGooglePayRequest
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestGooglePay
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestPaymentMethod
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import com.galrotro.spreedly.model.SpreedlyPaymentMethodRecache
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequest
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequestPaymentMethod

import java.io.IOException

/**
 * apiSecret may be null, and all five values go straight into SpreedlyUtil rather than being kept
 * here.
 */
class Spreedly @JvmOverloads constructor(
    environmentKey: String,
    apiSecret: String?,
    client: HttpClient,
    base64Converter: Base64Converter,
    logger: Logger
) {

    /**
     * Every request goes through this one helper, so credentials and transport are fixed when the
     * object is built.
     */
    private val util: SpreedlyUtil = SpreedlyUtil(environmentKey, apiSecret, client, base64Converter, logger)

    @Throws(IOException::class, SpreedlyException::class)
    fun create(creditCard: SpreedlyCreditCard): SpreedlyTransactionResponse? {
        // The card's email and data are passed as separate arguments next to the card itself.
        val paymentMethod = SpreedlyPaymentMethodCreateRequestPaymentMethod(
            creditCard,
            creditCard.email,
            creditCard.data
        )
        val request = SpreedlyPaymentMethodCreateRequest(paymentMethod)
        return util.post("https://core.spreedly.com/v1/payment_methods.json",
            request,
            SpreedlyTransactionResponse::class.java)
    }

    @Throws(IOException::class, SpreedlyException::class)
    fun create(paymentData: SpreedlyGooglePayPaymentData,
               email: String, name: String, address1: String, address2: String,
               city: String, state: String, zip: String, country: String,
               cardType: SpreedlyCardType, phoneNumber: String): SpreedlyTransactionResponse? {
        // Billing details go into the inner Google Pay object, while the email sits one level up
        // in the payment method wrapper.
        val request = SpreedlyGooglePayRequest(
            SpreedlyGooglePayRequestPaymentMethod(
                SpreedlyGooglePayRequestGooglePay(paymentData, name, address1, address2, city, state, zip, country, cardType, phoneNumber),
                email))

        return util.post("https://core.spreedly.com/v1/payment_methods.json",
            request,
            SpreedlyTransactionResponse::class.java)
    }

    @Throws(IOException::class, SpreedlyException::class)
    fun create(account: SpreedlyBankAccount, metadata: Any?): SpreedlyTransactionResponse? {
        // metadata is nullable and is passed through unchanged alongside the account.
        val request = SpreedlyBankAccountRequest(SpreedlyBankAccountRequestPaymentMethod(account, metadata))
        return util.post("https://core.spreedly.com/v1/payment_methods.json",
            request,
            SpreedlyTransactionResponse::class.java)
    }

    @Throws(IOException::class, SpreedlyException::class)
    fun update(paymentMethod: SpreedlyPaymentMethod): SpreedlyTransactionResponse? {
        // The method's own token picks the resource, and the whole object is sent as the body with
        // PUT rather than POST.
        return util.put("https://core.spreedly.com/v1/payment_methods/" + paymentMethod.token + ".json",
            paymentMethod,
            SpreedlyTransactionResponse::class.java)
    }

    @Throws(IOException::class, SpreedlyException::class)
    fun recache(paymentMethodToken: String, verificationValue: String): SpreedlyTransactionResponse? {
        // The card carries only the verification value, so the recache body holds just that value
        // for the stored token.
        val creditCard = SpreedlyCreditCard()
        creditCard.verificationValue = verificationValue
        val recache = SpreedlyPaymentMethodRecache()
        recache.card = creditCard
        return util.post("https://core.spreedly.com/v1/payment_methods/" + paymentMethodToken + "/recache.json",
            recache,
            SpreedlyTransactionResponse::class.java)
    }

    @Throws(IOException::class, SpreedlyException::class)
    fun recache(paymentMethod: SpreedlyPaymentMethod): SpreedlyTransactionResponse? {
        // Unlike the token overload, this sends the caller's full payment method object as the
        // recache body.
        return util.post("https://core.spreedly.com/v1/payment_methods/" + paymentMethod.token + "/recache.json",
            paymentMethod,
            SpreedlyTransactionResponse::class.java)
    }

    /**
     * All fields start null, and each setter returns the builder for chaining.
     */
    class Builder {
        private var environmentKey: String? = null
        private var apiSecret: String? = null
        private var client: HttpClient? = null
        private var base64Converter: Base64Converter? = null
        private var logger: Logger? = null

        fun setEnvironmentKey(environmentKey: String): Builder {
            this.environmentKey = environmentKey
            return this
        }

        fun setApiSecret(apiSecret: String): Builder {
            this.apiSecret = apiSecret
            return this
        }

        fun setClient(client: HttpClient): Builder {
            this.client = client
            return this
        }

        fun setBase64Converter(base64Converter: Base64Converter): Builder {
            this.base64Converter = base64Converter
            return this
        }

        fun setLogger(logger: Logger): Builder {
            this.logger = logger
            return this
        }

        fun createSpreedly(): Spreedly {
            // An empty key is rejected as well, and both cases are reported as
            // NullPointerException.
            if (environmentKey == null || environmentKey!!.isEmpty()) {
                throw NullPointerException("Environment key cannot be null")
            }

            if (client == null) {
                // Defaults are written back into the builder fields, so a second createSpreedly
                // call reuses the same client, converter and logger instances.
                client = OkHttpSpreedlyClient()
            }

            if (base64Converter == null) {
                base64Converter = DefaultBase64Converter
            }

            if (logger == null) {
                logger = AndroidLogger()
            }

            // apiSecret is not checked and may reach SpreedlyUtil as null.
            return Spreedly(environmentKey!!, apiSecret, client!!, base64Converter!!, logger!!)
        }
    }
}

/*
 * Builds one Retrofit client on top of a configured OkHttp client and implements SdkApi by passing
 * each call on to a Retrofit-generated service. Construction runs in a fixed chain:
 * getOkHttpClient builds the HTTP client, newRetrofit adds the call adapter and converters, and
 * the base URL is applied last. The service proxies are created only after that. Methods typed as
 * rx.Single wrap a Retrofit Call with CallMapper.fromCallCompat, while methods typed with
 * io.reactivex return the service's RxJava 2 types directly. All requests share one set of
 * interceptors, timeouts and optional cache.
 */
package com.galrotro.android.sdk.network

import android.util.Log
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.GalroTroApiTwoPrefixNetworkInterceptor
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.support.api.SupportInfoApiService
import com.galrotro.android.support.api.SupportInfoRetrofitRepository
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.MarketplaceListingResponse
import com.galrotro.api.model.sales.MarketplaceListingsResponse
import com.galrotro.api.model.sales.MarketplaceSaleResponse
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodResponse
import com.galrotro.api.model.sales.PayoutMethodsResponse
import com.galrotro.api.model.sales.PreTransferInfoResponse
import com.galrotro.api.model.sales.PrelistInfoResponse
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyResponse
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.retrofit.GalroTroConverter
import com.galrotro.retrofit.GalroTroDateConverterFactory
import com.galrotro.retrofit.GalroTroSecureParameterConverterFactory

import io.reactivex.Completable
import io.reactivex.Scheduler

import java.io.File
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import rx.Single

/**
 * clientId, sdkVersion and sessionId are used only to build the header interceptor in
 * getOkHttpClient. timeout is read as seconds. cacheFile and cacheSize are optional and enable an
 * HTTP cache only together.
 */
@Suppress("TooManyFunctions")
class SdkApiImpl(
    val clientId: String,
    val sdkVersion: String,
    val sessionId: UUID,
    endpoint: HttpUrl,
    cacheFile: File?,
    cacheSize: Long?,
    val accessTokenProvider: AccessTokenProvider,
    apiScheduler: Scheduler,
    val logger: Logger,
    val timeout: Long
) : SdkApi {
    /**
     * Also exposed through SdkApi, so other code can create services that share this client, its
     * interceptors and its base URL. Relative paths in service annotations resolve against
     * endpoint.
     */
    override val retrofit: Retrofit = newRetrofit(cacheFile, cacheSize, apiScheduler)
        .baseUrl(endpoint)
        .build()

    /**
     * Kotlin initializes properties in declaration order, so this must stay below retrofit. If it
     * moved above, retrofit would still be null when create is called.
     */
    private val enterpriseApi = retrofit.create(GalroTroEnterpriseApi::class.java)
    /**
     * Support calls go through a repository wrapping their own generated service, but they still
     * use the same Retrofit instance and HTTP client.
     */
    private val supportInfoApi = SupportInfoRetrofitRepository(retrofit.create(SupportInfoApiService::class.java))

    /**
     * Takes the raw constructor inputs and returns an unbuilt Builder, so the caller can still set
     * baseUrl before calling build.
     */
    private fun newRetrofit(cacheFile: File?, cacheSize: Long?, rxScheduler: Scheduler): Retrofit.Builder {
        val client = getOkHttpClient(cacheFile, cacheSize)
        return newRetrofit(client, rxScheduler)
    }

    /**
     * Retrofit asks converter factories in the order they were added and uses the first one that
     * returns a converter, so GalroTroConverter gets first chance at each type. The
     * scheduler-bound adapter makes every RxJava 2 type returned by the service subscribe on
     * rxScheduler. It has no effect on methods that return a plain Call.
     */
    private fun newRetrofit(client: OkHttpClient, rxScheduler: Scheduler): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxScheduler))
            .addConverterFactory(GalroTroConverter())
            .addConverterFactory(GalroTroDateConverterFactory())
            .addConverterFactory(GalroTroSecureParameterConverterFactory())
    }

    private fun getOkHttpClient(cacheFile: File?, cacheSize: Long?): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // The cache is added only when both values are present and the size is positive. For
            // example, cacheSize 0 or a null cacheFile leaves the client with no cache.
            if (cacheFile != null && cacheSize != null && cacheSize > 0) {
                cache(Cache(cacheFile, cacheSize))
            }
            // The same value applies to connect, read and write, each in seconds. With timeout =
            // 30, each phase may take up to 30 s on its own.
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they are added: access token,
            // prefix, client/version headers, then logging. Because logging is added last, it sees
            // the request after the others have changed it. The logging level is chosen once, when
            // the client is built: BODY if the logger accepts DEBUG, otherwise BASIC. Changing the
            // logger's level later does not affect this client.
            addInterceptor(AccessTokenInterceptor(accessTokenProvider))
            addInterceptor(GalroTroApiTwoPrefixNetworkInterceptor())
            // sessionId is passed as its string form. The values are fixed for the life of this
            // client.
            addInterceptor(ClientIdAndAppVersionInterceptor(clientId, sdkVersion, sessionId.toString()))
        }.addInterceptor(
            HttpLoggingInterceptor()
                .setLevel(
                    if (logger.isLoggable(Log.DEBUG)) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.BASIC
                )
        ).build()
    }

    /**
     * The service method takes the code first and the verifier second, the reverse of this
     * method's parameter order. Keep the order of the arguments as written.
     */
    override fun authenticate(codeVerifier: String, code: String): Single<AuthResponse> =
        CallMapper.fromCallCompat(enterpriseApi.authenticateCode(code, codeVerifier))

    /**
     * Unlike the Call-based methods, this returns the service's RxJava 2 Single directly. It
     * therefore subscribes on the scheduler given to the adapter.
     */
    override fun meExtended(accessToken: AccessToken): io.reactivex.Single<AuthUser> {
        return enterpriseApi.meExtended(accessToken)
    }

    /**
     * The TransferType enum is sent as its serializedName string. The nullable flags and sort are
     * passed through unchanged.
     */
    override fun transfers(
        incoming: Boolean?,
        metaOnly: Boolean?,
        includeUnverifiedCounts: Boolean?,
        status: TransferType,
        perPage: Int,
        page: Int,
        sort: String?
    ): Single<TransfersResponse> = CallMapper.fromCallCompat(
        enterpriseApi.transfers(
            incoming,
            metaOnly,
            includeUnverifiedCounts,
            status.serializedName,
            perPage,
            page,
            sort
        )
    )

    override fun transfer(transferId: Long, signature: String): Single<TransferResponse> =
        CallMapper.fromCallCompat(enterpriseApi.transfer(transferId, signature))

    /**
     * Any() supplies a placeholder request body. Nothing from the caller goes into it.
     */
    override fun cancelTransfer(transferId: String): Single<TransferResponse> =
        CallMapper.fromCallCompat(enterpriseApi.cancelTransfer(transferId, Any()))

    override fun acceptTransfer(
        transferId: String,
        signature: String,
        paymentMethodToken: String?,
        acknowledgements: List<Acknowledgement>?,
    ): Single<TransferResponse> {
        // Both the payment token and the acknowledgements are optional and are packed into one
        // TransferPaidRequest body. The cart signature is sent as its own argument.
        return CallMapper.fromCallCompat(
            enterpriseApi.acceptTransfer(
                id = transferId,
                cartSignature = signature,
                transferPaidRequest = TransferPaidRequest(
                    paymentMethodToken = paymentMethodToken,
                    acksPayload = acknowledgements,
                )
            )
        )
    }

    override fun declineTransfer(transferId: String, signature: String): Single<TransferResponse> =
        CallMapper.fromCallCompat(enterpriseApi.declineTransfer(transferId, signature, Any()))

    /**
     * The endpoint comes from the caller as a full URL instead of from a fixed path, again with an
     * empty placeholder body.
     */
    override fun transferSaleAction(url: String): Single<TransferResponse> =
        CallMapper.fromCallCompat(enterpriseApi.transferAction(url, Any()))

    override fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse> =
        CallMapper.fromCallCompat(enterpriseApi.sendTransfer(transferRequest))

    override fun preTransferInfo(listingId: String, quantity: Int): Single<PreTransferInfoResponse> =
        CallMapper.fromCallCompat(enterpriseApi.preTransferInfo(listingId, quantity))

    override fun userSuggestions(query: String): Single<UserSuggestionsResponse> =
        CallMapper.fromCallCompat(enterpriseApi.userSuggestions(query))

    /**
     * Returns RxJava 2 directly; sandbox selects the environment on the service side.
     */
    override fun paymentMethods(sandbox: Boolean): io.reactivex.Single<PaymentMethodsResponse> {
        return enterpriseApi.paymentMethods(sandbox)
    }

    override fun addPaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): io.reactivex.Single<PaymentMethodResponse> {
        // This changes the caller's PaymentMethod object: its sandbox flag is overwritten before
        // the request is sent and stays changed afterwards.
        paymentMethod.sandbox = sandbox
        return enterpriseApi.addPaymentMethod(paymentMethod, sandbox)
    }

    override fun deletePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): io.reactivex.Single<DeletePaymentMethodResponse> {
        // token must not be null. If it is, !! throws a NullPointerException right away, before
        // any Single is created or any request is made.
        return enterpriseApi.deletePaymentMethod(paymentMethod.token!!, sandbox)
    }

    override fun updatePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): io.reactivex.Single<PaymentMethodResponse> {
        paymentMethod.sandbox = sandbox
        return enterpriseApi.updatePaymentMethod(paymentMethod, sandbox)
    }

    override fun setDefaultPaymentMethod(paymentToken: String, sandbox: Boolean): Completable {
        // The request carries only the token; its other fields keep their defaults.
        val changeDefaultPaymentMethodRequest = ChangeDefaultPaymentMethodRequest()
        changeDefaultPaymentMethodRequest.paymentMethodToken = paymentToken
        return enterpriseApi.setDefaultPaymentMethod(changeDefaultPaymentMethodRequest, sandbox)
    }

    /**
     * Has the same non-null token rule as deletePaymentMethod, plus a placeholder body. The
     * response is the full list of payment methods, not a single method.
     */
    override fun upgradePaymentMethodToRecoupment(payment: PaymentMethod, sandbox: Boolean): io.reactivex.Single<PaymentMethodsResponse> =
        enterpriseApi.upgradeToRecoupment(
            payment.token!!,
            Any(),
            sandbox
        )

    override fun payoutMethods(): io.reactivex.Single<PayoutMethodsResponse> {
        return enterpriseApi.payoutMethods()
    }

    /**
     * Add and edit send the same request type; editing also names the target method by id.
     */
    override fun addPayoutMethod(payoutMethodRequest: PayoutMethodRequest): Single<PayoutMethodResponse> =
        CallMapper.fromCallCompat(enterpriseApi.addPayoutMethod(payoutMethodRequest))

    override fun editPayoutMethod(
        payoutMethodId: String,
        request: PayoutMethodRequest
    ): Single<PayoutMethodResponse> = CallMapper.fromCallCompat(
        enterpriseApi.editPayoutMethod(
            id = payoutMethodId,
            request = request
        )
    )

    /**
     * verificationCode stays a ProtectedString all the way to the service. How it is written into
     * the request is decided by the converter factories registered in newRetrofit.
     */
    override fun verifyPhone(phoneNumber: String, verificationCode: ProtectedString): Single<AuthUser> =
        CallMapper.fromCallCompat(enterpriseApi.verifyPhone(phoneNumber, verificationCode))

    override fun resendVerifyPhone(phoneNumber: String): Single<Unit> =
        CallMapper.fromCallCompat(enterpriseApi.resendVerifyPhone(phoneNumber))

    override fun updateEmail(email: String?, password: ProtectedString?): Single<AuthUser> {
        throw NotImplementedError()
    }

    override fun resendVerifyEmail(email: String): Single<Unit> {
        throw NotImplementedError()
    }

    override fun verifyEmail(email: String?, timestamp: String?, signature: ProtectedString?): Single<AuthUser> {
        throw NotImplementedError()
    }

    override fun changePassword(
        email: String?,
        oldPassword: ProtectedString?,
        newPassword: ProtectedString?
    ): Single<UserAuthResponse> {
        throw NotImplementedError()
    }

    override fun resetPassword(email: String?): Completable {
        throw NotImplementedError()
    }

    override fun changePasswordReset(recoveryCode: ProtectedString?, newPassword: ProtectedString?): Single<UserAuthResponse> {
        throw NotImplementedError()
    }

    override fun uploadProfilePhoto(sgUserId: Int?, profileImage: File?, fileExtensionFromUrl: String?): Single<out AuthUser> {
        throw NotImplementedError()
    }

    /**
     * params is passed as given, including null.
     */
    override fun updateAccount(userId: Int, params: Map<String, Any>?): Single<AuthUser> =
        CallMapper.fromCallCompat(enterpriseApi.updateAccount(userId, params))

    /**
     * The sort order is fixed as descending created_at, so callers can choose only the page size
     * and page number.
     */
    override fun transactions(perPage: Int, page: Int): Single<TransactionsGalroTroResponse> {
        return CallMapper.fromCallCompat(
            enterpriseApi.transactions(
                perPage,
                page,
                "created_at.desc"
            )
        )
    }

    /**
     * Builds a comma-terminated list of the included sections. For example, csInfo = true, logos =
     * false, characteristics = true gives "csinfo,characteristics,". With all three false, an
     * empty string is sent. The trailing comma is kept.
     */
    override fun markets(csInfo: Boolean, logos: Boolean, characteristics: Boolean): Single<MarketsResponse> {
        val params = StringBuilder()
        if (csInfo) params.append("csinfo,")
        if (logos) params.append("logos,")
        if (characteristics) params.append("characteristics,")
        return CallMapper.fromCallCompat(enterpriseApi.markets(params.toString()))
    }

    override fun marketplaceSale(marketplaceSaleId: String): Single<MarketplaceSaleResponse> =
        CallMapper.fromCallCompat(enterpriseApi.marketplaceSale(marketplaceSaleId))

    override fun marketplaceListings(perPage: Int, page: Int): Single<MarketplaceListingsResponse> =
        CallMapper.fromCallCompat(
            enterpriseApi.marketplaceListings(
                perPage,
                page
            )
        )

    /**
     * Only ticketGroupId is required; the other four inputs may be null and are passed through by
     * name.
     */
    override fun prelistInfo(
        ticketGroupId: String,
        quantity: Int?,
        pricePerTicket: BigDecimal?,
        listingId: String?,
        payoutMethodId: String?
    ): Single<PrelistInfoResponse> =
        CallMapper.fromCallCompat(
            enterpriseApi.prelistInfo(
                ticketGroupId = ticketGroupId,
                quantity = quantity,
                pricePerTicket = pricePerTicket,
                listingId = listingId,
                payoutMethodId = payoutMethodId,
            )
        )

    override fun createMarketplaceListing(request: MarketplaceListingRequest): Single<MarketplaceListingResponse> =
        CallMapper.fromCallCompat(enterpriseApi.createMarketplaceListing(request))

    override fun changeMarketplaceListingPricing(
        marketplaceListingId: String,
        request: PricingStrategyRequest
    ): Single<PricingStrategyResponse> =
        CallMapper.fromCallCompat(enterpriseApi.changeMarketplaceListingPricing(marketplaceListingId, request))

    /**
     * Closing sends a placeholder body; the listing is identified only by its id.
     */
    override fun closeMarketplaceListing(marketplaceListingId: String): Single<MarketplaceListingResponse> =
        CallMapper.fromCallCompat(
            enterpriseApi.closeMarketplaceListing(
                marketplaceListingId = marketplaceListingId,
                request = Any()
            )
        )

    override fun updateMarketplacesForListing(
        marketplaceListingId: String,
        request: MarketplacesUpdateRequest
    ): Single<MarketplacesUpdateResponse> = CallMapper.fromCallCompat(
        enterpriseApi.updateMarketplacesForListing(
            marketplaceListingId = marketplaceListingId,
            request = request,
        )
    )

    /**
     * Returned as RxJava 2 directly; eventId is optional.
     */
    override fun billingInfo(countryCode: String, eventId: String?): io.reactivex.Single<BillingInfoResponse> =
        enterpriseApi.billingInfo(countryCode, eventId)

    /**
     * Overload that fetches passes from a URL given by the caller. The next overload requests them
     * by a list of ticket ids instead.
     */
    override fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse> =
        CallMapper.fromCallCompat(enterpriseApi.googlePayPasses(apiUrl))

    override fun googlePayPasses(ticketIds: List<String>): Single<GooglePayPassesResponse> =
        CallMapper.fromCallCompat(enterpriseApi.googlePayPassesByTicketId(ticketIds))

    override fun myTickets(url: String): Single<MyTicketsBuzzfeedResponse> =
        CallMapper.fromCallCompat(enterpriseApi.myTickets(url))

    override fun eventTickets(eventId: String, refreshCount: Long?): Single<EventTicketsResponse> =
        CallMapper.fromCallCompat(enterpriseApi.eventTickets(eventId, refreshCount))

    /**
     * Unlike its neighbours, this wraps a Call into rx.Single and then converts it with toV2, so
     * it matches the io.reactivex return type.
     */
    override fun membershipCard(id: String): io.reactivex.Single<MembershipCardsResponse> =
        CallMapper.fromCallCompat(enterpriseApi.membershipCard(id)).toV2()

    /**
     * Returns the unstarted Call. The caller must execute or enqueue it and close the ResponseBody
     * when done, as OkHttp requires.
     */
    override fun downloadPdf(url: String): Call<ResponseBody> =
        enterpriseApi.downloadPdf(url)

    override fun widgets(eventId: String): Single<WidgetsResponse> =
        CallMapper.fromCallCompat(enterpriseApi.widgets(eventId))

    /**
     * The Single's value type is Void, so a subscriber learns only whether the call succeeded or
     * failed.
     */
    override fun dismissIngestion(id: String): Single<Void> =
        CallMapper.fromCallCompat(enterpriseApi.dismissIngestion(id))

    /**
     * Returns the service's Completable directly, with no CallMapper wrapping.
     */
    override fun dismissPrompt(
        promptId: String,
        androidId: String?,
        advertisingId: String?,
        extraQueries: Map<String, Any>?
    ): Completable =
        enterpriseApi.dismissPrompt(promptId, androidId, androidId, advertisingId, extraQueries)

    /**
     * Delegates to the support repository. The emitted response is typed as nullable, so
     * subscribers must handle null.
     */
    override fun supportInfo(
        source: SupportSource,
    ): io.reactivex.Single<SupportInfoResponse?> {
        return supportInfoApi.supportInfo(source)
    }

    companion object {
        const val TAG = "SdkApiImpl"
    }
}

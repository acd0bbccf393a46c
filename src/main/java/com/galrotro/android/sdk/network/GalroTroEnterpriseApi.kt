/*
 * Declares the SDK's HTTP endpoints as Retrofit methods, from which Retrofit builds a client at
 * runtime. Most return a Call, which the caller executes or enqueues; others return an RxJava 2
 * Single or Completable, which sends the request on subscription. A null argument to a @Query
 * parameter leaves that parameter out of the URL. Methods taking @Url use the caller's address in
 * place of a fixed path, resolving a relative one against the base URL.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.Headers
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
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The REST API behind [SdkApiImpl]. Paths are relative to the SDK's base URL (version 2 of the API);
 * calls are signed by the access token interceptor unless they carry a token of their own.
 */
internal interface GalroTroEnterpriseApi {

    // Sign-in

    @FormUrlEncoded
    @POST("oauth2/token")
    fun authenticateCode(
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("grant_type") grantType: String = "authorization_code",
    ): Call<AuthResponse>

    /**
     * Returns a Single, so the request goes out on subscription, not when this method is called.
     */
    @GET("me")
    fun meExtended(@Header(Headers.AUTHORIZATION) accessToken: AccessToken): Single<AuthUser>

    // Account

    @FormUrlEncoded
    @POST("me/phone/verify")
    fun verifyPhone(
        @Field("mobile_phone") phoneNumber: String,
        @Field("code") verificationCode: ProtectedString,
    ): Call<AuthUser>

    /**
     * Unit as the body type means only success or failure reaches the caller.
     */
    @FormUrlEncoded
    @POST("me/phone/resend")
    fun resendVerifyPhone(@Field("mobile_phone") phoneNumber: String): Call<Unit>

    @PATCH("users/{id}")
    fun updateAccount(@Path("id") userId: Int, @Body params: Map<String, @JvmSuppressWildcards Any>?): Call<AuthUser>

    // Tickets

    @GET
    fun myTickets(@Url url: String): Call<MyTicketsBuzzfeedResponse>

    /**
     * A null refreshCount drops refresh_count from the query.
     */
    @GET("events/{id}/tickets")
    fun eventTickets(@Path("id") eventId: String, @Query("refresh_count") refreshCount: Long?): Call<EventTicketsResponse>

    /**
     * The event id is placed in the path as one encoded segment.
     */
    @GET("events/{id}/widgets")
    fun widgets(@Path("id") eventId: String): Call<WidgetsResponse>

    /**
     * Fetches one membership card by its id.
     */
    @GET("membership_cards/{id}")
    fun membershipCard(@Path("id") id: String): Call<MembershipCardsResponse>

    /**
     * The caller supplies the whole address; no fixed path is added.
     */
    @GET
    fun googlePayPasses(@Url apiUrl: String): Call<GooglePayPassesResponse>

    /**
     * A list sends one ticket_ids[] parameter per id, so two ids send the name twice; an empty
     * list sends none.
     */
    @GET("google_pay_passes")
    fun googlePayPassesByTicketId(@Query("ticket_ids[]") ticketIds: List<String>): Call<GooglePayPassesResponse>

    @Streaming
    @GET
    fun downloadPdf(@Url url: String): Call<ResponseBody>

    /**
     * Call<Void>: no body is read; only the status tells success.
     */
    @POST("ingestions/{id}/dismiss")
    fun dismissIngestion(@Path("id") id: String): Call<Void>

    /**
     * Each null device id is left out of the query; each entry of extraQueries is added as its own
     * name and value. Returns a Completable, sent on subscription.
     */
    @POST("prompts/{id}/dismiss")
    fun dismissPrompt(
        @Path("id") promptId: String,
        @Query("android_id") androidId: String?,
        @Query("device_id") deviceId: String?,
        @Query("advertising_id") advertisingId: String?,
        @QueryMap extraQueries: Map<String, @JvmSuppressWildcards Any>?,
    ): Completable

    // Transfers

    @GET("transfers")
    fun transfers(
        @Query("incoming") incoming: Boolean?,
        @Query("meta_only") metaOnly: Boolean?,
        @Query("include_unverified_counts") includeUnverifiedCounts: Boolean?,
        @Query("status") status: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("sort") sort: String?,
    ): Call<TransfersResponse>

    /**
     * Unlike the other transfer calls, the id here is a Long and the signature is required.
     */
    @GET("transfers/{id}")
    fun transfer(@Path("id") transferId: Long, @Query("signature") signature: String): Call<TransferResponse>

    /**
     * Creates a transfer from the request body; the response carries the transfer as the server
     * made it.
     */
    @POST("transfers")
    fun sendTransfer(@Body transferRequest: TransferRequest): Call<TransferResponse>

    /**
     * The body is typed Any, so whatever object is passed is serialized by the client's converter.
     */
    @POST("transfers/{id}/cancel")
    fun cancelTransfer(@Path("id") id: String, @Body body: Any): Call<TransferResponse>

    /**
     * The cart signature travels in the query and the payment details in the body.
     */
    @POST("transfers/{id}/accept")
    fun acceptTransfer(
        @Path("id") id: String,
        @Query("signature") cartSignature: String,
        @Body transferPaidRequest: TransferPaidRequest,
    ): Call<TransferResponse>

    /**
     * Takes both a query signature and a body of any type, like acceptTransfer and cancelTransfer.
     */
    @POST("transfers/{id}/decline")
    fun declineTransfer(@Path("id") id: String, @Query("signature") signature: String, @Body body: Any): Call<TransferResponse>

    /**
     * Posts to an action address given by the caller instead of a fixed path.
     */
    @POST
    fun transferAction(@Url url: String, @Body body: Any): Call<TransferResponse>

    /**
     * quantity is required and sent with every call.
     */
    @GET("listings/{id}/pre_transfer_info")
    fun preTransferInfo(@Path("id") listingId: String, @Query("quantity") quantity: Int): Call<PreTransferInfoResponse>

    /**
     * The search text goes as q and is URL-encoded by Retrofit.
     */
    @GET("users/suggestions")
    fun userSuggestions(@Query("q") query: String): Call<UserSuggestionsResponse>

    // Payment methods

    @GET("me/payment_methods")
    fun paymentMethods(@Query("sandbox") sandbox: Boolean): Single<PaymentMethodsResponse>

    /**
     * sandbox is not nullable, so every payment method call sends it as true or false.
     */
    @POST("me/payment_methods")
    fun addPaymentMethod(@Body paymentMethod: PaymentMethod, @Query("sandbox") sandbox: Boolean): Single<PaymentMethodResponse>

    /**
     * Uses PUT on the collection path; the method to change is identified by the body.
     */
    @PUT("me/payment_methods")
    fun updatePaymentMethod(@Body paymentMethod: PaymentMethod, @Query("sandbox") sandbox: Boolean): Single<PaymentMethodResponse>

    /**
     * The token is placed in the path as one encoded segment.
     */
    @DELETE("me/payment_methods/{token}")
    fun deletePaymentMethod(@Path("token") token: String, @Query("sandbox") sandbox: Boolean): Single<DeletePaymentMethodResponse>

    /**
     * Completable: only success or failure is reported.
     */
    @PUT("me/payment_methods/default")
    fun setDefaultPaymentMethod(@Body request: ChangeDefaultPaymentMethodRequest, @Query("sandbox") sandbox: Boolean): Completable

    /**
     * The body is typed Any and the response is the whole payment method list.
     */
    @POST("me/payment_methods/{token}/recoupment")
    fun upgradeToRecoupment(@Path("token") token: String, @Body body: Any, @Query("sandbox") sandbox: Boolean): Single<PaymentMethodsResponse>

    /**
     * country_code is always sent; a null eventId drops event_id.
     */
    @GET("billing_info")
    fun billingInfo(@Query("country_code") countryCode: String, @Query("event_id") eventId: String?): Single<BillingInfoResponse>

    // Payout methods

    @GET("me/payout_methods")
    fun payoutMethods(): Single<PayoutMethodsResponse>

    /**
     * Returns a Call, unlike payoutMethods above, which returns a Single.
     */
    @POST("me/payout_methods")
    fun addPayoutMethod(@Body request: PayoutMethodRequest): Call<PayoutMethodResponse>

    /**
     * The same request type as adding, sent with PUT to the method's id.
     */
    @PUT("me/payout_methods/{id}")
    fun editPayoutMethod(@Path("id") id: String, @Body request: PayoutMethodRequest): Call<PayoutMethodResponse>

    // Transactions

    @GET("me/transactions")
    fun transactions(@Query("per_page") perPage: Int, @Query("page") page: Int, @Query("sort") sort: String): Call<TransactionsGalroTroResponse>

    // Selling

    @GET("markets")
    fun markets(@Query("fields") fields: String): Call<MarketsResponse>

    /**
     * Fetches one sale by the id given in the path.
     */
    @GET("marketplace_sales/{id}")
    fun marketplaceSale(@Path("id") marketplaceSaleId: String): Call<MarketplaceSaleResponse>

    /**
     * Paged: page and per_page choose the slice of listings.
     */
    @GET("me/marketplace_listings")
    fun marketplaceListings(@Query("per_page") perPage: Int, @Query("page") page: Int): Call<MarketplaceListingsResponse>

    /**
     * Each null argument is dropped from the query, so one call serves any mix of quantity, price,
     * listing and payout method; the price is turned into text by the client's string converter.
     */
    @GET("ticket_groups/{id}/prelist_info")
    fun prelistInfo(
        @Path("id") ticketGroupId: String,
        @Query("quantity") quantity: Int?,
        @Query("price_per_ticket") pricePerTicket: BigDecimal?,
        @Query("listing_id") listingId: String?,
        @Query("payout_method_id") payoutMethodId: String?,
    ): Call<PrelistInfoResponse>

    /**
     * Creates a listing from the request body.
     */
    @POST("marketplace_listings")
    fun createMarketplaceListing(@Body request: MarketplaceListingRequest): Call<MarketplaceListingResponse>

    /**
     * Replaces the listing's pricing with the strategy in the body.
     */
    @PUT("marketplace_listings/{id}/pricing")
    fun changeMarketplaceListingPricing(@Path("id") marketplaceListingId: String, @Body request: PricingStrategyRequest): Call<PricingStrategyResponse>

    /**
     * The body is typed Any and is serialized as given.
     */
    @POST("marketplace_listings/{id}/close")
    fun closeMarketplaceListing(@Path("id") marketplaceListingId: String, @Body request: Any): Call<MarketplaceListingResponse>

    /**
     * Sends the listing's marketplace settings in the body with PUT.
     */
    @PUT("marketplace_listings/{id}/marketplaces")
    fun updateMarketplacesForListing(@Path("id") marketplaceListingId: String, @Body request: MarketplacesUpdateRequest): Call<MarketplacesUpdateResponse>
}

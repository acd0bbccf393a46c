/*
 * Declares the calls the app makes to its backend: ticket transfers, marketplace listings and
 * sales, payment and payout methods, account and password changes, verification, tickets, passes
 * and widgets. Return types mix two Rx generations. An unqualified Single is rx.Single from RxJava
 * 1, per the import, while io.reactivex.Single and Completable come from RxJava 2, so a caller
 * combining them needs an adapter. downloadPdf alone returns a Retrofit Call. Passwords, recovery
 * codes and email-check signatures travel as ProtectedString rather than String.
 */
package com.galrotro.android.contract

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.MarketplacesUpdateRequest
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
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.domain.common.model.transfers.TransfersResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

import io.reactivex.Completable

import java.io.File
import java.math.BigDecimal

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Call

import rx.Single

interface CoreGalroTroApi {

    /**
     * Needs the transfer id and its signature; paymentMethodToken and acknowledgements may be
     * null, and the result is an RxJava 1 Single.
     */
    fun acceptTransfer(
        transferId: String,
        signature: String,
        paymentMethodToken: String?,
        acknowledgements: List<Acknowledgement>?,
    ): Single<TransferResponse>

    /**
     * Add a payment method
     */
    fun addPaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean,
    ): io.reactivex.Single<PaymentMethodResponse>

    /**
     * Returns an RxJava 1 Single, unlike addPaymentMethod and the other payment-method calls,
     * which use RxJava 2.
     */
    fun addPayoutMethod(
        payoutMethodRequest: PayoutMethodRequest,
    ): Single<PayoutMethodResponse>

    /**
     * countryCode is required while eventId may be null; the result is an RxJava 2 Single.
     */
    fun billingInfo(
        countryCode: String,
        eventId: String?,
    ): io.reactivex.Single<BillingInfoResponse>

    /**
     * Takes only the id, with no signature, unlike acceptTransfer and declineTransfer; transfer
     * ids are Strings here, but transfer() takes a Long.
     */
    fun cancelTransfer(
        transferId: String,
    ): Single<TransferResponse>

    /**
     * Targets one listing by id and carries the new pricing strategy in the request.
     */
    fun changeMarketplaceListingPricing(
        marketplaceListingId: String,
        request: PricingStrategyRequest,
    ): Single<PricingStrategyResponse>

    /**
     * Every argument is nullable, including the ProtectedString old and new passwords.
     */
    fun changePassword(
        email: String?,
        oldPassword: ProtectedString?,
        newPassword: ProtectedString?,
    ): Single<UserAuthResponse>

    /**
     * Sets a new password from a recovery code instead of the old password; both arrive as
     * ProtectedString.
     */
    fun changePasswordReset(
        recoveryCode: ProtectedString?,
        newPassword: ProtectedString?,
    ): Single<UserAuthResponse>

    /**
     * Same id-only shape as changeMarketplaceListingPricing, but emits the listing itself.
     */
    fun closeMarketplaceListing(
        marketplaceListingId: String,
    ): Single<MarketplaceListingResponse>

    /**
     * Create a listing
     */
    fun createMarketplaceListing(
        request: MarketplaceListingRequest,
    ): Single<MarketplaceListingResponse>

    /**
     * Uses the same id and signature pair as acceptTransfer but takes no payment token or
     * acknowledgements.
     */
    fun declineTransfer(
        transferId: String,
        signature: String,
    ): Single<TransferResponse>

    /**
     * Remove a payment method
     */
    fun deletePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean,
    ): io.reactivex.Single<DeletePaymentMethodResponse>

    /**
     * Single<Void> carries no usable value, so only success or error matters to the caller.
     */
    fun dismissIngestion(
        id: String,
    ): Single<Void>

    /**
     * Returns an RxJava 2 Completable; every argument after promptId may be null.
     */
    fun dismissPrompt(
        promptId: String,
        androidId: String?,
        advertisingId: String?,
        extraQueries: Map<String, Any>?,
    ): Completable

    /**
     * Returns a Retrofit Call rather than Rx, so the caller must execute or enqueue it and close
     * the ResponseBody once it has been read.
     */
    fun downloadPdf(url: String): Call<ResponseBody>

    /**
     * Applies the same PayoutMethodRequest as addPayoutMethod to an existing payout method id.
     */
    fun editPayoutMethod(
        payoutMethodId: String,
        request: PayoutMethodRequest,
    ): Single<PayoutMethodResponse>

    /**
     * refreshCount may be null.
     */
    fun eventTickets(
        eventId: String,
        refreshCount: Long?,
    ): Single<EventTicketsResponse>

    /**
     * The overload is chosen by argument type: a list of ticket ids here and a URL string in the
     * next one, and both emit the same response type.
     */
    fun googlePayPasses(
        ticketIds: List<String>,
    ): Single<GooglePayPassesResponse>

    fun googlePayPasses(
        apiUrl: String,
    ): Single<GooglePayPassesResponse>

    /**
     * Paged by perPage and page, as are transactions() and transfers().
     */
    fun marketplaceListings(
        perPage: Int,
        page: Int,
    ): Single<MarketplaceListingsResponse>

    fun marketplaceSale(
        marketplaceSaleId: String,
    ): Single<MarketplaceSaleResponse>

    fun markets(
        csInfo: Boolean,
        logos: Boolean,
        characteristics: Boolean,
    ): Single<MarketsResponse>

    /**
     * Takes the AccessToken as an argument and returns the AuthUser through an RxJava 2 Single.
     */
    fun meExtended(
        accessToken: AccessToken,
    ): io.reactivex.Single<AuthUser>

    /**
     * Call to get a membership card.
     */
    fun membershipCard(
        id: String,
    ): io.reactivex.Single<MembershipCardsResponse>

    /**
     * Takes a full url rather than ids, like googlePayPasses(apiUrl) and transferSaleAction.
     */
    fun myTickets(
        url: String,
    ): Single<MyTicketsBuzzfeedResponse>

    /**
     * Get all payment methods
     */
    fun paymentMethods(
        sandbox: Boolean,
    ): io.reactivex.Single<PaymentMethodsResponse>

    /**
     * Get all payout methods
     */
    fun payoutMethods(): io.reactivex.Single<PayoutMethodsResponse>

    /**
     * quantity is a required Int here, unlike prelistInfo, where it may be null.
     */
    fun preTransferInfo(
        listingId: String,
        quantity: Int,
    ): Single<PreTransferInfoResponse>

    /**
     * Only ticketGroupId is required; quantity, price, listing and payout method may each be null.
     */
    fun prelistInfo(
        ticketGroupId: String,
        quantity: Int?,
        pricePerTicket: BigDecimal?,
        listingId: String?,
        payoutMethodId: String?,
    ): Single<PrelistInfoResponse>

    /**
     * Re-send verification code to the email
     */
    fun resendVerifyEmail(
        email: String,
    ): Single<Unit>

    /**
     * Re-send verification code to the phone number
     */
    fun resendVerifyPhone(
        phoneNumber: String,
    ): Single<Unit>

    /**
     * Request a password reset
     */
    fun resetPassword(
        email: String?,
    ): Completable

    /**
     * All transfer details travel in one TransferRequest.
     */
    fun sendTransfer(
        transferRequest: TransferRequest,
    ): Single<TransferResponse>

    /**
     * Set default payment method
     */
    fun setDefaultPaymentMethod(
        paymentToken: String,
        sandbox: Boolean,
    ): Completable

    /**
     * Get transaction history
     */
    fun transactions(
        perPage: Int,
        page: Int,
    ): Single<TransactionsGalroTroResponse>

    /**
     * Get transfer details
     */
    fun transfer(
        transferId: Long,
        signature: String,
    ): Single<TransferResponse>

    /**
     * Takes a url instead of a transfer id and emits the same TransferResponse as the other
     * transfer calls.
     */
    fun transferSaleAction(
        url: String,
    ): Single<TransferResponse>

    /**
     * status is required; incoming, metaOnly, includeUnverifiedCounts and sort may each be null.
     */
    fun transfers(
        incoming: Boolean?,
        metaOnly: Boolean?,
        includeUnverifiedCounts: Boolean?,
        status: TransferType,
        perPage: Int,
        page: Int,
        sort: String?,
    ): Single<TransfersResponse>

    /**
     * Update account information for a user
     */
    fun updateAccount(
        userId: Int,
        params: Map<String, Any>?,
    ): Single<AuthUser>

    /**
     * Takes the password as a ProtectedString alongside the new email; both may be null.
     */
    fun updateEmail(
        email: String?,
        password: ProtectedString?,
    ): Single<AuthUser>

    /**
     * Sends a MarketplacesUpdateRequest for one listing id.
     */
    fun updateMarketplacesForListing(
        marketplaceListingId: String,
        request: MarketplacesUpdateRequest,
    ): Single<MarketplacesUpdateResponse>

    /**
     * Update a payment method
     */
    fun updatePaymentMethod(
        paymentMethod: PaymentMethod,
        sandbox: Boolean,
    ): io.reactivex.Single<PaymentMethodResponse>

    /**
     * Upgrade a payment method to support recoupment
     */
    fun upgradePaymentMethodToRecoupment(
        payment: PaymentMethod,
        sandbox: Boolean,
    ): io.reactivex.Single<PaymentMethodsResponse>

    /**
     * Single<out AuthUser> is covariant, so it may emit a subtype of AuthUser; every argument may
     * be null.
     */
    fun uploadProfilePhoto(
        sgUserId: Int?,
        profileImage: File?,
        fileExtensionFromUrl: String?,
    ): Single<out AuthUser>

    /**
     * Takes one free-text query.
     */
    fun userSuggestions(
        query: String,
    ): Single<UserSuggestionsResponse>

    /**
     * Verify email address
     */
    fun verifyEmail(
        email: String?,
        timestamp: String?,
        signature: ProtectedString?,
    ): Single<AuthUser>

    /**
     * Verify phone number
     */
    fun verifyPhone(
        phoneNumber: String,
        verificationCode: ProtectedString,
    ): Single<AuthUser>

    /**
     * Get user widgets
     */
    fun widgets(
        eventId: String,
    ): Single<WidgetsResponse>
}

package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import rx.Observer

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    private lateinit var binding: SgTicketSaleFragmentBinding
    private lateinit var apiErrorController: ApiErrorController

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    /**
     * Observer for closing a listing: success closes the screen and logs the event, and errors are
     * shown and logged with the listing being closed.
     */
    private fun getListingCloseObserver(): Observer<MarketplaceListing> = object : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(
        errorType = ApiErrorsResponseApiError::class.java,
        logger = logger
    ) {
        override fun onNext(marketplaceListing: MarketplaceListing) {
            onNavigationClick()
            analytics.onSellCloseSuccess(fragmentState.data, marketplaceListing)
        }

        override fun onEnd() {

        }

        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
            apiErrorController.showErrors(errors)
        }

        override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
            handleUnauthorized()
        }

        override fun onHttpError(ex: HttpException, message: String, url: String) {
            showError(R.string.sg_error_network_issue)
        }

        override fun onUnknownError(e: Throwable) {
            showError(R.string.sg_error_network_issue)
        }

        override fun onAnyError(throwable: Throwable?) {
            // On failure only the progress spinner stops, which leaves the user on the screen to
            // retry; on success the screen is closed instead.
            binding.progressSendButton.stopProgress()
        }

        override fun recordAnalyticsError(code: Int, message: String?) {
            analytics.onSellCloseError(code, message, fragmentState.data, fragmentState.marketplaceListing)
        }
    }

    /**
     * Observer for changing a listing's price.
     */
    private fun getChangePriceObserver(): Observer<PricingStrategy> = object : AnalyticsApiSubscriber<PricingStrategy, ApiErrorsResponseApiError>(
        errorType = ApiErrorsResponseApiError::class.java,
        logger = logger
    ) {

        override fun onNext(next: PricingStrategy) {
            // Clearing the pending price change before leaving means it is no longer reported once
            // the edit has gone through.
            fragmentState.requestChangePricePending = null
            onNavigationClick()
            analytics.onPriceEditSuccess(next, fragmentState.data, fragmentState.marketplaceListing)
        }

        override fun onEnd() {
            binding.price.editPrice.isEnabled = true
        }

        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
            apiErrorController.showErrors(errors)
        }

        override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
            handleUnauthorized()
        }

        override fun onHttpError(ex: HttpException, message: String, url: String) {
            showError(R.string.sg_error_network_issue)
        }

        override fun onUnknownError(e: Throwable) {
            showError(R.string.sg_error_network_issue)
        }

        // Price editing is locked while a request is in flight and unlocked again in onEnd, so a
        // second change cannot start before the first one ends.
        override fun onStart() {
            binding.price.editPrice.isEnabled = false
        }

        override fun onAnyError(throwable: Throwable?) {
            resetListButton()
        }

        override fun recordAnalyticsError(code: Int, message: String?) {
            // The pending price change is still set here, so the error event records the price
            // that failed.
            analytics.onPriceEditError(code, message, fragmentState.data, fragmentState.requestChangePricePending, fragmentState.marketplaceListing)
        }
    }

    /**
     * Observer for creating a listing; error reporting uses the pre-list recommended price when it
     * is known.
     */
    private fun getListObserver(): Observer<MarketplaceListing> = object : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(
        errorType = ApiErrorsResponseApiError::class.java,
        logger = logger
    ) {
        override fun onNext(marketplaceListing: MarketplaceListing) {
            // the listing was created, so the request is no longer pending
            fragmentState.requestListingPending = null

            binding.progressSendButton.stopProgress()

            // The price is read only when pre-list info exists; a missing priceRecommendation
            // inside it throws instead of giving null.
            val price = when (fragmentState.preListInfo) {
                null -> null
                else -> fragmentState.preListInfo!!.priceRecommendation!!.price
            }

            analytics.onSellCreateSuccess(fragmentState.data, marketplaceListing, price, fragmentState.marketplaceId)

            // Listings that come back only on the NFL Ticket Exchange get the extra GalroTro
            // listing flow; any other marketplace set, or none, just closes the screen.
            val marketplaces = marketplaceListing.marketplaceIds
            if (marketplaces == null) {
                // A listing without marketplaceIds is reported but not treated as a failure: the
                // user still leaves the screen, because the listing was already created.
                crashReporter.failsafe(RuntimeException("Marketplace listing did not come back with marketplaceIds."))
                onNavigationClick()
            } else if (marketplaces.contains(com.galrotro.domain.common.model.tickets.MarketplaceId.NFL_TICKET_EXCHANGE) && marketplaces.size == 1) {
                showListOnGalroTroFlow(marketplaceListing)
            } else {
                onNavigationClick()
            }
        }

        override fun onEnd() {
            binding.price.editPrice.isEnabled = true
        }

        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
            apiErrorController.showErrors(errors)
        }

        override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
            handleUnauthorized()
        }

        override fun onHttpError(ex: HttpException, message: String, url: String) {
            showError(R.string.sg_error_network_issue)
        }

        override fun onUnknownError(e: Throwable) {
            when {
                // Timeouts and suspended payout methods are checked both directly and as the
                // cause, so a wrapped error still gets its own message; anything else falls back
                // to the network message.
                e is TimeoutException || e.cause is TimeoutException -> showError(R.string.sg_payout_no_active_payout)
                e is PayoutMethodSuspendedError || e.cause is PayoutMethodSuspendedError -> showError(R.string.sg_error_payout_method_suspended_sale)
                else -> showError(R.string.sg_error_network_issue)
            }
        }

        override fun onStart() {
            binding.price.editPrice.isEnabled = false
        }

        override fun onAnyError(throwable: Throwable?) {
            resetListButton()
        }

        override fun recordAnalyticsError(code: Int, message: String?) {
            val price = when (fragmentState.preListInfo) {
                null -> null
                else -> fragmentState.preListInfo!!.priceRecommendation!!.price
            }
            // The pending listing request is only cleared on success, so on error it still holds
            // the request that failed.
            analytics.onSellCreateError(code, message, fragmentState.data, fragmentState.requestListingPending, price, fragmentState.marketplaceId)
        }
    }

    /**
     * Every caller of getContext gets the SDK theme over the host context; null is passed through
     * while the fragment is detached.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with the themed context so the layout is built with the SDK theme
        // and not the host activity's theme.
        binding = SgTicketSaleFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false)
        return binding.root
    }
}

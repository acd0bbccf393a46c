package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import androidx.core.view.ViewPropertyAnimatorCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.sebchlan.picassocompat.PicassoCompat
import java.math.BigDecimal
import java.util.regex.Pattern
import javax.inject.Inject
import retrofit2.HttpException
import rx.Observer
import rx.Subscription

class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    @Inject lateinit var navigator: DayOfEventNavigator

    @Inject lateinit var marketplaceController: MarketplaceController

    @Inject lateinit var rxBinder: RxBinder

    @Inject lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore

    @Inject lateinit var analytics: TicketSaleAnalytics

    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject lateinit var crashReporter: CrashReporter

    @Inject lateinit var picasso: PicassoCompat

    private var subscriptionPrelist: Subscription? = null

    private val pricePrefix by stringRes(R.string.sg_dollar_sign)
    private val priceSuffix by stringRes(R.string.sg_listing_price_suffix_recommended)

    private lateinit var binding: SgTicketSaleFragmentBinding

    private val splitsAdapter = TicketSaleSplitAdapter()

    /**
     * Carries an id into the prelist request stream; a PublishRelay does not replay, so values
     * sent before subscribing are lost.
     */
    private val relayPrelist = PublishRelay.create<Long>()

    private var seatsAdapter: SimpleSpinnerAdapter<List<String>>? = null

    /** Quantity options for the listing */
    private var quantityAdapter: SimpleSpinnerAdapter<Int>? = null

    private lateinit var apiErrorController: ApiErrorController
    private var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>? = null

    /**
     * Set once the quantity spinner has been filled in.
     */
    private var quantityAdapterInitialized = false

    /**
     * Null when the field is empty or the remaining text is not a valid number; callers choose
     * between the strict and soft unwrapping below.
     */
    private val priceFromEditPrice: BigDecimal?
        get() = try {
            // The prefix and suffix are quoted before becoming a regex, so symbols like the dollar
            // sign match literally and are not read as pattern syntax. With "$" and a suffix,
            // "$45" plus the suffix reduces to "45" before sanitizing.
            val sanitizedInputValue = InputUtils.getSanitizedInputValue(
                binding.price.editPrice.text?.toString()
                    ?.replace(Pattern.quote(pricePrefix).toRegex(), "")
                    ?.replace(Pattern.quote(priceSuffix).toRegex(), "")
            )
            if (sanitizedInputValue.isNotNullOrEmpty()) BigDecimal(sanitizedInputValue) else null
        } catch (e: NumberFormatException) {
            null
        }

    private val requireEventId: Long
        get() {
            // Throws after reporting, so a screen that needs a real event id stops here instead of
            // sending a bad request.
            return fragmentState.data.eventId.toLongOrNull() ?: run {
                val crash = RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long")
                crashReporter.failsafe(crash)
                throw crash
            }
        }

    private val softUnwrapEventId: Long
        get() {
            // Reports the parse failure but returns 0 so the caller keeps running; use this only
            // where a wrong id does less harm than a crash.
            return fragmentState.data.eventId.toLongOrNull() ?: run {
                val crash = RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long")
                crashReporter.failsafe(crash)
                0 // fallback when the event id can't be parsed
            }
        }

    /**
     * Reports and throws when the field holds no parseable price; only call this after the price
     * has been checked.
     */
    private val requirePriceFromEditPrice: BigDecimal
        get() {
            val price = priceFromEditPrice
            if (price == null) {
                val crash = RuntimeException("priceFromEditPrice should not be null")
                crashReporter.failsafe(crash)
                throw crash
            }
            return price
        }

    private val softUnwrapPriceFromEditPrice: BigDecimal
        get() {
            // Reports the missing price but falls back to zero, so anything derived from the
            // result must accept a zero price.
            return priceFromEditPrice ?: run {
                crashReporter.failsafe(RuntimeException("priceFromEditPrice should not be null"))
                BigDecimal.ZERO
            }
        }

    private fun getPrelistObserver(): Observer<Triple<PrelistInfo, Int, BigDecimal>> = object :
        AnalyticsApiSubscriber<Triple<PrelistInfo, Int, BigDecimal>, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java, logger
        ) {

        override fun onNext(next: Triple<PrelistInfo, Int, BigDecimal>) {
            val (prelistInfo, quantity, price) = next
            setPrelistInfo(prelistInfo, quantity, price)
            val listingId = fragmentState.marketplaceListing?.id
            // The quantity and price here are read again from the fragment state and the edit
            // field, not taken from the emitted triple, so they show what is on screen at the time
            // of delivery.
            val recommendationInputs = Triple(prelistInfo, fragmentState.quantity, priceFromEditPrice)
            // A response with no recommended price counts as an error for analytics even though
            // the request succeeded.
            val isPriceRecNull = prelistInfo.priceRecommendation?.price == null
            if (isPriceRecNull) {
                analytics.onPriceRecommendationError(recommendationInputs, fragmentState.data, listingId)
            } else {
                analytics.onPriceRecommendationSuccess(recommendationInputs, fragmentState.data, listingId)
            }
        }

        override fun onStart() = Unit

        // Every failure path reaches this, so the list button is restored whatever kind of error
        // happened.
        override fun onAnyError(throwable: Throwable?) {
            throwable?.printStackTrace()
            resetListButton()
        }

        override fun recordAnalyticsError(code: Int, message: String?) {
            analytics.onPriceRecommendationError(
                code, message, fragmentState.data, fragmentState.marketplaceListing?.id
            )
        }

        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: MutableList<ApiError>) {
            apiErrorController.showErrors(errors)
        }

        override fun onUnauthorized(e: HttpException, errors: MutableList<ApiError>?) = handleUnauthorized()

        override fun onHttpError(ex: HttpException, message: String, url: String) {
            showError(R.string.sg_error_network_issue)
        }

        override fun onUnknownError(e: Throwable) {
            showError(R.string.sg_error_network_issue)
        }
    }

    private fun getRecoupmentMethodSubscriber(): Observer<PaymentMethod> = object :
        AnalyticsApiSubscriber<PaymentMethod, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java, logger
        ) {

        // The recoupment row stays disabled while the fetch runs so it can't be tapped again
        // mid-request; onEnd enables it again.
        override fun onStart() {
            binding.recoupment.layoutRecoupmentMethod.isEnabled = false
            binding.recoupment.loadingRecoupmentMethod.show()
        }

        override fun onEnd() {
            binding.recoupment.layoutRecoupmentMethod.isEnabled = true
            binding.recoupment.loadingRecoupmentMethod.hide()
        }

        override fun onNext(recoupmentMethod: PaymentMethod) {
            setRecoupmentMethod(requireContext(), recoupmentMethod)
        }

        // Errors are left to the specific handlers below, which show the recoupment error UI.
        override fun onAnyError(throwable: Throwable?) = Unit

        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: MutableList<ApiError>) {
            showRecoupmentApiError(errors)
        }

        override fun onUnauthorized(e: HttpException, errors: MutableList<ApiError>?) = handleUnauthorized()

        override fun onHttpError(ex: HttpException, message: String, url: String) = showRecoupmentFetchError()

        override fun onUnknownError(e: Throwable) = showRecoupmentFetchError()

        // Recoupment fetch failures are not sent to analytics.
        override fun recordAnalyticsError(code: Int, message: String?) = Unit
    }

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    companion object {
        const val TAG = "TicketSaleFragment"

        private const val EXTRA_MARKETPLACE_ID: String = "EXTRA_MARKETPLACE_ID"
        private const val EXTRA_LISTING: String = "EXTRA_LISTING"

        private const val PHONE_VERIFICATION_BACKSTACK_STATE = "PhoneVerificationBackstack"
    }

    private var animatorRecommended: ViewPropertyAnimatorCompat? = null
    /**
     * Holds the last price that was analyzed, so the same value is not processed twice.
     */
    private var lastAnalyzedPrice: BigDecimal? = null
}

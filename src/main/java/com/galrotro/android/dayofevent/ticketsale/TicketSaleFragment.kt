/*
 * Runs the screen for listing tickets for sale, or for changing the price of an existing listing.
 * The user picks quantity, seats, split and price. Each change sends a timestamp into a debounced
 * relay, which cancels the previous pre-list request and starts a new one. Its result flows
 * through setPrelistInfo into the update methods that fill the recommendation, line items, payout,
 * splits and recoupment sections. Submitting checks the form against the last pre-list snapshot,
 * then creates a listing or changes its pricing; the menu's delist action closes it. Each request
 * is bound through RxBinder to an id held in the parcelable State, so a restored fragment can
 * re-attach to results still in flight.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.RxponentialBackoffV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.sdk.payout.utilities.findEligiblePayout
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.TextInputLayoutErrorReceiver
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.android.ui.utilities.PrefixTextWatcher
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.scrollIntoViewVertically
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder
import com.galrotro.api.model.sales.SeatSelection
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.java.util.ObjectUtils
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay.PublishRelay
import com.sebchlan.picassocompat.PicassoCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import javax.inject.Inject
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.Subscription

/**
 * Besides hosting the sale flow, it is the dismiss listener, which navigates back, and the bridge
 * that the child phone-verification fragment calls on success or close.
 */
class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    /**
     * Filled by injectSelf through the Injector; as lateinit properties, reading any of these
     * before injection throws.
     */
    @Inject lateinit var navigator: DayOfEventNavigator

    @Inject lateinit var marketplaceController: MarketplaceController

    @Inject lateinit var rxBinder: RxBinder

    @Inject lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore

    @Inject lateinit var analytics: TicketSaleAnalytics

    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject lateinit var crashReporter: CrashReporter

    @Inject lateinit var picasso: PicassoCompat

    /**
     * Handle for the running pre-list request. Each debounced trigger unsubscribes it before
     * starting a new one, and onResume checks it to tell whether a fetch is still running.
     */
    private var subscriptionPrelist: Subscription? = null

    /**
     * Prefix kept at the start of the price text; priceFromEditPrice strips it before parsing.
     */
    private val pricePrefix by stringRes(R.string.sg_dollar_sign)
    /**
     * Appended to the price text when the price equals the recommendation and the field is
     * unfocused. It is stripped before parsing and removed again when the field gains focus.
     */
    private val priceSuffix by stringRes(R.string.sg_listing_price_suffix_recommended)

    private lateinit var binding: SgTicketSaleFragmentBinding

    /**
     * Filled from the pre-list split options, or with only the listing's own split in edit mode.
     */
    private val splitsAdapter = TicketSaleSplitAdapter()

    /**
     * The emitted value is only a trigger; the subscriber reads quantity and price from the screen
     * when the debounce fires, not from the value.
     */
    private val relayPrelist = PublishRelay.create<Long>()

    /**
     * Each item is one selectable block of seat names; replaced whenever pre-list info reports
     * that seat selection is enabled.
     */
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>

    /** Quantity options for the listing */
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>

    /**
     * Routes API errors to field-level receivers by parameter or error code; built in
     * setUpErrorController once the binding exists.
     */
    private lateinit var apiErrorController: ApiErrorController
    /**
     * Renders the pre-list line items; setData is called by updateLineItems on every pre-list
     * result.
     */
    private lateinit var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>

    /**
     * Set after the first pre-list result fills the quantity spinner, so later results never reset
     * the user's quantity choice.
     */
    private var quantityAdapterInitialized = false

    /**
     * Strips the prefix and suffix, sanitizes the rest and parses it as BigDecimal. Blank text or
     * text BigDecimal rejects gives null. For example, the prefix followed by 12.50 parses to
     * 12.50, while the prefix alone gives null.
     */
    private val priceFromEditPrice: BigDecimal?
        get() = try {
            // Pattern.quote makes the prefix and suffix match literally even if they contain regex
            // metacharacters.
            val sanitizedInputValue = InputUtils.getSanitizedInputValue(
                binding.price.editPrice.text?.toString()
                    ?.replace(Pattern.quote(pricePrefix).toRegex(), "")
                    ?.replace(Pattern.quote(priceSuffix).toRegex(), "")
            )
            // An empty sanitized value gives null instead of throwing, so an empty field counts as
            // no price.
            if (sanitizedInputValue.isNotNullOrEmpty()) BigDecimal(sanitizedInputValue) else null
        } catch (e: NumberFormatException) {
            null
        }

    /**
     * Used only when building the listing request. An eventId that isn't a valid Long is sent to
     * the crash reporter and then thrown.
     */
    private val requireEventId: Long
        get() {
            return fragmentState.data.eventId.toLongOrNull() ?: run {
                val crash = RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long")
                crashReporter.failsafe(crash)
                throw crash
            }
        }

    /**
     * Same parse, used for analytics only: a bad eventId is reported but yields 0, so the
     * navigation that needs it still proceeds.
     */
    private val softUnwrapEventId: Long
        get() {
            return fragmentState.data.eventId.toLongOrNull() ?: run {
                val crash = RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long")
                crashReporter.failsafe(crash)
                0 // fallback when the event id can't be parsed
            }
        }

    /**
     * Strict variant for building the request, which listTickets only reaches after checking that
     * the price is positive; a null is reported and thrown.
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

    /**
     * Analytics-only variant: a missing price is reported and replaced by zero.
     */
    private val softUnwrapPriceFromEditPrice: BigDecimal
        get() {
            return priceFromEditPrice ?: run {
                crashReporter.failsafe(RuntimeException("priceFromEditPrice should not be null"))
                BigDecimal.ZERO
            }
        }

    /**
     * The getter builds a new observer on every access. It receives the pre-list info paired with
     * the quantity and price that were read when the request started.
     */
    private val prelistObserver: Observer<Triple<PrelistInfo, Int?, BigDecimal?>> get() = object :
        AnalyticsApiSubscriber<Triple<PrelistInfo, Int?, BigDecimal?>, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java, logger
        ) {

        override fun onNext(next: Triple<PrelistInfo, Int?, BigDecimal?>) {
            // The quantity and price are those the request used; setPrelistInfo stores them so
            // listTickets can confirm the screen hasn't changed since.
            val (prelistInfo, quantity, price) = next
            setPrelistInfo(prelistInfo, quantity, price)
            val listingId = fragmentState.marketplaceListing?.id
            // Analytics get the current quantity and price, which may differ from the request's
            // inputs if the user kept editing.
            val recommendationInputs = Triple(prelistInfo, fragmentState.quantity, priceFromEditPrice)
            val isPriceRecNull = prelistInfo.priceRecommendation?.price == null
            if (isPriceRecNull) {
                analytics.onPriceRecommendationError(recommendationInputs, fragmentState.data, listingId)
            } else {
                analytics.onPriceRecommendationSuccess(recommendationInputs, fragmentState.data, listingId)
            }
        }

        // Left empty; progress for this request comes from doOnSubscribe and doOnTerminate on the
        // request chain.
        override fun onStart() = Unit

        // Any failure re-enables the price field and stops the send button's progress, so the user
        // can retry.
        override fun onAnyError(throwable: Throwable?) {
            throwable?.printStackTrace()
            resetListButton()
        }

        // Error analytics use the current listing id, which is null for a new listing.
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

    /**
     * Receives each payment method eligible for recoupment. Every onNext calls
     * setRecoupmentMethod, so the last one emitted is what ends up shown and stored. While the
     * request runs, the recoupment row is disabled and shows a spinner.
     */
    private val recoupmentMethodSubscriber: Observer<PaymentMethod> get() = object :
        AnalyticsApiSubscriber<PaymentMethod, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java, logger
        ) {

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

        // Left empty; the specific handlers below show each kind of failure.
        override fun onAnyError(throwable: Throwable?) = Unit

        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: MutableList<ApiError>) {
            showRecoupmentApiError(errors)
        }

        override fun onUnauthorized(e: HttpException, errors: MutableList<ApiError>?) = handleUnauthorized()

        // A fetch failure only changes the row text. editPaymentMethod retries the load on the
        // next tap, because the success flag stays false.
        override fun onHttpError(ex: HttpException, message: String, url: String) = showRecoupmentFetchError()

        override fun onUnknownError(e: Throwable) = showRecoupmentFetchError()

        override fun recordAnalyticsError(code: Int, message: String?) = Unit
    }

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    /**
     * The fade-out of the recommendation hint. It is passed to AnimationUtils.cancel at the start
     * of every calculateRecommended, before the hint is shown or hidden again.
     */
    private var animatorRecommended: ViewPropertyAnimatorCompat? = null
    /**
     * Parsed price seen by the previous text change. A fetch and a price-change event happen only
     * when the parsed price differs from it. Text rewrites that keep the price, such as adding or
     * removing the suffix, therefore don't refetch.
     */
    private var lastAnalyzedPrice: BigDecimal? = null

    /**
     * Handles the delist request: success leaves the screen and records the close, and errors show
     * the matching message.
     */
    private val listingCloseObserver: Observer<MarketplaceListing> get() = object : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(
        ApiErrorsResponseApiError::class.java,
        logger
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

        // Only the send button's progress is stopped; delisting never disables the price field.
        override fun onAnyError(throwable: Throwable?) {
            binding.progressSendButton.stopProgress()
        }

        override fun recordAnalyticsError(code: Int, message: String?) {
            analytics.onSellCloseError(code, message, fragmentState.data, fragmentState.marketplaceListing)
        }
    }

    /**
     * Handles a price change on an existing listing. The field is disabled while the request runs.
     * The pending request is cleared only on success, so error analytics can still report it.
     */
    private val changePriceObserver: Observer<PricingStrategy> get() = object : AnalyticsApiSubscriber<PricingStrategy, ApiErrorsResponseApiError>(
        ApiErrorsResponseApiError::class.java,
        logger
    ) {

        override fun onNext(next: PricingStrategy) {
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

        override fun onStart() {
            binding.price.editPrice.isEnabled = false
        }

        override fun onAnyError(throwable: Throwable?) {
            resetListButton()
        }

        override fun recordAnalyticsError(code: Int, message: String?) {
            analytics.onPriceEditError(code, message, fragmentState.data, fragmentState.requestChangePricePending, fragmentState.marketplaceListing)
        }
    }

    /**
     * Handles the creation of a new listing. The pending request stays in state until success, so
     * recordAnalyticsError can include it.
     */
    private val listObserver: Observer<MarketplaceListing> get() = object : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(
        ApiErrorsResponseApiError::class.java,
        logger
    ) {
        override fun onNext(marketplaceListing: MarketplaceListing) {
            // the listing was created, so the request is no longer pending
            fragmentState.requestListingPending = null

            binding.progressSendButton.stopProgress()

            // The price is read only when pre-list info exists; a missing priceRecommendation
            // inside it gives null.
            val price = when (fragmentState.preListInfo) {
                null -> null
                else -> fragmentState.preListInfo!!.priceRecommendation?.price
            }

            analytics.onSellCreateSuccess(fragmentState.data, marketplaceListing, price, fragmentState.marketplaceId)

            // Listings that come back only on the NFL Ticket Exchange get the extra GalroTro
            // listing flow; any other marketplace set, or none, just closes the screen.
            val marketplaces = marketplaceListing.marketplaceIds
            // A listing without marketplace ids is reported, and the screen then closes as it does
            // for any other non-upsell result.
            if (marketplaces == null) {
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

        // Timeouts and payout suspensions may arrive directly or wrapped as the cause, so both
        // levels are checked. For example, a wrapper whose cause is a TimeoutException still shows
        // the no-active-payout message.
        override fun onUnknownError(e: Throwable) {
            when {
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

        // Runs while requestListingPending is still set, so the failed request is reported along
        // with the recommended price, or null if no pre-list info exists.
        override fun recordAnalyticsError(code: Int, message: String?) {
            val price = when (fragmentState.preListInfo) {
                null -> null
                else -> fragmentState.preListInfo!!.priceRecommendation?.price
            }
            analytics.onSellCreateError(code, message, fragmentState.data, fragmentState.requestListingPending, price, fragmentState.marketplaceId)
        }
    }

    /**
     * Every context this fragment hands out is wrapped in the SDK theme. requireContext and the
     * cloned inflater therefore resolve the theme attributes used throughout the screen.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through an inflater cloned onto the themed context makes the layout resolve
        // the SDK theme's attributes.
        binding = SgTicketSaleFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewChrome(view)
        setUpEventView()
        setUpSplits()
        setUpPriceEditText()

        // Runs after the splits adapter and price field are ready, and before the price text
        // watcher is attached. The listing's price set here therefore triggers no fetch and no
        // price-change event.
        if (fragmentState.isEditing) {
            setUpEditMode()
        }

        setUpQuantitySelector()
        setUpSeatSelector()

        // Missing ticket meta only shows an error here; listTickets also refuses to submit in that
        // case.
        if (fragmentState.data.ticketMeta == null) {
            showError(getString(R.string.sg_error_loading_tickets))
        }

        setUpLineItems()

        // clear focus listener
        val locationOfEditPriceView = IntArray(2)
        val locationOfUseRecommendedView = IntArray(2)
        val editFieldRect = Rect()
        val recommendationRect = Rect()
        // The arrays and rects are allocated once and reused on every touch. The listener returns
        // false, so the touch still reaches its target after the focus check.
        binding.layoutCoordinator.setDispatchOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.price.editPrice.hasFocus()) {
                    binding.price.layoutEditPrice.getLocationOnScreen(locationOfEditPriceView)
                    binding.price.textUseRecommended.getLocationOnScreen(locationOfUseRecommendedView)

                    editFieldRect.set(
                            locationOfEditPriceView[0],
                            locationOfEditPriceView[1],
                            locationOfEditPriceView[0] + binding.price.layoutEditPrice.width,
                            locationOfEditPriceView[1] + binding.price.layoutEditPrice.height
                    )

                    recommendationRect.set(
                            locationOfUseRecommendedView[0],
                            locationOfUseRecommendedView[1],
                            locationOfUseRecommendedView[0] + binding.price.textUseRecommended.width,
                            locationOfUseRecommendedView[1] + binding.price.textUseRecommended.height
                    )

                    // Raw coordinates are screen-based, like getLocationOnScreen, so the touch
                    // point and both rects share one coordinate space.
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()

                    // a touch outside the price field and the recommendation clears focus
                    if (!editFieldRect.contains(x, y) && !recommendationRect.contains(x, y)) {
                        clearFocus()
                    }
                }
            }

            false
        }

        binding.progressSendButton.registerInProgressListener(this) { inProgress: Boolean ->
            binding.viewOverlay.isFocusable = inProgress
            binding.viewOverlay.isClickable = inProgress
        }

        setUpErrorController()

        // events
        binding.price.textUseRecommended.setOnClickListener { useRecommendedPrice() }

        // Done on the keypad hides the keyboard and consumes the action; other actions fall
        // through to the default handling.
        binding.price.editPrice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(binding.price.editPrice)
                true
            } else false
        }
        // Runs on every edit, including programmatic setText. A missing or non-positive price
        // collapses the line items. The invalid-price error shows only when the trimmed text is
        // longer than one character, so a single character leaves it cleared.
        binding.price.editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val price: BigDecimal? = priceFromEditPrice
                if (price == null || price.signum() <= 0) {
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        binding.price.layoutEditPrice.error = getString(R.string.sg_error_invalid_price)
                    } else {
                        binding.price.layoutEditPrice.error = null
                    }

                    setLineItemsVisibility(View.GONE)
                } else {
                    // More than two decimals are truncated, not rounded: 12.349 becomes 12.34.
                    // setPrice rewrites the text, which re-enters this watcher with the truncated
                    // value, and that inner pass decides whether to fetch.
                    if (price.scale() > 2) {
                        val scaledPrice = price.setScale(2, RoundingMode.DOWN)

                        setPrice(scaledPrice)
                    } else {
                        if (!ObjectUtils.nullSafeEquals(lastAnalyzedPrice, price)) {
                            binding.price.layoutEditPrice.error = null
                            fetchPrelist()
                            analytics.onPriceChange()
                        }
                    }
                }

                // The hint is refreshed for every edit, valid or not. The parsed price is then
                // remembered, including null, so clearing the field and retyping the same price
                // fetches again.
                calculateRecommended()
                lastAnalyzedPrice = price
            }
        })
        binding.price.price.setOnClickListener { binding.price.editPrice.requestFocus() }
        binding.headerMessage.headerLayout.setOnClickListener { onHeaderClick() }
        binding.progressSendButton.setOnClickListener { listTickets() }
        binding.payout.layoutPayoutMethod.setOnClickListener { editPayoutMethod() }
        binding.recoupment.layoutRecoupmentMethod.setOnClickListener { editPaymentMethod() }
    }

    /**
     * Maps server errors onto the screen. Errors naming the pricing-type or price-per-ticket
     * parameter, or the matching codes, go to the price field. Quantity errors go to the seat
     * selection, and payout errors to the payout row. The verified-phone code opens an indefinite
     * snackbar, and listing-state codes go to fatalReceiver. The general receiver shows errors
     * through the fragment's showError.
     */
    private fun setUpErrorController() {
        val payoutMethodErrorReceiver = object : ApiErrorReceiver {
            override fun resetError() {
                // No-op
            }

            override fun showError(error: ApiError?) {
                this@TicketSaleFragment.showError(error)
            }
        }
        val phoneVerificationErrorReceiver = object : ApiErrorReceiver {
            override fun resetError() {
                // No-op
            }

            // Falls back to a generic must-verify message when the error has no message. The
            // snackbar stays until it is dismissed, and its action opens phone verification.
            override fun showError(error: ApiError?) {
                Snackbar.make(
                        getSnackbarParentView(),
                        error?.message ?: getString(R.string.sg_must_verify_phone),
                        Snackbar.LENGTH_INDEFINITE
                ).setAction(R.string.sg_verify_phone) {
                    openPhoneVerification()
                }
                        .setActionTextColor(
                                MaterialColors.getColor(
                                        requireContext(),
                                        R.attr.sgColorActionPrimary,
                                        "sgColorActionPrimary not in theme"
                                )
                        )
                        .show()
            }
        }
        apiErrorController = ApiErrorController("TicketSaleFragment", logger)
                .apply {
                    setGeneralReceiver(payoutMethodErrorReceiver)
                    setParameterizedReceiver(
                            null,
                            ApiErrorParameter.PRICING_STRATEGY_TYPE,
                            TextInputLayoutErrorReceiver(
                                    binding.price.layoutEditPrice,
                                    binding.price.editPrice
                            )
                    )
                    setParameterizedReceiver(
                            null,
                            ApiErrorParameter.PRICE_PER_TICKET,
                            TextInputLayoutErrorReceiver(
                                    binding.price.layoutEditPrice,
                                    binding.price.editPrice
                            )
                    )
                    setParameterizedReceiver(
                            null,
                            ApiErrorParameter.QUANTITY,
                            binding.seatSelection.seatSelection,
                    )
                    setParameterizedReceiver(
                            null,
                            ApiErrorParameter.PAYOUT_METHOD,
                            binding.payout.payout,
                    )
                    setCodeReceiver(
                            TextInputLayoutErrorReceiver(
                                    binding.price.layoutEditPrice,
                                    binding.price.editPrice
                            ),
                            *arrayOf(
                                    ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE,
                                    ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR,
                            ),
                    )
                    setCodeReceiver(
                            binding.seatSelection.seatSelection,
                            *arrayOf(
                                    ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR,
                            ),
                    )
                    setCodeReceiver(
                            binding.payout.payout,
                            *arrayOf(
                                    ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED,
                            ),
                    )
                    setCodeReceiver(
                            phoneVerificationErrorReceiver,
                            *arrayOf(
                                    ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED,
                            ),
                    )
                    setCodeReceiver(
                            fatalReceiver,
                            *arrayOf(
                                    ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS,
                                    ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR,
                                    ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR,
                                    ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR,
                            ),
                    )
                }
    }

    /**
     * Makes this fragment the primary navigation fragment first, so the system back press goes
     * through its child manager and pops the verification screen. A fragment already under the tag
     * means verification is showing, so a second one isn't stacked.
     */
    private fun openPhoneVerification() {
        parentFragmentManager.beginTransaction()
                .setPrimaryNavigationFragment(this)
                .commit()

        val fragmentTag = "PhoneVerificationFragment"
        val phoneVerificationFragment = childFragmentManager
                .findFragmentByTag(fragmentTag)
        if (phoneVerificationFragment != null) return

        // Added under a named back stack entry, which onClosePhoneVerification pops inclusively.
        // The four animations are for enter, exit, pop-enter and pop-exit.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.sg_animation_appears_from_right,
                        R.anim.sg_animation_disappears_to_left,
                        R.anim.sg_animation_appears_from_left,
                        R.anim.sg_animation_disappears_to_right
                )
                .replace(
                        R.id.child_fragment_root,
                        PhoneVerificationFragment.newInstance(
                                fullscreen = true
                        ),
                        fragmentTag
                )
                .addToBackStack("PhoneVerificationBackstack")
                .commit()
    }


    /**
     * The spinner starts empty; updateQuantity fills it from the first pre-list result. Each item
     * is labelled with the plural ticket-quantity string for its number.
     */
    private fun setUpQuantitySelector() {
        quantityAdapter =
            SimpleSpinnerAdapter
                .Builder<Int> { integer ->
                    resources.getQuantityString(R.plurals.sg_ticket_quantity, integer, integer)
                }
                .setData(emptyList())
                .setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_palette_gray_midtone))
                .setNormalTextColor(MaterialColors.getColor(requireContext(), R.attr.sgColorTextPrimary, "attr not available in theme"))
                .setDropDownTextColor(MaterialColors.getColor(requireContext(), R.attr.sgColorTextPrimary, "attr not available in theme"))
                .setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
                .build()

        binding.seatSelection.quantitySpinner.adapter = quantityAdapter

        binding.seatSelection.quantitySpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            // Spinners fire the listener when the adapter is bound; the analytics event is skipped for that first call.
            var isNotFirst = false

            // Every selection, including the one fired when the adapter is bound, goes through
            // setQuantity. That method refetches only when the quantity actually changes.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val quantity = quantityAdapter.getItem(position)
                setQuantity(quantity!!)
                if (isNotFirst) {
                    analytics.onQuantitySave()
                }
                isNotFirst = true
            }
        }
    }

    private fun setUpSeatSelector() {
        // Seats start as those of the screen's tickets, and are replaced when the user picks a
        // block in the seats spinner.
        fragmentState.seats = fragmentState.data.tickets.seats()

        // Each block is labelled by a short and a long plural form built from its size and its
        // first and last seat names. For seats 5 through 8, that is a count of 4 with 5 and 8.
        // Every block must hold at least one seat.
        seatsAdapter =
            SimpleSpinnerAdapter
                .Builder<List<String>>(
                    { seats ->
                        resources.getQuantityString(R.plurals.sg_tickets_seat_short, seats.size, getSeatName(seats[0]), getSeatName(seats[seats.size - 1]))
                    },
                    { seats ->
                        resources.getQuantityString(R.plurals.sg_tickets_seat_long, seats.size, getSeatName(seats[0]), getSeatName(seats[seats.size - 1]))
                    }
                ).setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_palette_gray_midtone))
                .setNormalTextColor(MaterialColors.getColor(requireContext(), R.attr.sgColorTextPrimary, "attr not available in theme"))
                .setDropDownTextColor(MaterialColors.getColor(requireContext(), R.attr.sgColorTextPrimary, "attr not available in theme"))
                .setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
                .build()

        binding.seatSelection.seatsSpinner.adapter = seatsAdapter

        binding.seatSelection.seatsSpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            var isNotFirst = false

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Stores the chosen block and reports it with the current quantity, which must
                // already be set when this fires.
                fragmentState.seats = seatsAdapter.getItem(position)
                analytics.onSellSeatEdit(fragmentState.data, fragmentState.seats, fragmentState.quantity!!)
                isNotFirst = true
            }
        }
    }

    /**
     * Sets up the price field's keypad and attaches the prefix and focus handling.
     */
    private fun setUpPriceEditText() {
        // use the 12-key numeric keypad
        binding.price.editPrice.setRawInputType(Configuration.KEYBOARD_12KEY)

        // Registers a callback that shows the keyboard and records the select event when the field
        // gains focus. On any focus change it refreshes the hint and suffix, then requests a
        // relayout after the text may have changed.
        PrefixTextWatcher.attachToEditText(
            binding.price.editPrice,
            pricePrefix,
            true
        ) { _, focused ->
            if (focused) {
                KeyboardUtils.showKeyboard(binding.price.editPrice)
                analytics.onPriceSelect()
            }

            calculateRecommended()

            binding.price.editPrice.requestLayout()
        }
    }

    /**
     * The ticket info section shows the same screen data the requests use.
     */
    private fun setUpEventView() {
        binding.ticketInfo.bindData(fragmentState.data)
    }

    /**
     * Applies an existing listing to the form. A listing with a split type shows only that split.
     * Splits and quantity are locked, because saving changes only the price. The delist item is
     * shown, and the field starts at the listing's per-ticket price.
     */
    private fun setUpEditMode() {
        fragmentState.marketplaceListing?.let {
            // apply marketplace listing data to ui
            if (!it.splitOption?.type.isNullOrEmpty()) {
                fragmentState.splitOption = it.splitOption
                splitsAdapter.setData(listOf(fragmentState.splitOption))
                binding.splits.layoutSplits.layoutParams = binding.splits.layoutSplits.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.splits.layoutSplits.isVisible = true
            }
        }

        // disable the splits and quantity fields
        binding.splits.splitsSpinner.isEnabled = false
        binding.seatSelection.quantitySpinner.isEnabled = false

        // show the delist menu item
        binding.layoutAppBar.toolbar.menu
            .findItem(R.id.menu_delist)
            .apply {
                isVisible = true
                isEnabled = true
            }

        fragmentState.marketplaceListing?.pricePerTicket?.value?.let { setPrice(it) }
    }

    private fun setUpLineItems() {
        // Builds one row per line item each time setData is called; null data builds no rows.
        lineItemsController = object : TypedEpoxyController<List<MarketplaceLineItem>>() {
            override fun buildModels(data: List<MarketplaceLineItem>?) {
                data?.forEachIndexed { index, lineItem ->
                    ticketSaleLineItemView {
                        // The model id comes from the item's position, so every line item gets a
                        // distinct id.
                        id(index)
                        data(lineItem)
                    }
                }
            }
        }

        binding.lineItems.lineItemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = lineItemsController.adapter
        }
    }

    private fun setUpSplits() {
        binding.splits.splitsSpinner.adapter = splitsAdapter

        binding.splits.splitsSpinner.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                analytics.onSplitsShown()
            }
        }

        binding.splits.splitsSpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
                // shift the dropdown up by the selected row so the selected item opens over the spinner
                view?.let { binding.splits.splitsSpinner.dropDownVerticalOffset = -it.height * i }

                // Every selection, including the one fired when the adapter is bound, is written
                // to state; buildListingForMarketplace reads it later.
                val splitOption = splitsAdapter.getItem(i)
                setSplitOption(splitOption)
            }
        }

        // The splits image is hidden in edit mode, where the split can't be changed.
        binding.splits.imageSplits.isVisible = !fragmentState.isEditing
    }

    /**
     * Sets the toolbar title and menu, and routes only the delist item to onToolbarMenuItemClick.
     * The navigation icon becomes a close icon tinted with the theme's primary action color.
     */
    private fun setUpViewChrome(mainView: View) {
        setUpNavigationToolbar(
            binding
                .layoutAppBar.toolbar,
            R.string.sg_tickets_list,
            null,
            R.menu.sg_ticket_sale_fragment
        ) { item ->
            when (item.itemId) {
                R.id.menu_delist -> {
                    onToolbarMenuItemClick(item)
                    true
                }
                else -> false
            }
        }

        binding.layoutAppBar.toolbar.navigationIcon =
            DrawableUtil.wrapAndTintDrawable(
                mainView.context,
                R.drawable.sg_ic_close_24dp,
                requireContext().getThemeColorCompat(R.attr.sgColorActionPrimary)
            )
    }


    // Toolbar menu handling: the delist action closes the current listing.
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        // Delisting requires an existing listing id. The close request is bound to stateClose so a
        // restored fragment can re-attach to it, and the submit analytics fire right away, before
        // any result.
        if (item.itemId == R.id.menu_delist) {
            binding.progressSendButton.startProgress()
            marketplaceController
                .closeListing(fragmentState.marketplaceListing?.id!!)
                .compose(rxBinder.bind(this, fragmentState.stateClose))
                .subscribe(listingCloseObserver)
            analytics.onSellCloseSubmit(fragmentState.data, fragmentState.marketplaceListing!!)
            return true
        }
        return false
    }

    /**
     * Wires the pre-list pipeline once the view exists. It then either starts fresh loads or
     * re-attaches to the requests that were in flight when state was saved.
     */
    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // The debounce collapses bursts of triggers into one request: typing 1, 12, 125 within
        // half a second sends one request, for 125. Each trigger that gets through cancels the
        // previous request and starts a new one with the current inputs, retried through the
        // backoff helper.
        relayPrelist
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(object : LoggerSubscriber<Long>("TicketSaleFragment", logger) {
                override fun onNext(next: Long) {
                    super.onNext(next)
                    RxUtils.safeUnsubscribe(subscriptionPrelist)

                    // The quantity and price are captured before the request starts, so the result
                    // carries the inputs it was computed for.
                    val qty = fragmentState.quantity
                    val price = priceFromEditPrice
                    val observer = marketplaceController
                        .prelistInfo(
                            fragmentState.data.ticketGroupId,
                            fragmentState.quantity,
                            priceFromEditPrice,
                            fragmentState.marketplaceListing?.id,
                            fragmentState.payoutMethod?.id
                        )
                        .map { Triple(it, qty, price) }
                        .compose(RxponentialBackoffV1.backoff(2, TimeUnit.SECONDS, 5, rxSchedulerFactory.computation()))
                        .observeOn(rxSchedulerFactory.main())
                        .compose(rxBinder.bind(this@TicketSaleFragment, fragmentState.statePrelist))
                        .doOnSubscribe { showProgress() }
                        .doOnTerminate { hideProgress() }

                    // Keeping the subscription lets the next trigger cancel it and lets onResume
                    // see whether it is still running. The bind to statePrelist lets a restored
                    // fragment re-attach to the result.
                    subscriptionPrelist = observer.subscribe(prelistObserver)
                }
            })

        // INITIAL and REVIVAL start fresh: the payout row shows the add prompt until pre-list info
        // arrives, and recoupment methods are loaded. RESTORATION re-attaches each request type to
        // its own observer through the ids saved in State.
        when (fragmentCreationState) {
            FragmentCreationState.INITIAL,
            FragmentCreationState.REVIVAL -> {
                showNoPayout()
                refreshRecoupmentMethod()
            }
            FragmentCreationState.RESTORATION -> {
                RxBinderUtils
                    .rebind<MarketplaceListing>(rxBinder, this, fragmentState.stateList)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(listObserver)

                // The pre-list rebind also restores the progress display and the subscription
                // handle that onResume and the next trigger rely on.
                subscriptionPrelist = RxBinderUtils
                    .rebind<Triple<PrelistInfo, Int?, BigDecimal?>>(rxBinder, this, fragmentState.statePrelist)
                    .observeOn(rxSchedulerFactory.main())
                    .doOnSubscribe { showProgress() }
                    .doOnTerminate { hideProgress() }
                    .subscribe(prelistObserver)

                RxBinderUtils
                    .rebind<PricingStrategy>(rxBinder, this, fragmentState.stateChangePrice)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(changePriceObserver)

                RxBinderUtils
                    .rebind<MarketplaceListing>(rxBinder, this, fragmentState.stateClose)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(listingCloseObserver)

                RxBinderUtils
                    .rebind<PaymentMethod>(rxBinder, this, fragmentState.recoupmentMethodIdHolder)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(recoupmentMethodSubscriber)
            }
            else -> Unit
        }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Without pre-list info, a fetch starts unless a request is still running. With info present,
     * the saved info is re-applied to the views, using the quantity and price it was fetched for.
     */
    override fun onResume() {
        super.onResume()

        val isInitialOrRevival = fragmentState.preListInfo == null
        val subscription = subscriptionPrelist
        when {
            isInitialOrRevival && subscription == null -> {
                fetchPrelist()
                return
            }
            isInitialOrRevival && subscription?.isUnsubscribed == true -> {
                fetchPrelist()
                return
            }
        }

        if (fragmentState.preListInfo != null) {
            setPrelistInfo(fragmentState.preListInfo!!, fragmentState.preListInfoLastQuantity, fragmentState.preListInfoLastPrice)
        }
    }

    /**
     * Only the select-payment-method request code is handled; other results are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD) {
            handleRecoupmentMethodResponse(resultCode, data)
        }
    }

    /**
     * Once the phone is verified, a new pre-list fetch is triggered.
     */
    override fun onPhoneVerified(authUser: AuthUser) {
        fetchPrelist()
    }

    override fun onClosePhoneVerification() {
        // Pops every entry down to and including the named back stack entry.
        childFragmentManager.popBackStack("PhoneVerificationBackstack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Loads the saved payment methods on the API scheduler and emits only those eligible for
     * recoupment, one at a time. Loading counts as finished on any termination, but as successful
     * only on completion. editPaymentMethod relies on the success flag to retry, and trackSellLoad
     * on the finished flag.
     */
    private fun refreshRecoupmentMethod() {
        rxPaymentMethodsStore
            .list()
            .toV1()
            .subscribeOn(rxSchedulerFactory.api())
            .flatMapObservable { Observable.from(it).filter { it.eligibleForRecoupment } }
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this, fragmentState.recoupmentMethodIdHolder))
            .doOnCompleted { fragmentState.recoupmentsLoadedSuccess = true }
            .doOnTerminate { fragmentState.recoupmentsLoaded = true }
            .subscribe(recoupmentMethodSubscriber)
    }

    /**
     * Clears the icon and shows the add-payout prompt. Used before pre-list info arrives and
     * whenever no usable payout exists.
     */
    private fun showNoPayout() {
        binding.payout.imagePayoutMethod.setImageDrawable(null)
        binding.payout.textPayoutMethod.setText(R.string.sg_listing_add_payout_method)
    }

    /**
     * The image loads only for a non-empty URL; otherwise the image view is left as it was.
     */
    private fun showPayout(eligiblePayoutMethod: EligiblePayoutMethod) {
        eligiblePayoutMethod.imageUrl.let {
            if (it.isNotNullOrEmpty()) {
                picasso.load(it).fit().centerInside().into(binding.payout.imagePayoutMethod)
            }
        }
        binding.payout.textPayoutMethod.setText(eligiblePayoutMethod.displayName)
    }

    /**
     * Opens the upsell flow for a newly created listing. The listing id, marketplace ids and
     * ticket group id are required; if one is missing, it is reported and the screen simply
     * closes. The analytics use the soft variants, so a bad event id or price becomes 0 instead of
     * aborting navigation.
     */
    private fun showListOnGalroTroFlow(marketplaceListing: MarketplaceListing) {
        val marketplaceListingId = marketplaceListing.id
        if (marketplaceListingId == null) {
            crashReporter.failsafe(RuntimeException("Marketplace listing did not have an id."))
            onNavigationClick()
            return
        }

        val marketplaceIds = marketplaceListing.marketplaceIds
        if (marketplaceIds == null) {
            crashReporter.failsafe(RuntimeException("Marketplace listing did not have marketplaceIds."))
            onNavigationClick()
            return
        }

        val ticketGroupId = marketplaceListing.ticketGroup?.id
        if (ticketGroupId == null) {
            crashReporter.failsafe(RuntimeException("Marketplace listing did not have a ticket group id."))
            onNavigationClick()
            return
        }

        navigator.navigate(
            DayOfEventScreen.EnhancedNFLFlow(
                ListOnGalroTroRequest(
                    marketplaceListingId,
                    marketplaceIds,
                    ListOnGalroTroRequest.Analytics(
                        ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL,
                        softUnwrapEventId,
                        softUnwrapPriceFromEditPrice,
                        marketplaceListing.quantity.toLong(),
                        fragmentState.priceRecommended,
                        marketplaceListing.splitOption?.type,
                        ticketGroupId
                    )
                ),
                fragmentState.quantity!!
            )
        )
    }

    /**
     * Does nothing until a recommendation exists. Otherwise it waits for the tap ripple, puts the
     * recommendation in the field, triggers a fetch for it and hides the keyboard.
     */
    private fun useRecommendedPrice() {
        fragmentState.priceRecommended?.let {
            AnimationUtils.waitForRipple(binding.price.textUseRecommended) {
                setPrice(it)
                fetchPrelist()
                clearFocus()
            }
        }
    }

    /**
     * Keeps the recommended-price hint and the price suffix in sync with the field. compareTo
     * ignores scale, so 25.00 matches a recommendation of 25. The hint text exists only when a
     * recommendation exists and differs from the entered price, and it fades in only while the
     * field has focus.
     */
    private fun calculateRecommended() {
        val recommendedView = binding.price.textUseRecommended

        val priceFromEdit: BigDecimal? = priceFromEditPrice
        val showRecommended = fragmentState.priceRecommended != null &&
            priceFromEdit != null && priceFromEdit.compareTo(fragmentState.priceRecommended) == 0

        val priceRecommendedString = if (!showRecommended && fragmentState.priceRecommended != null) {
            getString(R.string.sg_listing_price_recommended, fragmentState.priceRecommended)
        } else {
            null
        }

        AnimationUtils.cancel(animatorRecommended)

        recommendedView.visibility = View.VISIBLE

        if (!priceRecommendedString.isNullOrEmpty() && binding.price.editPrice.hasFocus()) {
            // A hint that appears from empty starts transparent, so it fades in from zero instead
            // of appearing at full opacity.
            if (recommendedView.length() == 0) {
                recommendedView.alpha = 0f
            }

            recommendedView.text = priceRecommendedString
            ViewCompat.animate(recommendedView)
                .alpha(1f).withLayer()
        } else {
            // A hint that still has text or opacity fades out, and is hidden and cleared when the
            // fade ends; a blank one is hidden at once.
            if (recommendedView.length() > 0 || recommendedView.alpha > 0) {
                animatorRecommended = ViewCompat.animate(recommendedView)
                    .alpha(0f).withLayer()
                    .withEndAction {
                        recommendedView.visibility = View.GONE
                        recommendedView.text = null
                    }
            } else {
                recommendedView.alpha = 0f
                recommendedView.text = null
                recommendedView.visibility = View.GONE
            }
        }

        // The suffix shows only while the field is unfocused and the price matches the
        // recommendation, and is removed on focus. These setText calls re-enter the text watcher,
        // but the nested pass finds the suffix already correct and the parsed price unchanged, so
        // it neither rewrites nor refetches.
        val priceText = binding.price.editPrice.text.toString()

        if (!binding.price.editPrice.hasFocus()) {
            if (showRecommended && !priceText.contains(priceSuffix)) {
                val textWithSuffix = SpannableStringBuilder(priceText)
                    .append(priceSuffix)
                binding.price.editPrice.setText(textWithSuffix)
            }
        } else {
            if (priceText.contains(priceSuffix)) {
                binding.price.editPrice.setText(
                    priceText.replace(Pattern.quote(priceSuffix).toRegex(), "")
                )
            }
        }
    }

    /**
     * A measured height above zero means the description is expanded. It then collapses and the
     * arrow turns back to 0 degrees; otherwise it expands to the coordinator's width and the arrow
     * turns 180 degrees.
     */
    private fun onHeaderClick() {
        if (binding.headerMessage.descriptionLayout.height > 0) {
            AnimationUtils.animateCollapseHeight(binding.headerMessage.descriptionLayout, null)
            binding.headerMessage.headerArrow.animate().rotation(0f).start()
        } else {
            AnimationUtils.animateExpandHeight(
                binding.headerMessage.descriptionLayout,
                binding.layoutCoordinator.width,
                null
            )
            binding.headerMessage.headerArrow.animate().rotation(180f).start()
        }
    }

    /**
     * Only signals the debounced relay. The request, with the quantity and price current at that
     * moment, starts 500 ms after the last signal.
     */
    private fun fetchPrelist() {
        relayPrelist.call(System.currentTimeMillis())
    }

    /**
     * The send button stays disabled while pre-list info loads, so a listing isn't submitted while
     * the info is still loading.
     */
    private fun showProgress() {
        binding.lineItems.layoutProgress.show()
        binding.progressSendButton.isEnabled = false
    }

    /**
     * Also hides the quantity and seat spinner that setQuantity showed; it runs on any termination
     * of the request.
     */
    private fun hideProgress() {
        binding.seatSelection.loadingQuantitySeatSelection.hide()
        binding.lineItems.layoutProgress.hide()
        binding.progressSendButton.isEnabled = true
    }

    /**
     * Applies a pre-list result to state and to every section of the form. The price field is
     * overwritten with the recommendation only when it is empty or still holds the previous
     * recommendation, so a price the user typed survives. A recommendation without a price puts 0
     * in the field.
     */
    private fun setPrelistInfo(
        preListInfo: PrelistInfo,
        usedQuantity: Int?,
        usedPrice: BigDecimal?
    ) {
        preListInfo.priceRecommendation?.let { safePriceRecommendation ->
            // Only make this blanket call for an empty text box, or the recommended price
            if (binding.price.editPrice.length() == 0 ||
                ObjectUtils.nullSafeEquals(fragmentState.priceRecommended, priceFromEditPrice)
            ) {
                fragmentState.priceRecommended = safePriceRecommendation.price
                setPrice(safePriceRecommendation.price ?: BigDecimal("0"))
            }
        }

        fragmentState.preListInfo = preListInfo
        fragmentState.preListInfoLastQuantity = usedQuantity
        fragmentState.preListInfoLastPrice = usedPrice

        // Quantity is updated first, because updateListingPrice and updateSplits read
        // fragmentState.quantity. Every pre-list result must carry seatSelection. trackSellLoad
        // runs last, once state is filled.
        updateQuantity(preListInfo)
        updateSeatSelections(preListInfo.seatSelection!!)
        updateListingPrice(preListInfo)
        updateSplits(preListInfo)
        updateHeader(preListInfo)
        updateLineItems(preListInfo)
        updatePayout(preListInfo)
        calculateRecommended()
        trackSellLoad()
    }

    /**
     * findEligiblePayout returns the payout to display and the eligible method; the eligible
     * method is stored even when the row then shows the add prompt. OK shows the method and clears
     * errors. NEEDS_UPDATE shows the server message on the row, with a callback that scrolls it
     * into view. Any other status leaves the row as it is.
     */
    private fun updatePayout(preListInfo: PrelistInfo) {
        val (payout, eligiblePayout) = preListInfo.findEligiblePayout()
        fragmentState.payoutMethod = eligiblePayout

        val payoutMethodStatus = preListInfo.payoutMethodStatus
        if (payoutMethodStatus == null) {
            showNoPayout()
            return
        }

        if (payout == null || eligiblePayout == null) {
            showNoPayout()
            return
        }

        when (payoutMethodStatus.status) {
            ListingPayoutMethodStatusStatus.OK -> {
                showPayout(payout)
                binding.payout.payout.resetError()
            }
            ListingPayoutMethodStatusStatus.NEEDS_UPDATE -> {
                showNoPayout()
                binding.payout.payout.showErrorString(payoutMethodStatus.statusMessage) {
                    scrollIntoView(binding.payout.payout)
                }
            }
            ListingPayoutMethodStatusStatus.NO_PAYOUT -> {
                showNoPayout()
            }
            else -> {}
        }
    }

    /**
     * A missing list counts as empty and collapses the section.
     */
    private fun updateLineItems(preListInfo: PrelistInfo) {
        val lineItems = preListInfo.lineItems ?: emptyList()
        lineItemsController.setData(lineItems)

        if (lineItems.isEmpty()) {
            setLineItemsVisibility(View.GONE)
        } else {
            setLineItemsVisibility(View.VISIBLE)
        }
    }

    /**
     * Without header text, both the header and its description are hidden. Otherwise the texts are
     * set and the header expands, while the description keeps its state until the header is
     * tapped.
     */
    private fun updateHeader(preListInfo: PrelistInfo) {
        if (preListInfo.headerText.isNullOrEmpty()) {
            binding.headerMessage.headerLayout.visibility = View.GONE
            binding.headerMessage.descriptionLayout.visibility = View.GONE
            return
        }

        binding.headerMessage.headerTitle.text = preListInfo.headerText
        binding.headerMessage.headerDescription.text = preListInfo.detailText

        AnimationUtils.animateExpandHeight(
            binding.headerMessage.headerLayout,
            binding.layoutCoordinator.width,
            null
        )
    }

    /**
     * Runs its body only for the first pre-list result. In edit mode the spinner holds only the
     * listing's quantity. Otherwise it lists minQuantity (1 if absent) through maxQuantity: a
     * minimum of 2 and a maximum of 4 give 2, 3, 4. The spinner is enabled only with more than one
     * choice.
     */
    private fun updateQuantity(preListInfo: PrelistInfo) {
        if (quantityAdapterInitialized) return

        if (fragmentState.isEditing) {
            // when editing a listing the quantity is fixed to the listing's own quantity
            binding.seatSelection.quantitySpinner.isEnabled = false
            quantityAdapter.setData(listOf(fragmentState.marketplaceListing!!.quantity))
            quantityAdapterInitialized = true
            return
        }

        val minRange = preListInfo.minQuantity ?: 1
        val quantities = (minRange..preListInfo.maxQuantity).toList()
        quantityAdapter.setData(quantities)

        binding.seatSelection.quantitySpinner.isEnabled = quantityAdapter.count > 1

        // The default quantity, or else the maximum, is stored before the selection is set. The
        // selection callback then reaches setQuantity with an equal value and doesn't refetch.
        fragmentState.quantity = preListInfo.defaultQuantity
            ?: preListInfo.maxQuantity

        if (binding.seatSelection.quantitySpinner.isEnabled) {
            val index = quantityAdapter.indexOf(fragmentState.quantity)
            binding.seatSelection.quantitySpinner.setSelection(index)
        }

        quantityAdapterInitialized = true
    }

    /**
     * Outside edit mode, fills the splits from pre-list info. The current split is kept if a split
     * of the same type, compared ignoring case, is still offered. If it disappeared, the default
     * replaces it and a non-cancellable dialog tells the user; with no previous split, the default
     * is applied silently.
     */
    private fun updateSplits(prelistInfo: PrelistInfo) {
        if (prelistInfo.splitOptions.isNotNullOrEmpty() && !fragmentState.isEditing) {
            splitsAdapter.data = prelistInfo.splitOptions
            // ensure the currently selected split option is valid
            var changingDefaults = false
            val splitOption = fragmentState.splitOption
            if (splitOption != null && !fragmentState.isEditing) {
                changingDefaults = prelistInfo.splitOptions!!.none { option ->
                    ObjectUtils.nullSafeEqualsIgnoreCase(
                        option.type,
                        splitOption.type
                    )
                }
            }
            if (splitOption == null || changingDefaults) {
                fragmentState.splitOption = MarketplaceUtils.getDefaultSplit(prelistInfo.splitOptions)
            }
            if (changingDefaults) {
                // there was a split but now its gone
                GalroTroAlertDialogBuilder(context)
                    .setTitle(com.galrotro.android.dayofevent.ticketsale.R.string.sg_listing_option_changed_title)
                    .setContentText(com.galrotro.android.dayofevent.ticketsale.R.string.sg_listing_option_changed_description)
                    .setCancelable(false)
                    .setPositiveButton(com.galrotro.android.dayofevent.ticketsale.R.string.sg_ok)
                    .setOnPositiveClickListener { dialog, view -> dialog.dismiss() }
                    .show()
            }
            // This passes the split now held in state, which is the default whenever one was just
            // applied above.
            setSplitOption(fragmentState.splitOption)
        }

        // quantity might have changed, we show/hide the entire splits UI based on quantity and availability
        val showSplits =
            fragmentState.quantity != null && fragmentState.quantity!! > 1 && prelistInfo.splitOptions.isNotNullOrEmpty() ||
                // already existing listing with split present, always show
                fragmentState.isEditing && fragmentState.marketplaceListing?.splitOption?.type.isNullOrEmpty().not()
        // Splits show for more than one ticket when options exist, or in edit mode when the
        // listing has a split type; quantity 1 with options hides them. The recoupment row shows
        // only when pre-list info requires it.
        setSplitsVisibility(if (showSplits) View.VISIBLE else View.GONE)
        setRecoupmentsVisibility(if (prelistInfo.recoupmentRequired) View.VISIBLE else View.GONE)
    }

    /**
     * The recommendation is always replaced, even with null, and a null hides the hint on the next
     * calculateRecommended. The label says per ticket for more than one ticket. The advisory
     * expands when present and is hidden otherwise.
     */
    private fun updateListingPrice(prelistInfo: PrelistInfo) {
        // update price recommendations
        fragmentState.priceRecommended = prelistInfo.priceRecommendation?.price

        when {
            fragmentState.quantity != null && fragmentState.quantity!! > 1 -> {
                // set hint to price per ticket when we have multiple seats
                binding.price.layoutEditPrice.hint =
                    getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_listing_label_price_per_ticket)
            }
            else -> {
                binding.price.layoutEditPrice.hint = getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_listing_label_price)
            }
        }

        if (prelistInfo.priceAdvisory.isNotNullOrEmpty()) {
            binding.priceExplain.priceExplain.text = prelistInfo.priceAdvisory
            AnimationUtils.animateExpandHeight(binding.priceExplain.priceExplain, binding.layoutCoordinator.width, null)
        } else {
            binding.priceExplain.priceExplain.visibility = View.GONE
        }
    }

    /**
     * When selection is disabled, the whole seats section is hidden. Otherwise the spinner gets
     * the offered blocks and can be changed only when more than one is offered.
     */
    private fun updateSeatSelections(seatSelection: SeatSelection) {
        if (seatSelection.selectionEnabled) {
            binding.seatSelection.seatsLayout.visibility = View.VISIBLE
            val selections: List<List<String>> = seatSelection.availableSelections ?: emptyList()
            seatsAdapter.data = selections

            binding.seatSelection.seatsSpinner.isEnabled = selections.size > 1
        } else {
            binding.seatSelection.seatsLayout.visibility = View.GONE
        }
    }

    /**
     * Sends the load event only once pre-list info exists and both the payout and recoupment
     * loaded flags are set. It picks initiate for a new listing and edit for an existing one.
     */
    private fun trackSellLoad() {
        if (fragmentState.preListInfo != null
            && fragmentState.payoutMethodLoaded
            && fragmentState.recoupmentsLoaded
        ) {
            if (fragmentState.marketplaceListing == null) {
                analytics.onInitiateListing(
                    fragmentState.data,
                    fragmentState.marketplaceId,
                    fragmentState.payoutMethod,
                    fragmentState.recoupmentMethod
                )
            } else {
                analytics.onEditListing(
                    fragmentState.data,
                    fragmentState.marketplaceListing,
                    fragmentState.payoutMethod,
                    fragmentState.recoupmentMethod
                )
            }
        }
    }

    /**
     * VISIBLE and GONE animate the height; any other value is applied directly.
     */
    private fun setLineItemsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.lineItems.lineItems, binding.layoutCoordinator.width, null)
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.lineItems.lineItems, null)
            else -> binding.lineItems.lineItems.visibility = visibility
        }
    }

    /**
     * Same scheme as setLineItemsVisibility, for the splits section.
     */
    private fun setSplitsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.splits.layoutSplits, binding.layoutCoordinator.width, null)
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.splits.layoutSplits, null)
            else -> binding.splits.layoutSplits.visibility = visibility
        }
    }

    /**
     * Moves the cursor to the end after replacing the text. The replacement fires the price text
     * watcher, which fetches if the parsed price changed.
     */
    private fun setPrice(price: BigDecimal) {
        binding.price.editPrice.setText(price.toString())
        binding.price.editPrice.setSelection(binding.price.editPrice.length())

        calculateRecommended()
    }

    /**
     * Hides the keyboard only while the price field has focus; called by the touch listener and by
     * useRecommendedPrice.
     */
    fun clearFocus() {
        if (binding.price.editPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(binding.price.editPrice)
        }
    }

    /**
     * Edit mode always labels the send button save. Otherwise it uses the plural list-tickets
     * text, for example the form for three when the quantity is 3. A changed quantity hides splits
     * for a single ticket, shows the seat spinner until the next result hides it, and triggers a
     * fetch; an unchanged one does nothing more.
     */
    private fun setQuantity(quantity: Int) {
        if (fragmentState.isEditing) {
            binding.progressSendButton.setText(getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_listing_save))
        } else {
            binding.progressSendButton.setText(resources.getQuantityString(
                com.galrotro.android.dayofevent.ticketsale.R.plurals.sg_listing_list_ticket,
                quantity,
                quantity
            ))
        }

        // if quantity is the same, no need to re-fetch the prelist
        if (fragmentState.quantity == null || fragmentState.quantity != quantity) {
            fragmentState.quantity = quantity

            when {
                fragmentState.quantity != null && fragmentState.quantity!! <= 1 -> setSplitsVisibility(View.GONE)
                fragmentState.quantity == null -> setSplitsVisibility(View.GONE)
            }

            // immediately clear existing data
            binding.seatSelection.loadingQuantitySeatSelection.show()

            fetchPrelist()
        }
    }

    private fun setSplitOption(option: SplitOption?) {
        fragmentState.splitOption = option
    }

    /**
     * Checks in order and stops at the first failure: no submit already in progress, ticket meta
     * present, price entered and positive, a payout method, a pre-list snapshot matching the
     * current quantity and price, and a recoupment method when required. A missing payout or a
     * stale snapshot also triggers a new fetch, so a later tap can pass.
     */
    private fun listTickets() {
        if (binding.progressSendButton.isIndicatingProgress) {
            return
        }
        if (fragmentState.data.ticketMeta == null || fragmentState.data.ticketMeta!!.isEmpty()) {
            showError(getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_ticket_group_not_found))
            return
        }
        // An empty field gets the missing-price message. Text that doesn't parse or isn't
        // positive, such as a bare zero, gets the invalid-price message.
        if (binding.price.editPrice.length() == 0) {
            binding.price.layoutEditPrice.setError(getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_missing_listing_price))
            scrollIntoView(binding.price.price)
            return
        }
        val price = priceFromEditPrice
        if (price == null || price.signum() <= 0) {
            binding.price.layoutEditPrice.setError(getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_invalid_price))
            scrollIntoView(binding.price.price)
            return
        }

        if (fragmentState.payoutMethod == null) {
            binding.payout.payout.showError(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_payout_method_required) {
                scrollIntoView(binding.payout.payout)
            }

            // something is wrong and we made it this far, so reload the prelist
            fetchPrelist()
            return
        }

        // Have to be synced with prelistInfo
        if (fragmentState.preListInfoLastQuantity != fragmentState.quantity || fragmentState.preListInfoLastPrice == null || fragmentState.preListInfoLastPrice!!.compareTo(
                priceFromEditPrice
            ) != 0
        ) {
            // something is wrong and we made it this far, so reload the prelist
            fetchPrelist()
            // Reached while the snapshot is stale, for example after the quantity changes from 2
            // to 3 and before the refetch lands. compareTo ignores scale, so a snapshot of 20
            // matches an entry of 20.00.
            return
        }

        if (fragmentState.preListInfo != null
            && fragmentState.preListInfo!!.recoupmentRequired
            && fragmentState.recoupmentMethod == null
        ) {
            binding.recoupment.recoupment.showError(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_recoupment_method_required) {
                scrollIntoView(binding.recoupment.recoupment)
            }

            return
        }

        // Once the button shows progress, the first check turns away repeat taps until
        // resetListButton or a result stops it.
        KeyboardUtils.hideKeyboard(binding.price.editPrice)
        binding.progressSendButton.startProgress()

        // Edit mode changes the pricing; otherwise a new listing is created on the marketplace
        // held in state.
        if (fragmentState.isEditing) {
            saveListing()
        } else {
            makeListing(fragmentState.marketplaceId)
        }
    }
    /**
     * Changes only the price of the existing listing. The pricing request carries the price, the
     * pricing mode from pre-list info and the listing's own marketplace ids. It stays in state
     * until success, so error analytics can include it.
     */
    private fun saveListing() {
        if (fragmentState.marketplaceListing == null) {
            return
        }

        // If another changePrice request has been requested (twice clicking should not occur)
        if (rxBinder.boundRequests.containsKey(fragmentState.stateChangePrice.id)) {
            return
        }

        val price = priceFromEditPrice
            ?: throw RuntimeException("Should disable any controls that allow the user to do this before price is parsable")
        fragmentState.apply {
            requestChangePricePending = PricingStrategyRequestBuilder()
                .setPricePerTicket(price)
                .setPricePerTicketMode(preListInfo!!.pricingMode)
                .setMarketplaceIds(marketplaceListing!!.getUserMarketPlaceIds()!!)
                .build()

            marketplaceController.changeListingPricing(
                marketplaceListing!!.id,
                requestChangePricePending!!
            )
                .compose(rxBinder.bind(this@TicketSaleFragment, stateChangePrice))
                .subscribe(changePriceObserver)
        }

        analytics.onSellUpdateSubmit(fragmentState.data, fragmentState.marketplaceListing, price)
    }

    /**
     * Drops the call if a create request is already bound to stateList. The request is built from
     * current state and stored before sending, and the submit event fires before the network call.
     */
    private fun makeListing(marketplaceId: MarketplaceId) {
        if (rxBinder.boundRequests.containsKey(fragmentState.stateList.id)) {
            return
        }

        val request = buildListingForMarketplace(marketplaceId)
        fragmentState.requestListingPending = request

        analytics.onSellCreateSubmit(
            fragmentState.data,
            fragmentState.marketplaceId,
            request.pricePerTicket,
            fragmentState.quantity!!,
            request.splitType,
            fragmentState.preListInfo
        )

        marketplaceController.createListing(fragmentState.requestListingPending!!)
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this@TicketSaleFragment, fragmentState.stateList))
            .subscribe(listObserver)
    }

    /**
     * Builds the request from the ticket group, the parsed event id, the quantity, the strictly
     * parsed price, the pricing mode's serialized name, the chosen seats, the one marketplace's
     * API name and the payout id. The split type is sent only when it exists and the quantity is
     * above one, so a single ticket sends null. A missing payout id throws.
     */
    private fun buildListingForMarketplace(marketplaceId: MarketplaceId): MarketplaceListingRequest = MarketplaceListingRequest(
        fragmentState.data!!.ticketGroupId,
        requireEventId,
        fragmentState.quantity!!,
        requirePriceFromEditPrice,
        fragmentState.preListInfo!!.pricingMode.serializedName,
        fragmentState.seats.toList(),
        fragmentState.splitOption?.takeIf { it.type != null && (fragmentState.quantity?.let { quantity -> quantity > 1 } == true) }?.type, // Only set split type if there are multiple tickets
        Collections.singletonList(marketplaceId.apiName),
        fragmentState.payoutMethod?.id ?: throw RuntimeException("Payout method cannot be null")
    )

    /**
     * Re-enables the price field and stops the button's progress, so the user can retry after a
     * failed request.
     */
    private fun resetListButton() {
        binding.price.editPrice.isEnabled = true
        binding.progressSendButton.stopProgress()
    }

    /**
     * Needs an attached activity and loaded pre-list info, and returns silently without either.
     * The payout can't change on an active listing, so edit mode shows an error instead. Otherwise
     * the picker opens with the phone requirement, the payout status, all and eligible methods,
     * and the current selection.
     */
    private fun editPayoutMethod() {
        if (activity == null) {
            return
        }

        val prelistInfo = fragmentState.preListInfo ?: return

        if (state.isEditing) {
            showError(R.string.sg_payout_cannot_be_edited_active_listing)
            return
        }

        analytics.onPayoutMethodTap()

        navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPayoutMethod(
                DayOfEventNavigator.Tag.Sale,
                prelistInfo.verifiedPhoneRequired,
                prelistInfo.payoutMethodStatus,
                prelistInfo.payoutMethods,
                prelistInfo.eligiblePayoutMethods,
                fragmentState.payoutMethod?.id
            )
        )
    }

    /**
     * Until recoupment methods have loaded successfully, a tap retries the load instead of opening
     * the picker.
     */
    private fun editPaymentMethod() {
        if (!fragmentState.recoupmentsLoadedSuccess) {
            refreshRecoupmentMethod()
            return
        }

        navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPaymentMethod(DayOfEventNavigator.Tag.Sale)
        )
    }

    /**
     * A result other than OK, cancel included, shows the add prompt; the stored recoupment method
     * is left as it is.
     */
    private fun handleRecoupmentMethodResponse(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            selectRecoupmentMethod(data)
        } else {
            showNoRecoupment()
        }
    }

    /**
     * An intent without the payment-method extra is ignored. The drawable is loaded with the image
     * view's own context.
     */
    private fun selectRecoupmentMethod(data: Intent?) {
        val context = binding.recoupment.imageRecoupmentMethod.context
        val paymentMethod = data?.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD") ?: return
        setRecoupmentMethod(context, paymentMethod)
    }

    /**
     * Stores the method first, so a null clears state and shows the add prompt. Otherwise the icon
     * for the card type and the last four digits are shown.
     */
    private fun setRecoupmentMethod(context: Context, recoupmentMethod: PaymentMethod?) {
        fragmentState.recoupmentMethod = recoupmentMethod
        if (recoupmentMethod == null) {
            showNoRecoupment()
            return
        }

        val cardIcon = PurchaseUtils.getCardDrawableResourceSmall(recoupmentMethod.cardType)

        binding.recoupment.imageRecoupmentMethod.setImageDrawable(AppCompatResources.getDrawable(context, cardIcon))
        binding.recoupment.imageRecoupmentMethod.visibility = View.VISIBLE
        binding.recoupment.textRecoupmentMethod.text = recoupmentMethod.lastFourDigits
    }

    private fun showNoRecoupment() {
        binding.recoupment.imageRecoupmentMethod.visibility = View.GONE
        binding.recoupment.textRecoupmentMethod.setText(R.string.sg_listing_add_recoupment_method)
    }

    /**
     * Only the first error is shown on the recoupment row, with a callback that scrolls it into
     * view.
     */
    private fun showRecoupmentApiError(errors: List<ApiError>) {
        if (errors.isNotEmpty()) {
            binding.recoupment
                .recoupment
                .showError(errors[0]) { scrollIntoView(binding.recoupment.recoupment) }
        }
    }

    private fun showRecoupmentFetchError() {
        binding.recoupment.textRecoupmentMethod.setText(R.string.sg_recoupment_could_not_load)
    }

    /**
     * Animates only when the visibility actually changes, so repeated pre-list results with the
     * same requirement don't replay the animation.
     */
    private fun setRecoupmentsVisibility(visibility: Int) {
        if (visibility == View.VISIBLE && !ViewUtils.isVisible(binding.recoupment.recoupment)) {
            AnimationUtils.animateExpandHeight(
                binding.recoupment.recoupment,
                binding.layoutCoordinator.width,
                null
            )
        } else if (visibility == View.GONE && ViewUtils.isVisible(binding.recoupment.recoupment)) {
            AnimationUtils.animateCollapseHeight(binding.recoupment.recoupment, null)
        }
    }

    /**
     * Used when a field shows a validation error, so the field is brought into view in the scroll
     * container.
     */
    private fun scrollIntoView(view: View) {
        binding.scrollContent.scrollIntoViewVertically(view)
    }

    /**
     * The marketplace comes from the ordinal in the arguments and defaults to GALROTRO. An ordinal
     * out of range throws.
     */
    override fun createInitialState(): State {
        return State(
            marketplaceId = MarketplaceId.values()[requireArguments().getInt(
                "EXTRA_MARKETPLACE_ID",
                MarketplaceId.GALROTRO.ordinal
            )]
        ).apply {
            initState(this)
            marketplaceListing = arguments?.getParcelable("EXTRA_LISTING")
            // Edit mode depends only on whether a listing argument was passed.
            isEditing = marketplaceListing != null
        }
    }

    /**
     * The toolbar close and every successful request leave the screen through the navigator.
     */
    override fun onNavigationClick() {
        navigator.back()
    }

    /**
     * Dismissing a dialog this fragment listens to also leaves the screen.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        navigator.back()
    }

    /**
     * Sets the chosen payout on state, then triggers a debounced pre-list fetch.
     */
    fun setSelectedPayoutMethodAndRefetchPrelist(payoutMethod: PayoutMethod) {
        state.apply {
            this.payoutMethod = payoutMethod
        }
        fetchPrelist()
    }

    override fun trackScreenView() {
        // Do nothing
    }

    /**
     * Parcelable state holding all the in-flight flow data.
     */
    class State(
        var marketplaceListing: EventTicketListings.Listing? = null,
        var quantity: Int? = null,
        var priceRecommended: BigDecimal? = null,
        var statePrelist: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateList: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateChangePrice: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateClose: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var requestListingPending: MarketplaceListingRequest? = null,
        var requestChangePricePending: PricingStrategyRequest? = null,
        var preListInfo: PrelistInfo? = null,
        var preListInfoLastQuantity: Int? = null,
        var preListInfoLastPrice: BigDecimal? = null,
        var splitOption: SplitOption? = null,
        var isEditing: Boolean = false,
        var recoupmentMethodIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethod: PayoutMethod? = null,
        var recoupmentMethod: PaymentMethod? = null,
        var recoupmentsLoadedSuccess: Boolean = false,
        var payoutMethodLoaded: Boolean = false,
        var recoupmentsLoaded: Boolean = false,
        var seats: List<String> = emptyList(),
        var marketplaceId: MarketplaceId = MarketplaceId.GALROTRO,
        override var data: TicketScreenData = TicketScreenData(),
    ) : TicketScreenFragment.State(), Parcelable {

        // The write order defines the format. CREATOR must read the same fields in the same order,
        // so a new field belongs in both at matching positions. The holder ids are what RxBinder
        // uses to re-attach requests after restoration.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeParcelable(marketplaceListing, flags)
                // Nullable ints are written as a presence flag followed by the value
                val quantity = this@State.quantity
                if (quantity == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(quantity)
                }
                // BigDecimal is Serializable, so nullable prices go through writeSerializable,
                // which also accepts null.
                writeSerializable(priceRecommended)
                writeParcelable(statePrelist, flags)
                writeParcelable(stateList, flags)
                writeParcelable(stateChangePrice, flags)
                writeParcelable(stateClose, flags)
                writeParcelable(requestListingPending, flags)
                writeParcelable(requestChangePricePending, flags)
                writeParcelable(preListInfo, flags)
                val preListInfoLastQuantity = this@State.preListInfoLastQuantity
                if (preListInfoLastQuantity == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(preListInfoLastQuantity)
                }
                writeSerializable(preListInfoLastPrice)
                writeParcelable(splitOption, flags)
                // Booleans are stored as 1 or 0 ints.
                writeInt(if (isEditing) 1 else 0)
                writeParcelable(recoupmentMethodIdHolder, flags)
                writeParcelable(payoutMethod, flags)
                writeParcelable(recoupmentMethod, flags)
                writeInt(if (recoupmentsLoadedSuccess) 1 else 0)
                writeInt(if (payoutMethodLoaded) 1 else 0)
                writeInt(if (recoupmentsLoaded) 1 else 0)
                // Seats are written as a string list; the reader's orEmpty turns a null list into
                // an empty one.
                writeStringList(seats)
                // The marketplace is written by name, so reading doesn't depend on the order of
                // the enum constants.
                writeString(marketplaceId.name)
                writeParcelable(data, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            /**
             * Reads the fields back in the order writeToParcel wrote them.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                // Nullable ints come back from a presence flag: 0 gives null, and otherwise the
                // next int is the value. The holders and data are read as non-null, since their
                // types are non-nullable and a written State always has them.
                override fun createFromParcel(parcel: Parcel): State {
                    val loader = State::class.java.classLoader
                    return State(
                        marketplaceListing = parcel.readParcelable(loader),
                        quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                        priceRecommended = parcel.readSerializable() as BigDecimal?,
                        statePrelist = parcel.readParcelable(loader)!!,
                        stateList = parcel.readParcelable(loader)!!,
                        stateChangePrice = parcel.readParcelable(loader)!!,
                        stateClose = parcel.readParcelable(loader)!!,
                        requestListingPending = parcel.readParcelable(loader),
                        requestChangePricePending = parcel.readParcelable(loader),
                        preListInfo = parcel.readParcelable(loader),
                        preListInfoLastQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                        preListInfoLastPrice = parcel.readSerializable() as BigDecimal?,
                        splitOption = parcel.readParcelable(loader),
                        isEditing = parcel.readInt() == 1,
                        recoupmentMethodIdHolder = parcel.readParcelable(loader)!!,
                        payoutMethod = parcel.readParcelable(loader),
                        recoupmentMethod = parcel.readParcelable(loader),
                        recoupmentsLoadedSuccess = parcel.readInt() == 1,
                        payoutMethodLoaded = parcel.readInt() == 1,
                        recoupmentsLoaded = parcel.readInt() == 1,
                        seats = parcel.createStringArrayList().orEmpty(),
                        marketplaceId = MarketplaceId.valueOf(parcel.readString()!!),
                        data = parcel.readParcelable(loader)!!,
                    )
                }

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val TAG = "TicketSaleFragment"

        private const val EXTRA_LISTING = "EXTRA_LISTING"

        private const val EXTRA_MARKETPLACE_ID = "EXTRA_MARKETPLACE_ID"

        private const val PHONE_VERIFICATION_BACKSTACK_STATE = "PhoneVerificationBackstack"

        /**
         * Builds the arguments through the base helper. The ticket group id falls back from the
         * explicit id to the group's id, then to an empty string. Ticket meta falls back from the
         * explicit list to the group's. A listing puts the fragment in edit mode. The marketplace
         * ordinal is stored only when the group gives a preferred marketplace; otherwise
         * createInitialState uses its default.
         */
        fun newInstance(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup? = null,
            ticketGroupId: String? = null,
            tickets: List<EventTicket>? = null,
            ticketMeta: List<TicketMeta>? = null,
            listing: EventTicketListings.Listing? = null,
        ): TicketSaleFragment {
            val preferredId = ticketGroup?.getPreferredMarketplace(listing)
            return TicketSaleFragment().apply {
                arguments = TicketScreenFragment.getArguments(
                    parent,
                    ticketGroupId ?: ticketGroup?.id ?: "",
                    tickets ?: emptyList(),
                    ticketMeta ?: ticketGroup?.ticketMeta ?: emptyList(),
                ).apply {
                    putParcelable(EXTRA_LISTING, listing)
                    preferredId?.let { putInt(EXTRA_MARKETPLACE_ID, it.ordinal) }
                }
            }
        }
    }
}

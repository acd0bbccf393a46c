package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.util.RxponentialBackoffV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    PhoneVerificationFragment.Bridge,
    DialogInterface.OnDismissListener {

    @Inject lateinit var rxBinder: RxBinder
    @Inject lateinit var marketplaceController: MarketplaceController
    @Inject lateinit var analytics: TicketSaleAnalytics

    private lateinit var binding: SgTicketSaleFragmentBinding
    private var subscriptionPrelist: Subscription? = null
    private val relayPrelist = PublishRelay.create<Long>()

    // Toolbar menu handling: the delist action closes the current listing.
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        // The listing and its id are asserted non-null, so the delist item must only be reachable
        // while a listing exists.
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

    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // Rapid prelist requests collapse into one: only the last value emitted within a 500 ms
        // quiet window triggers a fetch, so typing a price fires a single request rather than one
        // per keystroke.
        relayPrelist
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(object : LoggerSubscriber<Long>("TicketSaleFragment", logger) {
                override fun onNext(next: Long) {
                    super.onNext(next)
                    // A newer request supersedes any in-flight one, so a slow earlier response
                    // cannot overwrite the result for the current quantity and price.
                    RxUtils.safeUnsubscribe(subscriptionPrelist)

                    // Quantity and price are captured here and carried with the result, so the
                    // observer can tell which inputs the prelist info was computed for even if the
                    // fields change while the request runs.
                    val qty = fragmentState.quantity
                    val price = priceFromEditPrice
                    // Retries back off exponentially starting at 2 seconds, up to 5 attempts, on
                    // the computation scheduler; progress stays visible across retries because
                    // doOnTerminate fires only once the whole chain ends.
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

                    // The subscription is kept so the next debounced request and onResume can
                    // check whether a fetch is still running.
                    subscriptionPrelist = observer.subscribe(prelistObserver)
                }
            })

        // On a fresh or revived fragment no request can be pending, so the payout row is reset and
        // payment methods are loaded; on restoration each pending call stored in the fragment
        // state is reattached to its observer instead of being reissued.
        when (fragmentCreationState) {
            FragmentCreationState.INITIAL,
            FragmentCreationState.REVIVAL -> {
                showNoPayout()
                refreshRecoupmentMethod()
            }
            FragmentCreationState.RESTORATION -> {
                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.stateList)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(listObserver)

                // The rebound prelist call is stored like a new one, so onResume sees it as in
                // flight and does not start a duplicate.
                subscriptionPrelist = RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.statePrelist)
                    .observeOn(rxSchedulerFactory.main())
                    .doOnSubscribe { showProgress() }
                    .doOnTerminate { hideProgress() }
                    .subscribe(prelistObserver)

                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.stateChangePrice)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(changePriceObserver)

                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.stateClose)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(listingCloseObserver)

                RxBinderUtils
                    .rebind(rxBinder, this, fragmentState.recoupmentMethodIdHolder)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(recoupmentMethodSubscriber)
            }
            else -> Unit
        }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Missing prelist info means no result has arrived yet; a fetch starts only when no
        // request exists or the last one has ended.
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

        // With cached info the view is refilled from state, using the quantity and price that info
        // was computed for.
        if (fragmentState.preListInfo != null) {
            setPrelistInfo(fragmentState.preListInfo!!, fragmentState.preListInfoLastQuantity, fragmentState.preListInfoLastPrice)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD) {
            handleRecoupmentMethodResponse(resultCode, data)
        }
    }

    override fun onPhoneVerified(authUser: AuthUser) {
        fetchPrelist()
    }

    override fun onClosePhoneVerification() {
        // The flag value 1 pops every entry down to and including the named back stack entry.
        childFragmentManager.popBackStack("PhoneVerificationBackstack", 1)
    }

    /**
     * Only methods eligible for recoupment are emitted, one at a time. recoupmentsLoadedSuccess is
     * set only on completion, while recoupmentsLoaded is set on error as well, so the two flags
     * together distinguish a failed load from a successful one.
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

    private fun showNoPayout() {
        binding.payout.imagePayoutMethod.setImageDrawable(null)
        binding.payout.textPayoutMethod.setText(R.string.sg_listing_add_payout_method)
    }

    private fun showPayout(eligiblePayoutMethod: EligiblePayoutMethod) {
        // The image is loaded only for a non-empty URL; otherwise the previous drawable stays in
        // place.
        eligiblePayoutMethod.imageUrl.let {
            if (it.isNotNullOrEmpty()) {
                picasso.load(it).fit().centerInside().into(binding.payout.imagePayoutMethod)
            }
        }
        binding.payout.textPayoutMethod.setText(eligiblePayoutMethod.displayName)
    }

    /**
     * Each required identifier is checked before navigating; a missing one is reported without
     * crashing and the screen is closed, since the request cannot be built without it.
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
                        marketplaceListing.quantity,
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
     * Nothing happens without a recommended price. The price is applied after the ripple animation
     * finishes, then a new prelist is requested for it.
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

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }
}

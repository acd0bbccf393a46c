package com.galrotro.android.dayofevent.ticketsale

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.scrollIntoViewVertically
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal
import java.util.Collections
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    @Inject lateinit var navigator: DayOfEventNavigator

    private lateinit var binding: SgTicketSaleFragmentBinding

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    @Parcelize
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
        override var data: TicketScreenData? = null
    ) : TicketScreenFragment.State(), Parcelable

    private fun saveListing() {
        if (fragmentState.marketplaceListing == null) {
            return
        }

        // If another changePrice request has been requested (twice clicking should not occur)
        if (rxBinder.boundRequests.containsKey(fragmentState.stateChangePrice.id)) {
            return
        }

        // Callers must keep controls disabled until the price parses, or this throws.
        val price = priceFromEditPrice
            ?: throw RuntimeException("Should disable any controls that allow the user to do this before price is parsable")
        fragmentState.apply {
            // The request is kept in fragmentState before the call is made. preListInfo,
            // marketplaceListing and its userMarketPlaceIds must be non-null here, or the !!
            // operators throw.
            requestChangePricePending = PricingStrategyRequestBuilder()
                .setPricePerTicket(price)
                .setPricePerTicketMode(preListInfo!!.pricingMode)
                .setMarketplaceIds(marketplaceListing!!.userMarketPlaceIds!!)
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

    private fun makeListing(marketplaceId: MarketplaceId) {
        // Guards against a second create request while one bound to stateList is still in flight.
        if (rxBinder.boundRequests.containsKey(fragmentState.stateList.id)) {
            return
        }

        val request = buildListingForMarketplace(marketplaceId)
        // The pending request is stored in state before subscribing, so it outlives the call.
        fragmentState.requestListingPending = request

        analytics.onSellCreateSubmit(
            fragmentState.data,
            fragmentState.marketplaceId,
            request.pricePerTicket,
            fragmentState.quantity!!,
            request.splitType,
            fragmentState.preListInfo
        )

        // Results are observed on the main scheduler so listObserver can touch views.
        marketplaceController.createListing(fragmentState.requestListingPending!!)
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this@TicketSaleFragment, fragmentState.stateList))
            .subscribe(listObserver)
    }

    /**
     * Builds the create-listing request from the current state. It throws when data, quantity,
     * preListInfo or the parsed price is missing, or when no payout method is chosen. The split
     * type is sent only when quantity is above 1 and the chosen option has a type; for quantity 1
     * or null it is sent as null.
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

    private fun resetListButton() {
        binding.price.editPrice.isEnabled = true
        binding.progressSendButton.stopProgress()
    }

    private fun editPayoutMethod() {
        if (activity == null) {
            return
        }

        // Nothing happens until prelist info has loaded, because the payout screen needs its
        // fields.
        val prelistInfo = fragmentState.preListInfo ?: return

        // A payout method cannot be changed while editing an existing listing. An error is shown
        // instead of navigating.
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

    private fun editPaymentMethod() {
        // If recoupment methods failed or have not loaded, this retries the load instead of
        // opening the picker.
        if (!fragmentState.recoupmentsLoadedSuccess) {
            refreshRecoupmentMethod()
            return
        }

        navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPaymentMethod(DayOfEventNavigator.Tag.Sale)
        )
    }

    /**
     * Any result other than RESULT_OK, including a cancel, shows the empty recoupment state.
     */
    private fun handleRecoupmentMethodResponse(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            selectRecoupmentMethod(data)
        } else {
            showNoRecoupment()
        }
    }

    private fun selectRecoupmentMethod(data: Intent?) {
        val context = binding.recoupment.imageRecoupmentMethod.context
        // A missing intent or extra leaves the current selection unchanged.
        val paymentMethod = data?.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD") ?: return
        setRecoupmentMethod(context, paymentMethod)
    }

    private fun setRecoupmentMethod(context: Context, recoupmentMethod: PaymentMethod?) {
        // The state is updated before the null check, so passing null clears any previous
        // selection.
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

    private fun showRecoupmentApiError(errors: List<ApiError>) {
        // Only the first error is shown. Tapping it scrolls the recoupment section into view.
        if (errors.isNotEmpty()) {
            binding.recoupment
                .recoupment
                .showError(errors[0]) { scrollIntoView(binding.recoupment.recoupment) }
        }
    }

    private fun showRecoupmentFetchError() {
        binding.recoupment.textRecoupmentMethod.setText(R.string.sg_recoupment_could_not_load)
    }

    private fun setRecoupmentsVisibility(visibility: Int) {
        // The view animates only on a real change of visibility. Repeat calls with the same value
        // do nothing, and values other than VISIBLE or GONE are ignored.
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
            // The fragment is in edit mode exactly when an existing listing was passed in.
            isEditing = marketplaceListing != null
        }
    }

    override fun onNavigationClick() {
        navigator.back()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        navigator.back()
    }

    /**
     * Changing the payout method triggers a fresh prelist fetch, because prelist data can depend
     * on it.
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
}

package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.sdk.payout.utilities.findEligiblePayout
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.java.util.ObjectUtils
import java.math.BigDecimal
import java.util.regex.Pattern

class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    private val relayPrelist = PublishRelay.create<Long>()

    private lateinit var binding: SgTicketSaleFragmentBinding
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>
    private lateinit var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>

    private var animatorRecommended: ViewPropertyAnimatorCompat? = null
    private var quantityAdapterInitialized: Boolean = false

    interface Injector {
        fun inject(target: TicketSaleFragment)
    }

    /**
     * Keeps the recommended-price hint and the price suffix in step with the edit box: the hint
     * shows only while the box has focus and holds a price other than the recommendation, and the
     * suffix shows only when unfocused and the price equals it.
     */
    private fun calculateRecommended() {
        val recommendedView = binding.price.textUseRecommended

        val priceFromEdit: BigDecimal? = getPriceFromEditPrice()
        // compareTo rather than equals, so a scale difference does not count as a different price
        // (for example 20 and 20.00 match).
        val showRecommended = fragmentState.priceRecommended != null &&
            priceFromEdit != null && priceFromEdit.compareTo(fragmentState.priceRecommended) == 0

        val priceRecommendedString = if (!showRecommended && fragmentState.priceRecommended != null) {
            getString(R.string.sg_listing_price_recommended, fragmentState.priceRecommended)
        } else {
            null
        }

        // Stops any running fade-out first; otherwise its end action could fire later and hide a
        // hint that was just shown again.
        AnimationUtils.cancel(animatorRecommended)

        recommendedView.visibility = View.VISIBLE

        if (!priceRecommendedString.isNullOrEmpty() && binding.price.editPrice.hasFocus()) {
            // An empty hint starts from transparent so the fade-in below is visible; a hint
            // already on screen keeps its alpha and only its text changes.
            if (recommendedView.length() == 0) {
                recommendedView.alpha = 0f
            }

            recommendedView.text = priceRecommendedString
            ViewCompat.animate(recommendedView)
                .alpha(1f).withLayer()
        } else {
            // Something may still be on screen, so it fades out and is cleared once the fade ends;
            // with nothing to fade it is hidden at once.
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

        val priceText = binding.price.editPrice.text.toString()

        // Unfocused, the suffix is added once, and the contains check stops it stacking on repeat
        // calls. Focused, it is removed so the user edits the bare number.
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

    private fun onHeaderClick() {
        // A description height above zero is taken as expanded; the arrow rotates to 180 when
        // expanding and back to 0 when collapsing.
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

    private fun fetchPrelist() {
        // Pushes the current time into the relay to ask for a fresh prelist.
        relayPrelist.call(System.currentTimeMillis())
    }

    private fun showProgress() {
        binding.lineItems.layoutProgress.show()
        binding.progressSendButton.isEnabled = false
    }

    private fun hideProgress() {
        binding.seatSelection.loadingQuantitySeatSelection.hide()
        binding.lineItems.layoutProgress.hide()
        binding.progressSendButton.isEnabled = true
    }

    private fun setPrelistInfo(
        preListInfo: PrelistInfo,
        usedQuantity: Int?,
        usedPrice: BigDecimal?
    ) {
        // Overwriting the user's own price is avoided: the recommendation is applied only when the
        // box is empty or still holds the previous recommendation. A recommendation with no price
        // sets the box to zero.
        preListInfo.priceRecommendation?.let { safePriceRecommendation ->
            // Only make this blanket call for an empty text box, or the recommended price
            if (binding.price.editPrice.length() == 0 ||
                ObjectUtils.nullSafeEquals(fragmentState.priceRecommended, getPriceFromEditPrice())
            ) {
                fragmentState.priceRecommended = safePriceRecommendation.price
                setPrice(safePriceRecommendation.price ?: BigDecimal("0"))
            }
        }

        // The quantity and price this info was built for are kept with it in state.
        fragmentState.preListInfo = preListInfo
        fragmentState.preListInfoLastQuantity = usedQuantity
        fragmentState.preListInfoLastPrice = usedPrice

        updateQuantity(preListInfo)
        // seatSelection is asserted non-null here and throws if the prelist lacks it.
        updateSeatSelections(preListInfo.seatSelection!!)
        updateListingPrice(preListInfo)
        updateSplits(preListInfo)
        updateHeader(preListInfo)
        updateLineItems(preListInfo)
        updatePayout(preListInfo)
        // Runs last so it sees the price that may have been set above.
        calculateRecommended()
        trackSellLoad()
    }

    private fun updatePayout(preListInfo: PrelistInfo) {
        // payoutMethod in state is updated before any early return, so it is cleared when no
        // eligible payout is found.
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

        // Any status other than these three leaves the payout view as it was.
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

    private fun updateLineItems(preListInfo: PrelistInfo) {
        val lineItems = preListInfo.lineItems ?: emptyList()
        lineItemsController.setData(lineItems)

        if (lineItems.isEmpty()) {
            setLineItemsVisibility(View.GONE)
        } else {
            setLineItemsVisibility(View.VISIBLE)
        }
    }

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

    private fun updateQuantity(preListInfo: PrelistInfo) {
        // The quantity list is built once; later prelist refreshes do not reset the user's choice.
        if (quantityAdapterInitialized) return

        if (fragmentState.isEditing) {
            // when editing a listing the quantity is fixed to the listing's own quantity
            binding.seatSelection.quantitySpinner.isEnabled = false
            // marketplaceListing is asserted non-null whenever isEditing is set.
            quantityAdapter.setData(listOf(fragmentState.marketplaceListing!!.quantity))
            quantityAdapterInitialized = true
            return
        }

        val minRange = preListInfo.minQuantity ?: 1
        // For example, minQuantity missing and maxQuantity 4 gives 1, 2, 3, 4; if the minimum is
        // above the maximum the list is empty and the spinner is disabled.
        val quantities = (minRange..preListInfo.maxQuantity).toList()
        quantityAdapter.setData(quantities)

        binding.seatSelection.quantitySpinner.isEnabled = quantityAdapter.count > 1

        // Falls back to maxQuantity when no default is given. The spinner is moved only when
        // enabled, since a single entry needs no selection.
        fragmentState.quantity = preListInfo.defaultQuantity
            ?: preListInfo.maxQuantity

        if (binding.seatSelection.quantitySpinner.isEnabled) {
            val index = quantityAdapter.indexOf(fragmentState.quantity)
            binding.seatSelection.quantitySpinner.setSelection(index)
        }

        quantityAdapterInitialized = true
    }
}

package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.view.View
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.SeatSelection
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.java.util.ObjectUtils
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal

class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    private lateinit var binding: SgTicketSaleFragmentBinding

    // seat selection
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>

    // split options
    private val splitsAdapter = TicketSaleSplitAdapter()

    private fun updateSplits(prelistInfo: PrelistInfo) {
        // While editing, the saved split options and choice are left alone, so an existing listing
        // keeps the split it was created with.
        if (prelistInfo.splitOptions.isNotNullOrEmpty() && !fragmentState.isEditing) {
            splitsAdapter.data = prelistInfo.splitOptions
            // ensure the currently selected split option is valid
            var changingDefaults = false
            val splitOption = fragmentState.splitOption
            if (splitOption != null && !fragmentState.isEditing) {
                // The saved split only stays valid when some new option has the same type,
                // compared ignoring case. If none matches, the default is used and the seller is
                // shown a dialog.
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
            // This passes the split captured before the default was applied, so on a first load it
            // writes null back over the default set just above. On a change of defaults it
            // restores the vanished option.
            setSplitOption(splitOption)
        }

        // quantity might have changed, we show/hide the entire splits UI based on quantity and availability
        val showSplits =
            fragmentState.quantity != null && fragmentState.quantity!! > 1 && prelistInfo.splitOptions.isNotNullOrEmpty() ||
                // already existing listing with split present, always show
                fragmentState.isEditing && fragmentState.marketplaceListing?.splitOption?.type.isNullOrEmpty().not()
        setSplitsVisibility(if (showSplits) View.VISIBLE else View.GONE)
        setRecoupmentsVisibility(if (prelistInfo.recoupmentRequired) View.VISIBLE else View.GONE)
    }

    private fun updateListingPrice(prelistInfo: PrelistInfo) {
        // update price recommendations
        fragmentState.priceRecommended = prelistInfo.priceRecommendation?.price

        when {
            // With more than one ticket, the entered price means a price per ticket.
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

    private fun updateSeatSelections(seatSelection: SeatSelection) {
        if (seatSelection.selectionEnabled) {
            binding.seatSelection.seatsLayout.visibility = View.VISIBLE
            // A null selection list is treated as empty.
            val selections: List<List<String>> = seatSelection.availableSelections ?: emptyList()
            seatsAdapter.data = selections

            // The spinner is disabled when there are zero or one selections, since there is
            // nothing to choose between.
            binding.seatSelection.seatsSpinner.isEnabled = selections.size > 1
        } else {
            binding.seatSelection.seatsLayout.visibility = View.GONE
        }
    }

    private fun trackSellLoad() {
        // The sell-load event fires only once the prelist, payout and recoupment data have all
        // loaded. A missing listing means a new listing, and anything else is an edit.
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

    private fun setLineItemsVisibility(visibility: Int) {
        // VISIBLE and GONE animate the height change. Any other value, such as INVISIBLE, is
        // applied directly.
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.lineItems.lineItems, binding.layoutCoordinator.width, null)
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.lineItems.lineItems, null)
            else -> binding.lineItems.lineItems.visibility = visibility
        }
    }

    private fun setSplitsVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> AnimationUtils.animateExpandHeight(binding.splits.layoutSplits, binding.layoutCoordinator.width, null)
            View.GONE -> AnimationUtils.animateCollapseHeight(binding.splits.layoutSplits, null)
            else -> binding.splits.layoutSplits.visibility = visibility
        }
    }

    private fun setPrice(price: BigDecimal) {
        binding.price.editPrice.setText(price.toString())
        // This moves the cursor to the end of the inserted text so further typing appends.
        binding.price.editPrice.setSelection(binding.price.editPrice.length())

        calculateRecommended()
    }

    fun clearFocus() {
        if (binding.price.editPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(binding.price.editPrice)
        }
    }

    private fun setQuantity(quantity: Int) {
        if (fragmentState.isEditing) {
            binding.progressSendButton.text = getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_listing_save)
        } else {
            binding.progressSendButton.text = resources.getQuantityString(
                com.galrotro.android.dayofevent.ticketsale.R.plurals.sg_listing_list_ticket,
                quantity,
                quantity
            )
        }

        // if quantity is the same, no need to re-fetch the prelist
        if (fragmentState.quantity == null || fragmentState.quantity != quantity) {
            fragmentState.quantity = quantity

            when {
                // Splits are hidden at once for a single ticket. Showing them again waits for the
                // new prelist in updateSplits.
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

    private fun listTickets() {
        // A second tap while the button shows progress is ignored, so the same listing is not
        // submitted twice.
        if (binding.progressSendButton.isIndicatingProgress) {
            return
        }
        if (fragmentState.data.ticketMeta == null || fragmentState.data.ticketMeta!!.isEmpty()) {
            showError(getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_ticket_group_not_found))
            return
        }
        if (binding.price.editPrice.length() == 0) {
            binding.price.layoutEditPrice.setError(getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_missing_listing_price))
            scrollIntoView(binding.price.price)
            return
        }
        val price = getPriceFromEditPrice()
        // Zero, negative and unparsable prices are all rejected with the same invalid-price error.
        if (price == null || price.signum() <= 0) {
            binding.price.layoutEditPrice.setError(getString(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_invalid_price))
            scrollIntoView(binding.price.price)
            return
        }

        // Missing payout is not treated as user error alone. A new prelist fetch is also started,
        // since loaded data should have supplied a method.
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
                getPriceFromEditPrice()
            ) != 0
        ) {
            // something is wrong and we made it this far, so reload the prelist
            fetchPrelist()
            return
        }

        // A recoupment method is only required when the current prelist asks for one.
        if (fragmentState.preListInfo != null
            && fragmentState.preListInfo!!.recoupmentRequired
            && fragmentState.recoupmentMethod == null
        ) {
            binding.recoupment.recoupment.showError(com.galrotro.android.dayofevent.ticketsale.R.string.sg_error_recoupment_method_required) {
                scrollIntoView(binding.recoupment.recoupment)
            }

            return
        }

        // The send button enters progress only after every check has passed. Each early return
        // above leaves it idle so the seller can retry.
        KeyboardUtils.hideKeyboard(binding.price.editPrice)
        binding.progressSendButton.startProgress()

        if (fragmentState.isEditing) {
            saveListing()
        } else {
            makeListing(fragmentState.marketplaceId)
        }
    }
}

package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleFragmentBinding
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.android.ui.utilities.PrefixTextWatcher
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.api.model.sales.MarketplaceLineItem
import javax.inject.Inject

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    @Inject
    lateinit var analytics: TicketSaleAnalytics

    private lateinit var binding: SgTicketSaleFragmentBinding

    /**
     * Set up in setUpQuantitySelector and setUpSeatSelector; reading these before then throws.
     */
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    private val splitsAdapter = TicketSaleSplitAdapter()

    private lateinit var lineItemsController: TypedEpoxyController<List<MarketplaceLineItem>>

    /**
     * The quantity list starts empty and is filled in later; until then the spinner has nothing to
     * select.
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

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val quantity = quantityAdapter.getItem(position)
                // Every quantity item is a non-null Int, so a null here means the adapter data and
                // the position disagree and this throws.
                setQuantity(quantity!!)
                if (isNotFirst) {
                    analytics.onQuantitySave()
                }
                isNotFirst = true
            }
        }
    }

    private fun setUpSeatSelector() {
        // The seat groups are computed into fragment state before the adapter is built, so the
        // spinner and the state start from the same list.
        fragmentState.seats = seats(fragmentState.data.tickets)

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
            // Unlike the quantity spinner, the flag here never gates anything: the seat analytics
            // event fires on every selection, including the call made when the adapter is bound.
            var isNotFirst = false

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                fragmentState.seats = seatsAdapter.getItem(position)
                // Throws if no quantity has been set yet, so setQuantity has to run before a seat
                // selection reaches this listener.
                analytics.onSellSeatEdit(fragmentState.data, fragmentState.seats, fragmentState.quantity!!)
                isNotFirst = true
            }
        }
    }

    private fun setUpPriceEditText() {
        // use the 12-key numeric keypad
        binding.price.editPrice.setRawInputType(Configuration.KEYBOARD_12KEY)

        PrefixTextWatcher.attachToEditText(
            binding.price.editPrice,
            pricePrefix,
            true
        ) { _, focused ->
            if (focused) {
                KeyboardUtils.showKeyboard(binding.price.editPrice)
                analytics.onPriceSelect()
            }

            // The recommended values are recalculated on both focus gain and loss, so leaving the
            // field also refreshes them.
            calculateRecommended()

            // A relayout is requested after the prefix watcher runs, so the field resizes to its
            // new text.
            binding.price.editPrice.requestLayout()
        }
    }

    private fun setUpEventView() {
        binding.ticketInfo.bindData(fragmentState.data)
    }

    private fun setUpEditMode() {
        fragmentState.marketplaceListing?.let {
            // apply marketplace listing data to ui
            if (!it.splitOption?.type.isNullOrEmpty()) {
                fragmentState.splitOption = it.splitOption
                splitsAdapter.setData(listOf(fragmentState.splitOption))
                // The height is reset to wrap content because the layout may have been collapsed
                // to hide the section; making it visible alone would not restore its size.
                binding.splits.layoutSplits.layoutParams = binding.splits.layoutSplits.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.splits.layoutSplits.isVisible = true
            }
        }

        // disable the splits and quantity fields
        binding.splits.splitsSpinner.isEnabled = false
        // In edit mode quantity and splits are locked to the existing listing, so only seats and
        // price can change.
        binding.seatSelection.quantitySpinner.isEnabled = false

        // show the delist menu item
        binding.layoutAppBar.toolbar.menu
            .findItem(R.id.menu_delist)
            .apply {
                isVisible = true
                isEnabled = true
            }

        // The price is only prefilled when the listing carries one; otherwise the field keeps
        // whatever it held.
        fragmentState.marketplaceListing?.pricePerTicket?.value?.let { setPrice(it) }
    }

    private fun setUpLineItems() {
        lineItemsController = object : TypedEpoxyController<List<MarketplaceLineItem>>() {
            override fun buildModels(data: List<MarketplaceLineItem>?) {
                // A null list builds no rows and leaves the list empty.
                data?.forEach { lineItem ->
                    ticketSaleLineItem {
                        // The model id comes from the item's hash, so two equal line items get the
                        // same id.
                        id(lineItem.hashCode())
                        lineItem(lineItem)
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

                val splitOption = splitsAdapter.getItem(i)
                setSplitOption(splitOption)
            }
        }

        // The splits icon is hidden while editing, matching the disabled splits spinner.
        binding.splits.imageSplits.isVisible = !fragmentState.isEditing
    }

    private fun setUpViewChrome(mainView: View) {
        setUpNavigationToolbar(
            binding
                .layoutAppBar.toolbar,
            R.string.sg_tickets_list,
            null,
            R.menu.sg_ticket_sale_fragment
        ) { item ->
            when (item.itemId) {
                // Returning true marks the delist item as handled; any other item returns false.
                R.id.menu_delist -> {
                    delist()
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
}

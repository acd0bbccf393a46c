/*
 * Shows the summary step of a ticket transfer and renders it from an MvRx view model. invalidate
 * switches the screen between Loading, Summary, Sent and Failure states by toggling three view
 * groups. User input is forwarded to the view model through listeners set in onViewCreated:
 * quantity choice, price text, recipient tap, payout method, send and retry. onViewCreated then
 * calls onShow. The event id, ticket ids and recipient arrive as a Parcelable Args stored under
 * the "mvrx:arg" key.
 */
package com.galrotro.android.transfers.summary

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.TransferSummaryView
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse.QuantityOption
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.utilities.CurrencyFormatting
import com.squareup.phrase.Phrase
import java.math.BigDecimal
import java.util.LinkedHashSet

class TransferSummaryFragment(
) : BaseMvRxFragment() {

    companion object {
        val TAG: String = TransferSummaryFragment::class.java.name

        /**
         * The args are put under "mvrx:arg", the key the MvRx view model factory reads them from.
         */
        fun create(eventId: Long, ticketIds: Set<String>, recipient: Recipient) = TransferSummaryFragment().apply {
            arguments = bundleOf("mvrx:arg" to Args(eventId, ticketIds, recipient))
        }
    }

    /**
     * The view model is scoped to this fragment, so it lives as long as this fragment instance
     * does.
     */
    private val viewModel by fragmentViewModel(TransferSummaryViewModel::class)

    // Quantity Adapter
    private val quantityAdapter = quantitySpinnerAdapter(emptyList())

    // Views
    private val loadingGroup by findViewLazy<Group>(R.id.loading_group)
    private val successGroup by findViewLazy<Group>(R.id.success_group)
    private val failureGroup by findViewLazy<Group>(R.id.failure_group)
    private val transferSummaryView by findViewLazy<TransferSummaryView>(R.id.transfer_summary_view)
    private val recipientTextView by findViewLazy<TextView>(R.id.recipient_text_view)
    private val quantitySpinner by findViewLazy<Spinner>(R.id.quantity_spinner)
    private val pricePrefixTextView by findViewLazy<TextView>(R.id.price_prefix_text_vew)
    private val priceEditText by findViewLazy<EditText>(R.id.price_edit_text)
    private val priceSuffixTextView by findViewLazy<TextView>(R.id.price_suffix_text_vew)
    private val payoutMethodView by findViewLazy<View>(R.id.payout_method_view)
    private val sendButton by findViewLazy<Button>(R.id.send_button)
    private val errorTitleTextView by findViewLazy<TextView>(R.id.error_title_text_view)
    private val retryBackButton by findViewLazy<Button>(R.id.retry_button)

    // Strings
    private val priceHint by stringRes(R.string.sg_optional)

    // Wraps the host context in the SDK theme.
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with the themed context makes the inflated views use the theme
        // wrapper from getContext instead of the inflater's original context.
        return inflater.cloneInContext(requireContext()).inflate(R.layout.sg_transfer_summary_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the recipient notifies the view model and pops this screen, so the user returns
        // to the previous step to edit the recipient.
        recipientTextView.setOnClickListener {
            viewModel.onRecipientEditStart()
            goBack()
        }

        pricePrefixTextView.text = CurrencyFormatting.currencyPrefix

        // Losing focus hides the keyboard, and gaining focus reports the start of a price edit.
        priceEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) KeyboardUtils.hideKeyboard(v, false)
            else viewModel.onPriceEditStart()
        }
        // Every text change re-parses the price and pushes it to the view model.
        priceEditText.doAfterTextChanged {
            updatePrice()
        }

        quantitySpinner.adapter = quantityAdapter
        // Both callbacks go to updateQuantity, which reads the current position itself. A "nothing
        // selected" event therefore becomes a quantity reset.
        quantitySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                updateQuantity()
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateQuantity()
            }
        }
        quantitySpinner.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.onQuantityEditStart()
        }

        payoutMethodView.setOnClickListener { addPayoutMethod() }
        sendButton.setOnClickListener { viewModel.onSend() }

        retryBackButton.setOnClickListener { viewModel.fetchSummary() }

        // This is called only after all listeners are attached.
        viewModel.onShow()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the soft keyboard from staying open when the user leaves this screen.
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * MvRx calls this after state changes, so every branch must be safe to run repeatedly with the
     * same state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (state) {
            is TransferSummaryViewModel.State.Loading -> {
                loadingGroup.visibility = View.VISIBLE
                successGroup.visibility = View.GONE
                failureGroup.visibility = View.GONE
            }
            is TransferSummaryViewModel.State.Summary -> {
                // Push the current quantity and price to the view model when the summary first becomes visible.
                if (!successGroup.isVisible) {
                    updateQuantity()
                    updatePrice()
                }

                loadingGroup.visibility = View.GONE
                successGroup.visibility = View.VISIBLE
                failureGroup.visibility = View.GONE

                val quantityOptionCount = state.quantityOptions.count()
                transferSummaryView.bind(state.event)
                recipientTextView.text = recipientText(state.recipient)
                quantityAdapter.setData(state.quantityOptions)
                // The spinner is enabled only when there is a choice. With a single quantity
                // option it stays disabled.
                quantitySpinner.isEnabled = quantityOptionCount > 1
                priceEditText.isEnabled = true
                // The plural form is picked from the number of options, not from the selected
                // quantity.
                sendButton.text = resources.getQuantityString(R.plurals.sg_send_tickets, quantityOptionCount)
                // The payout method prompt is shown only for a paid transfer when no active payout
                // method exists.
                payoutMethodView.visibility = if (state.pricePerTicket == BigDecimal.ZERO || state.hasActivePayoutMethod) View.GONE else View.VISIBLE
            }
            is TransferSummaryViewModel.State.Sent -> {
                onSendSuccess()
            }
            is TransferSummaryViewModel.State.Failure -> {
                loadingGroup.visibility = View.GONE
                successGroup.visibility = View.GONE
                failureGroup.visibility = View.VISIBLE

                // An errorRes of 0 means no string resource, and the raw message is shown instead.
                errorTitleTextView.text = if (state.errorRes != 0) {
                    getString(state.errorRes)
                } else {
                    state.message
                }
            }
        }
    }

    private fun onSendSuccess() {
        // Sending closes the whole flow only when this fragment sits inside
        // TransferSendFlowFragment. Otherwise nothing happens.
        val parent = parentFragment
        if (parent is TransferSendFlowFragment) {
            parent.dismiss()
        }
    }

    private fun recipientText(recipient: Recipient): String {
        // Remote recipients show their address, number or full name. A missing full name, like
        // Recipient.None, gives an empty string. Local contacts show their name.
        return when (recipient) {
            Recipient.None -> ""
            is Recipient.Email -> recipient.address
            is Recipient.Phone -> recipient.number
            is Recipient.User -> recipient.user.fullName ?: ""
            is Recipient.Local.Email -> recipient.name
            is Recipient.Local.Phone -> recipient.name
        }
    }

    private fun quantitySpinnerAdapter(quantityOptions: List<QuantityOption>): SimpleSpinnerAdapter<QuantityOption> {
        // Builds a label by picking the plural for the quantity and substituting it. For quantity
        // 3 the plural for 3 is used and "quantity" becomes 3. A null quantity throws.
        val getQuantityText: (QuantityOption) -> String = { quantityOption ->
            Phrase.from(
                resources.getQuantityString(R.plurals.sg_ticket_quantity_template, quantityOption.quantity!!)
            )
                .put("quantity", quantityOption.quantity!!)
                .format()
                .toString()
        }

        // The same lambda is passed for both text functions of the builder.
        return SimpleSpinnerAdapter
            .Builder<QuantityOption>(getQuantityText, getQuantityText)
            .setData(quantityOptions)
            .setTextAppearance(R.style.SgBrandTextAppearance_Title_Grey)
            .setNormalPaddingLeft(0)
            .build()
    }

    private fun goBack() {
        // Removes the top back stack entry, returning to whatever was shown before this screen.
        parentFragmentManager.popBackStack()
    }

    private fun updateQuantity() {
        // Spinner.INVALID_POSITION is returned when nothing is selected, for example while the
        // adapter is still empty.
        val position = quantitySpinner.selectedItemPosition
        if (position == Spinner.INVALID_POSITION) {
            viewModel.onQuantityOptionReset()
        } else {
            val quantityOption = quantityAdapter.getItem(position)
            viewModel.onQuantityOptionChanged(quantityOption)
        }
    }

    private fun updatePrice() {
        // Text that does not parse gives zero. "12.50" becomes 12.50, while "" or "." becomes
        // BigDecimal.ZERO.
        val price = priceEditText.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        viewModel.onPricePerTicketChanged(price)

        // This uses raw text length, not the parsed value. A field holding "." still counts as set
        // and shows the prefix and suffix.
        val isPriceSet = !priceEditText.text.isNullOrEmpty()
        priceEditText.hint = if (isPriceSet) null else priceHint
        pricePrefixTextView.visibility = if (isPriceSet) View.VISIBLE else View.GONE
        priceSuffixTextView.visibility = if (isPriceSet) View.VISIBLE else View.GONE
    }

    private fun addPayoutMethod() {
        val fragment = PayoutMethodFragment.newInstance(
            verifiedPhoneRequired = false,
            payoutMethodsAnalyticsContext = PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.TRANSFER
        )
        // The payout screen is added over this fragment, which is hidden rather than replaced, so
        // its views and input survive. Popping the TAG back stack entry brings it back.
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(R.id.sg_payout_fragment_container, fragment, "PayoutMethodFragment")
            .addToBackStack(TAG)
            .commit()
    }

    /**
     * Parcel layout: the event id, the ticket count, that many ticket strings, then the recipient
     * parcelable.
     */
    data class Args(
        val eventId: Long,
        val ticketIds: Set<String>,
        val recipient: Recipient,
    ) : Parcelable {

        /**
         * The reads must follow the exact order used in writeToParcel, or the fields would be read
         * from the wrong bytes.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            readTicketIds(parcel),
            parcel.readParcelable(Args::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(eventId)
            // The count is written first so readTicketIds knows how many strings follow.
            parcel.writeInt(ticketIds.size)
            ticketIds.forEach(parcel::writeString)
            parcel.writeParcelable(recipient, flags)
        }

        override fun describeContents() = 0

        /**
         * The companion is named CREATOR because Android finds a Parcelable's creator through that
         * static field.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel) = Args(parcel)
            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)

            private fun readTicketIds(parcel: Parcel): Set<String> {
                val size = parcel.readInt()
                // LinkedHashSet keeps the ticket ids in the order they were written, and is
                // presized to the count.
                val ticketIds = LinkedHashSet<String>(size)
                // Each entry is read with !!, so a null string in the parcel would throw here.
                repeat(size) { ticketIds.add(parcel.readString()!!) }
                return ticketIds
            }
        }
    }
}

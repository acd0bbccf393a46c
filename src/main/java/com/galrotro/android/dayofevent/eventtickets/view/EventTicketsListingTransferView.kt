/*
 * Shows one listing or transfer as a carousel card and passes its button clicks to a listener.
 * Callers must set data and listener before calling onChanged, because both are lateinit.
 * onChanged fills the label, icon, texts, price and description from data. It then binds either
 * two action buttons or a single collapsed edit button, and finally shows the cancel progress from
 * state. A click on an OPTIONS action is reported as a collapsed click, carrying a copy of the
 * data that holds that action's nested actions.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_listing_transfer_view.view.*

@Suppress("CanBeParameter")
class EventTicketsListingTransferView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CarouselCardView(context, attrs, defStyleAttr) {

    lateinit var data: ListingTransferData
    lateinit var listener: Listener

    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    // Only onChanged reads this, so a new value shows after the next onChanged call; only
    // PENDING_CANCEL shows the cancel progress.
    var state: ListingTransferViewState = ListingTransferViewState.NONE

    init {

        initializeCustomView(R.layout.sge_tickets_event_tickets_listing_transfer_view)

        setTransitionGroupCompat(true)
        // Lets children draw outside the card's bounds and into its padding.
        clipChildren = false
        clipToPadding = false
    }

    fun onChanged() {
        label.text = data.header

        setIcon()
        setHeadlineBodyText()
        setPrice()
        setDescription()

        // With no actions the buttons are bound with null actions and the cancel progress
        // visibility is still updated.
        val actions = data.actions

        // more than 2 actions don't fit the two buttons, so show the collapsed view
        if (actions != null && actions.size > 2) {
            bindCollapsed()
        }
        else {
            bindButtons()
        }

        // Runs after the buttons are bound.
        progressCancel.isVisible = state == ListingTransferViewState.PENDING_CANCEL
    }

    // Hides the first button and repurposes the second as a single edit button that hands the
    // whole data to the listener. The second button is shown again, since a reused view may have
    // hidden it for a missing action.
    private fun bindCollapsed() {
        buttonFirst.visibility = View.GONE
        buttonSecond.visibility = View.VISIBLE

        buttonSecond.text = context.getString(R.string.sg_edit_button_default_text)
        buttonSecond.setOnClickListener {
            listener.onClickCollapsedButton(data)
        }
    }

    private fun bindButtons() {
        // getOrNull yields null when actions is null or too short: with one action, the second
        // button is bound with null.
        val firstButton = data.actions?.getOrNull(0)
        val secondButton = data.actions?.getOrNull(1)
        buttonFirst.bindWith(data, firstButton, ::onButtonClick)
        buttonSecond.bindWith(data, secondButton, ::onButtonClick)
    }

    private fun onButtonClick(data: ListingTransferData, action: ListingTransferData.Action) {
        if (action.type == ListingTransferData.Action.Type.OPTIONS) {
            // The copy carries the OPTIONS action's nested actions, which may be null, and opens
            // the collapsed path instead of onClick.
            val newData = data.makeCopy(action.meta?.actions)
            listener.onClickCollapsedButton(newData)
        }
        else {
            listener.onClick(data, action)
        }
    }

    private fun setIcon() {
        // For any other data type the method returns early, so the icon keeps whatever drawable it
        // already had.
        val iconRes = when (data) {
            is EventTicketListings.Listing            -> R.drawable.sg_ic_sell_blue
            is EventTicketsOutgoingTransfers.Transfer -> R.drawable.sg_ic_send_blue
            else                                      -> null
        } ?: return

        icon.setVectorDrawable(iconRes)
    }

    private fun setHeadlineBodyText() {
        val ticketMeta = data.ticketMeta

        // Both texts come from the same metadata split at its last index: with three entries the
        // headline passes (2, 3) and the body passes indexEnd 2. A null ticketMeta sets both texts
        // to null.
        val headline = ticketMeta?.let {
            it.dotSeparated(it.lastIndex, it.size)
        }
        findViewById<TextView>(R.id.headline).text = headline

        val body = ticketMeta?.let {
            it.dotSeparated(indexEnd = it.lastIndex)
        }
        findViewById<TextView>(R.id.body).text = body
    }

    // Hides views for null values and shows them again for a later non-null value.
    private fun setPrice() {
        if (data.total != null) {
            findViewById<TextView>(R.id.price).text = data.total?.displayValue()
            price.visibility = View.VISIBLE
        }
        else {
            price.visibility = View.GONE
        }
    }

    private fun setDescription() {
        val descriptionValue = data.description
        if (descriptionValue == null) {
            description.visibility = View.GONE
        }
        else {
            description.text = descriptionValue
            description.visibility = View.VISIBLE
        }
    }

    // The margins are reapplied on every attach, and they replace any left, top or right margins
    // with 0. This requires the parent to supply MarginLayoutParams.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(0, 0, 0, 6.dpToPx(context))
        }

    }

    // onClick receives direct actions. onClickCollapsedButton receives either the full data from
    // the edit button or a copy holding an OPTIONS action's nested actions.
    interface Listener {
        fun onClick(data: ListingTransferData, action: ListingTransferData.Action)
        fun onClickCollapsedButton(data: ListingTransferData)
    }
}

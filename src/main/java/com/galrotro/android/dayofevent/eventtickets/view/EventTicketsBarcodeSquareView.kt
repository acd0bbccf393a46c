/*
 * Displays one event ticket as a square card made of the barcode view event_ticket_msv, a list of
 * label models and ad hoc info. The init block inflates the layout and sets up
 * ticket_labels_recycler as a single-column grid backed by a NoDuplicateSimpleEpoxyController. It
 * also sizes event_ticket_msv to the recommended barcode rectangle. Callers assign ticket,
 * ticketGroup, colors, displayMode and data, then call onChanged. onChanged renders the ticket
 * through the base class, hands data to the controller and wires both click listeners.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.barcode.BarcodeUtil
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_square_ticket_view.view.*

class EventTicketsBarcodeSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EventTicketsCard(context, attrs, defStyleAttr) {

    override lateinit var ticket: EventTicket
    lateinit var ticketGroup: EventTicketGroup
    override lateinit var colors: Colors

    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    override var brightnessModeEnabled = false

    override lateinit var displayMode: EventTicketGroup.DisplayMode

    // Both listeners default to no-ops, so a click before a caller assigns one does nothing.
    var ticketIconClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }

    lateinit var data: List<EpoxyModel<*>>

    private val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_view)?.inject(this)

        setTransitionGroupCompat(true)
        isClickable = true
        isFocusable = true

        foreground = DrawableUtil.getDefaultRipple(context, borderless = false)

        ticket_labels_recycler.apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            // A span count of 1 lays the labels out in a single vertical column.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            addItemDecoration(PaddingOnInsideViewsDecoration(dpToPx(2, context)))
            adapter = epoxyController.adapter
        }

        // The minimum size comes from the recommended barcode rectangle, so the barcode area keeps
        // at least that size whatever its content.
        val initialSize = BarcodeUtil.getRecommendedBarcodeRect(context)
        event_ticket_msv.minimumWidth = initialSize.width()
        event_ticket_msv.minimumHeight = initialSize.height()
    }

    override val eventTicketMsvView: EventTicketMsv get() = event_ticket_msv

    // Every lateinit property read here and in super must be set first, or the access throws
    // UninitializedPropertyAccessException.
    override fun onChanged() {
        super.onChanged()

        epoxyController.setModels(data)

        // These lambdas read ticket and ticketGroup at click time, not at assignment, so later
        // property changes reach the listeners.
        event_ticket_msv.clickListener = { ticketIconClickListener(it, ticketGroup) }
        setOnClickListener { ticketCardClickListener(ticket, ticketGroup) }

        ad_hoc_info.setData(ticket, colors)
    }
}

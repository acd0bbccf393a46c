/*
 * Renders one event ticket as a card whose labels appear in an inner list that does not scroll.
 * The init block inflates the layout and wires a one-column RecyclerView to a
 * NoDuplicateSimpleEpoxyController. Each onChanged call then pushes the caller-supplied data
 * models into that controller, binds the click listener and fills the ad hoc information view. The
 * ticket, ticketGroup, colors and data properties are lateinit, so all must be assigned before
 * onChanged runs.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.DisplayMode
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsBarcodeRectangleGateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EventTicketsCard(context, attrs, defStyleAttr) {

    override val eventTicketMsvView: EventTicketMsv
        get() = findViewById(R.id.event_ticket_msv)

    override lateinit var ticket: EventTicket

    lateinit var ticketGroup: EventTicketGroup
    override lateinit var displayMode: DisplayMode
    override lateinit var colors: Colors

    /**
     * Epoxy models for the label list; the whole list is handed to the controller on every
     * onChanged.
     */
    lateinit var data: List<EpoxyModel<*>>

    override var brightnessModeEnabled: Boolean = false

    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    override fun onChanged() {
        super.onChanged()
        epoxyController.setModels(data)
        // The lambda reads ticketCardClickListener at click time, so a listener assigned after
        // onChanged still takes effect.
        setOnClickListener { ticketCardClickListener.invoke(ticket, ticketGroup) }

        foreground = DrawableUtil.getDefaultRipple(context, false)
        findViewById<EventTicketsAdHocInformation>(R.id.ad_hoc_info).setData(ticket, colors)
    }

    /**
     * Defaults to a no-op, so a click before a listener is assigned does nothing.
     */
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit =
        { _, _ -> Unit }

    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in source order and init reads epoxyController.adapter.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_rectangle_gate_ticket_view)?.inject(this)
        setTransitionGroupCompat(true)

        foreground = DrawableUtil.getDefaultRipple(context, false)
        val ticketLabels = findViewById<NoTouchRecyclerView>(R.id.ticket_labels_recycler)
        ViewCompat.setNestedScrollingEnabled(ticketLabels, false)
        // A span count of 1 makes the grid a single vertical column with one label per row.
        ticketLabels.layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        ticketLabels.addItemDecoration(PaddingOnInsideViewsDecoration(dpToPx(2, context)))
        ticketLabels.setAdapter(epoxyController.adapter)
    }
}

/*
 * Binds a collapsed ticket-group cell showing a count icon, the section on top, and row and seat
 * joined below. Callers assign listener, ticketGroup, position and colors, then call setData.
 * setData forwards the group and colors to the nested icon view and re-reads every field on each
 * call, so rebinding with new values refreshes the whole cell.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.DayOfEventUiUtils
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.tickets.TicketMeta

internal class EventTicketsCollapsedTicketGroupCell @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so taps are ignored until a real listener is assigned.
     */
    var listener: (EventTicketGroup) -> Unit = { }
    lateinit var ticketGroup: EventTicketGroup
    lateinit var position: Position
    lateinit var colors: Colors

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_cell)

        setTransitionGroupCompat(true)
    }

    fun setData() {
        // The click handler is installed only here, so the cell does not react to taps before the
        // first setData; each call replaces the earlier handler, which reads ticketGroup when the
        // tap happens.
        setOnClickListener {
            listener(ticketGroup)
        }

        // colors must already be assigned, because this lateinit read throws otherwise.
        findViewById<EventTicketsCollapsedTicketGroupIcon>(R.id.icon).setData(ticketGroup = ticketGroup, colors = colors)

        val ticketMeta = ticketGroup.ticketMeta

        findViewById<TextView>(R.id.top_text).setTextOrGoneIfEmpty(ticketMeta.displayValue(TicketMeta.Type.SECTION))
        // Row and seat are formatted together, so the bottom line depends on which of the two
        // values the metadata holds.
        findViewById<TextView>(R.id.bottom_text).setTextOrGoneIfEmpty(
            DayOfEventUiUtils.formatDotSeparated(
                resources,
                ticketMeta.displayValue(TicketMeta.Type.ROW),
                ticketMeta.displayValue(TicketMeta.Type.SEAT)
            )
        )

        background = position.toRipple(context = context)
    }
}

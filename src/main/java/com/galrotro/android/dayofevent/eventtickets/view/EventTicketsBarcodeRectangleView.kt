/*
 * Renders one event ticket as a card that shows its section, row and seat, each as a label above a
 * value. The init block only inflates the layout and sets the ripple foreground. All data binding
 * happens in onChanged, which wires the click listener, copies the three seat-location meta
 * entries into their text views and fills the ad hoc information view. The ticket, ticketGroup and
 * colors properties are lateinit and must be assigned before onChanged runs.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.DisplayMode
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.tickets.TicketMeta

class EventTicketsBarcodeRectangleView @JvmOverloads constructor(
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

    override var brightnessModeEnabled: Boolean = false

    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    override fun onChanged() {
        super.onChanged()
        // The listener is read when the card is clicked, so assigning ticketCardClickListener
        // later still takes effect.
        setOnClickListener { ticketCardClickListener.invoke(ticket, ticketGroup) }

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // Section, row and seat are required; first() throws if one is missing
        ticket.meta.first { it.type == TicketMeta.Type.SECTION }.let { meta ->
            findViewById<TextView>(R.id.section_header_text).text = meta.label
            findViewById<TextView>(R.id.section_number_text).text = meta.value
        }

        ticket.meta.first { it.type == TicketMeta.Type.ROW }.let { meta ->
            findViewById<TextView>(R.id.row_header_text).text = meta.label
            findViewById<TextView>(R.id.row_number_text).text = meta.value
        }

        ticket.meta.first { it.type == TicketMeta.Type.SEAT }.let { meta ->
            findViewById<TextView>(R.id.seat_header_text).text = meta.label
            findViewById<TextView>(R.id.seat_number_text).text = meta.value
        }
        findViewById<EventTicketsAdHocInformation>(R.id.ad_hoc_info).setData(ticket, colors)
    }

    /**
     * A no-op default, so clicks do nothing until a caller sets this.
     */
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit =
        { _, _ -> Unit }

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_rectangle_ticket_view)?.inject(this)
        setTransitionGroupCompat(true)

        foreground = DrawableUtil.getDefaultRipple(context, false)
    }
}

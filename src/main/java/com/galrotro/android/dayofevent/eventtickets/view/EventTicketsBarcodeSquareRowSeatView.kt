/*
 * Shows a ticket's row and seat as two header and body pairs with a divider between them. The
 * caller assigns data, row first and seat second, then calls onChanged to copy the labels and
 * values into the inflated layout.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.domain.common.model.tickets.TicketMeta

class EventTicketsBarcodeSquareRowSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_row_seat_view)
    }

    /**
     * first = row, second = seat
     */
    lateinit var data: Pair<TicketMeta, TicketMeta>

    /**
     * Must run after data is set, or the lateinit read throws; both groups are always shown, even
     * when their text is empty.
     */
    fun onChanged() {
        val rowData = data.first
        findViewById<Group>(R.id.first_item_group).isVisible = true
        findViewById<TextView>(R.id.first_item_header).text = rowData.label
        findViewById<TextView>(R.id.first_item_body).text = rowData.value

        val seatData = data.second
        findViewById<Group>(R.id.second_item_group).isVisible = true
        findViewById<TextView>(R.id.second_item_header).text = seatData.label
        findViewById<TextView>(R.id.second_item_body).text = seatData.value

        // Only the seat side controls the divider: a seat with a label of "" and a value of "  "
        // hides it, while the row stays visible.
        findViewById<View>(R.id.sort_divider).isVisible =
            findViewById<TextView>(R.id.second_item_header).text.isNotBlank() || findViewById<TextView>(R.id.second_item_body).text.isNotBlank()
    }
}

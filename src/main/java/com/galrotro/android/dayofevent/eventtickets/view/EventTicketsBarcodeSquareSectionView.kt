/*
 * Shows a ticket section's label as a header and its value as a number, hiding each text view
 * whose text is empty. Set data, then call onChanged.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.domain.common.model.tickets.TicketMeta

class EventTicketsBarcodeSquareSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_section_view)
    }

    /**
     * Must be assigned before onChanged, because the lateinit read throws otherwise.
     */
    lateinit var data: TicketMeta

    lateinit var colors: Colors

    fun onChanged() {
        findViewById<TextView>(R.id.header_text).text = data.label
        findViewById<TextView>(R.id.number_text).text = data.value

        // The check is isNotEmpty rather than isNotBlank, so text made only of whitespace stays
        // visible.
        findViewById<TextView>(R.id.header_text).run {
            isVisible = text.isNotEmpty()
        }
        findViewById<TextView>(R.id.number_text).run {
            isVisible = text.isNotEmpty()
        }
    }
}

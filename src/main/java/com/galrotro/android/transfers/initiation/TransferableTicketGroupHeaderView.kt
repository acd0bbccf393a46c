/*
 * Shows the label of a ticket group as a header, inflated into this FrameLayout from its own
 * layout. Callers must assign ticketGroup before calling setData, because the lateinit access
 * throws if it is unset.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.tickets.TicketGroup

class TransferableTicketGroupHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var ticketGroup: TicketGroup

    private val labelTextView: TextView by findViewLazy(R.id.label_text_view)

    init {
        inflate(context, R.layout.sg_transferable_ticket_group_header_view, this)
    }

    /**
     * The label is copied only when this is called, so reassigning ticketGroup afterwards changes
     * nothing on screen until setData runs again.
     */
    fun setData() {
        labelTextView.text = ticketGroup.label
    }
}

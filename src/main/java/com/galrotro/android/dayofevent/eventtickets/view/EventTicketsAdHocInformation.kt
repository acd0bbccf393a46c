package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.java.util.toColorIntOrNull

/**
 * The ticket's own notes under its barcode, in the event's text colour when it has one; hidden
 * when the ticket has none.
 */
class EventTicketsAdHocInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : GalroTroTextView(context, attrs, defStyleAttr) {

    fun setData(ticket: EventTicket, colors: Colors) {
        // With no usable colour the current text colour stays, not the style default.
        colors.primaryText.toColorIntOrNull()?.let(::setTextColor)
        // Empty or missing notes hide the view, so no blank line sits under the barcode.
        setTextOrGoneIfEmpty(ticket.notes)
    }
}

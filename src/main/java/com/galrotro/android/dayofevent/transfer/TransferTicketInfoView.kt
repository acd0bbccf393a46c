/*
 * Shows a ticket's event title, date and ticket details stacked vertically, and toggles a print
 * indicator. Each text value is handed to setTextOrGoneIfEmpty, and absent sources pass null or an
 * empty string.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class TransferTicketInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        // Orientation is set before inflation so the inflated children stack vertically.
        this.orientation = VERTICAL

        this.initializeCustomView(R.layout.sg_transfer_ticket_info_view)
    }

    /**
     * With no tickets, firstOrNull gives null, so the print indicator stays visible.
     */
    fun bindData(data: TicketScreenData) {
        // listOfNotNull drops absent parts before joining, so primary "A" and secondary "B" with
        // no prefix give "A B", and a null eventTitle gives "".
        this.findViewById<GalroTroTextView>(R.id.text_title)
            .setTextOrGoneIfEmpty(
                listOfNotNull(data.eventTitle?.primary, data.eventTitle?.secondaryPrefix, data.eventTitle?.secondary)
                    .joinToString(" ")
            )

        this.findViewById<GalroTroTextView>(R.id.text_setting)
            .setTextOrGoneIfEmpty(data.schedule?.getFormattedLocalDatetime(context))

        this.findViewById<GalroTroTextView>(R.id.text_ticket_info)
            .setTextOrGoneIfEmpty(data.ticketMeta?.toDisplayText(resources))

        // The print indicator is hidden when the first ticket carries a barcode
        this.findViewById<ImageView>(R.id.image_print)
            .visibility = if (data.tickets.firstOrNull()?.barcode != null) View.GONE else View.VISIBLE
    }
}

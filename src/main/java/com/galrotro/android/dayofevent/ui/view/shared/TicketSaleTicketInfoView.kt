/*
 * A vertical LinearLayoutCompat that inflates sg_ticket_sale_ticket_info_view into itself and
 * fills its title, schedule and ticket info texts from a TicketScreenData, each through
 * setTextOrGoneIfEmpty.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

class TicketSaleTicketInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : LinearLayoutCompat(
    context,
    attrs,
    defStyleAttr
) {

    init {
        orientation = VERTICAL
        initializeCustomView(R.layout.sg_ticket_sale_ticket_info_view)
    }

    fun bindData(data: TicketScreenData) {
        // Non-null title parts are joined with spaces, so primary A, no prefix and secondary B
        // give "A B", while a null eventTitle yields an empty string.
        findViewById<TextView>(R.id.text_title).setTextOrGoneIfEmpty(
            listOfNotNull(
                data.eventTitle?.primary,
                data.eventTitle?.secondaryPrefix,
                data.eventTitle?.secondary
            ).joinToString(" ")
        )

        // A null schedule or ticketMeta passes null on to setTextOrGoneIfEmpty.
        findViewById<TextView>(R.id.text_setting).setTextOrGoneIfEmpty(
            data.schedule?.getFormattedLocalDatetime(context)
        )

        findViewById<TextView>(R.id.text_ticket_info).setTextOrGoneIfEmpty(
            text = data.ticketMeta?.toDisplayText(resources)
        )
    }
}

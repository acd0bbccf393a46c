/*
 * Draws the small ticket-group badge: the number of tickets in the group over a ticket vector, on
 * a masked background shape. Both colors come from the group's Colors. When a color value does not
 * parse to a color int, it falls back to a fixed app color resource. The view holds no state
 * between calls, so setData fully repaints it each time.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setColorDrawable
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.java.util.toColorIntOrNull

internal class EventTicketsCollapsedTicketGroupIcon @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_icon)
    }

    fun setData(
        ticketGroup: EventTicketGroup,
        colors: Colors,
    ) {
        // The count is always turned into text, so an empty group still shows "0" and not an empty
        // string.
        findViewById<TextView>(R.id.ticket_text).setTextOrGoneIfEmpty("${ticketGroup.tickets.count()}")
        findViewById<ImageView>(R.id.ticket_image).setVectorDrawable(
            R.drawable.sg_ic_ticket_group,
            colors.iconForeground.toColorIntOrNull()
                ?: context.getColorCompat(R.color.sg_brand_primary)
        )
        findViewById<MaskedImageView>(R.id.ticket_squircle).setColorDrawable(
            colors.iconBackground.toColorIntOrNull()
                ?: context.getColorCompat(R.color.sg_white_alpha_64)
        )
    }
}

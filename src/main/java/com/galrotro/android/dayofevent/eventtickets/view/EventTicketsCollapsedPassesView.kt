/*
 * Binds one ticket group as a collapsed pass row, with an icon pair chosen by pass type, a
 * quantity label, a title from the pass-title metadata, a body built from the metadata, and a
 * ripple background based on position. Callers assign ticketGroup and position (and optionally
 * listener), then call onChanged. A tap hands the current ticketGroup to the listener and does
 * nothing while listener is null.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.domain.common.model.tickets.TicketMeta

internal class EventTicketsCollapsedPassesView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both onChanged and the tap handler read this field, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketGroup: EventTicketGroup

    lateinit var position: Position
    var listener: EventTicketsEpoxyTransformer.Listener? = null

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_passes_view)

        setTransitionGroupCompat(true)

        // Sets a 60 dp floor on the row's height, converted to pixels for this context.
        minHeight = dpToPx(60, context)

        setOnClickListener {
            listener?.onItemTapped(ticketGroup)
        }
    }

    fun onChanged() {
        val passType = ticketGroup.passType
        // Only PARKING and CLUB get their own icon and background; every other pass type uses the
        // default pair.
        val (icon, iconBg) = when (passType) {
            EventTicketGroup.PassType.PARKING -> R.drawable.sg_ic_passes_parking to R.drawable.sg_ic_passes_parking_bg
            EventTicketGroup.PassType.CLUB -> R.drawable.sg_ic_passes_club to R.drawable.sg_ic_passes_club_bg
            else -> R.drawable.sg_ic_passes_default to R.drawable.sg_ic_passes_default_bg
        }

        findViewById<ImageView>(R.id.icon).setVectorDrawable(icon)
        findViewById<ImageView>(R.id.icon_bg).setVectorDrawable(iconBg)
        // A quantity of 3 shows "3x"; the trailing x means this string is never empty.
        findViewById<TextView>(R.id.quantity).setTextOrGoneIfEmpty("${ticketGroup.quantity}x")

        val ticketMeta = ticketGroup.ticketMeta
        // Takes the first PASS_TITLE entry, or null when there is none; whether a title exists
        // also decides the flag passed to dotSeparated below.
        val title = ticketMeta.find { it.type == TicketMeta.Type.PASS_TITLE }
        findViewById<TextView>(R.id.label).setTextOrGoneIfEmpty(title?.value)
        findViewById<TextView>(R.id.body).setTextOrGoneIfEmpty(
            ticketMeta.dotSeparated(title != null)
        )

        // Recomputed on every call, so a row rebound to a different position gets the matching
        // ripple.
        background = position.toRipple(context = context)
    }
}

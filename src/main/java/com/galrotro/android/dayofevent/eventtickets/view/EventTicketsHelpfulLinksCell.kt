/*
 * A tappable row in the helpful-links list that shows an icon and text for one Action.
 * Construction sets a ripple background and routes clicks to listener. setData must run after
 * action and colors are assigned. It picks an icon by action type, tints it with
 * colors.iconForeground and sets the row text.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.java.util.toColorIntOrNull

internal class EventTicketsHelpfulLinksCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_helpful_links_cell)

        setTransitionGroupCompat(true)

        background = DrawableUtil.getDefaultRipple(context, false)

        // The lambda reads listener at click time, so assigning a new listener later takes effect
        // without registering again.
        setOnClickListener { listener(it) }
    }

    fun setData() {
        // Maps each action type to an icon, for example CALENDAR to sg_ic_add_event. A null type
        // means no icon, and three types throw, so callers must not pass them to this row.
        val resId: Int? = when (action.type) {
            null -> null
            Action.Type.GOOGLE_PAY_PASSES,
            Action.Type.ENABLE_NOTIFICATIONS,
            Action.Type.VENUE_NEXT -> throw IllegalStateException("${action.type} is not rendered in Helpful Links")
            Action.Type.CALENDAR -> R.drawable.sg_ic_add_event
            Action.Type.SUPPORT -> R.drawable.sg_ic_email
            Action.Type.DIRECTIONS -> R.drawable.sg_ic_directions
            Action.Type.VIEW_PDF -> R.drawable.sg_ic_pdf_blue
            Action.Type.RETURN_TICKETS -> R.drawable.sg_ic_swaps_blue
        }

        if (resId != null) {
            // colorInt is null when iconForeground cannot be converted to a color.
            findViewById<ImageView>(R.id.icon)
                .setVectorDrawable(resId, colorInt = colors.iconForeground.toColorIntOrNull())
        } else {
            // Clears any icon left from earlier data, so a reused row shows no stale image.
            findViewById<ImageView>(R.id.icon).setImageDrawable(null)
        }

        findViewById<TextView>(R.id.text).text = action.text
    }

    /**
     * Defaults to a no-op, so taps before a listener is assigned do nothing.
     */
    var listener: (View) -> Unit = {}

    lateinit var action: Action
    lateinit var colors: Colors
    lateinit var position: Position
}

/*
 * Shows a flat event header card whose background and text children are bound from data. The
 * caller must assign data, and can assign a listener, before calling setData. setData also names
 * the card for the tickets transition from the event id.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.elevationCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.transitionNameCompat

class EventTicketsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * This must be set before setData, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: EventTicketContent
    var listener: Listener? = null

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_header_view)
            ?.inject(this)

        // Elevation, compat padding and corner overlap are all turned off, so the card draws with
        // no shadow and no extra insets.
        cardElevation = 0f
        maxCardElevation = 0f
        elevationCompat = 0f
        preventCornerOverlap = false
        useCompatPadding = false
        setTransitionGroupCompat(false)
        clipToPadding = false
        clipChildren = false
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setData() {
        this.transitionNameCompat = MyTicketsToEventTicketsTransition.header(data.eventId)

        findViewById<EventTicketsLargeCardBackgroundView>(R.id.large_card_background_view)
            .setData(data) { listener?.onHeaderLoaded() }
        findViewById<EventTicketsLargeCardTextView>(R.id.large_card_text_view)
            .setData(data)
    }

    interface Listener {
        fun onHeaderLoaded()
    }
}

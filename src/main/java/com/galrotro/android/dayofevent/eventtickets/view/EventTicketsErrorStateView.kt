/*
 * A retry error panel that inflates its layout when constructed and forwards taps on the retry
 * button to the Listener stored in clickListener.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

internal class EventTicketsErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sg_event_tickets_state_error)

        // Marks the whole panel as one transition group, so it animates as a single unit.
        setTransitionGroupCompat(true)

        // The listener is read when the button is tapped, so it must be assigned before the first
        // tap.
        findViewById<GalroTroButton>(R.id.button_retry).setOnClickListener { clickListener.onClick() }
    }

    lateinit var clickListener: Listener

    interface Listener {
        fun onClick()
    }
}

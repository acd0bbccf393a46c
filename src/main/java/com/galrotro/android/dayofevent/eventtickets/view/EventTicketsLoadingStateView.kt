/*
 * Shows a loading placeholder whose layout is inflated once at construction. isFullScreen switches
 * it between filling the parent's height and wrapping its content.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsLoadingStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var isFullScreen = false
        set(value) {
            field = value
            // Replaces the layout params with new ones whose width is always MATCH_PARENT, so any
            // margins set earlier are dropped.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (value) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    init {
        initializeCustomView(R.layout.sg_event_tickets_state_loading)

        setTransitionGroupCompat(true)
    }

}

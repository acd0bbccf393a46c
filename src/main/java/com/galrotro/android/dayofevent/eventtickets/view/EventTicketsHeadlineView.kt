/*
 * Shows a themed headline text. Both headline and viewTheme must be set before onChanged is
 * called. onChanged copies the headline into headline_text and applies the theme's default text
 * colors. Changing the properties alone does not update the view.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

internal class EventTicketsHeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_headline_view)

        // Treated as one unit by transitions rather than animating its children separately.
        setTransitionGroupCompat(true)
    }

    @Suppress("unused")
    fun onChanged() {
        // Reads both lateinit properties, so calling this before they are set throws
        // UninitializedPropertyAccessException.
        findViewById<TextView>(R.id.headline_text).apply {
            text = headline
            setTextColor(viewTheme.toDefaultTextColors(context))
        }
    }

    lateinit var headline: String
    lateinit var viewTheme: ViewTheme
}

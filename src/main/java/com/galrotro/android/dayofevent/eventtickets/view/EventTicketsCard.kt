/*
 * Base card that pushes a subclass's ticket, display mode, colors and brightness flag into its
 * eventTicketMsvView on onChanged, and gives itself a 6dp bottom margin when attached.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.ui.utilities.dpToPx

abstract class EventTicketsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarouselCardView(context, attrs, defStyleAttr), EventTicketEpoxyView {

    open fun onChanged() {
        eventTicketMsvView.setData(
            ticket,
            displayMode,
            colors,
            brightnessModeEnabled,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, 0, 0, dpToPx(6, context))
            layoutParams = this
        }
    }
}

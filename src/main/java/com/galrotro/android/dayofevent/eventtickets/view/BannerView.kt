/*
 * Shows a ticket group's banner as a horizontal row with a fixed-size icon and a text that fills
 * the remaining width, on the banner's background colour. The init block builds the layout once.
 * After that, setData only changes the visibility, the text, the icon and the colour, so a
 * recycled view takes on each new group in full.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.java.util.toColorIntOrNull

/**
 * The banner of a ticket group: an icon and a message on the banner's colour. Hidden when the
 * group has no banner.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)
    private val text = GalroTroTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The padding is 12 dp on all four sides, converted to pixels for the current screen
        // density.
        val padding = 12.dpToPx(context)
        setPadding(padding, padding, padding, padding)
        // The icon is a 20 dp square with an 8 dp gap before the text.
        addView(icon, LayoutParams(20.dpToPx(context), 20.dpToPx(context)).apply { marginEnd = 8.dpToPx(context) })
        // A width of zero with weight 1 makes the text take the rest of the row after the icon and
        // its margin.
        addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setData(ticketGroup: EventTicketGroup) {
        val banner = ticketGroup.banner
        // With no banner the view is gone and nothing else changes, so the previous contents
        // remain but are not drawn.
        isVisible = banner != null
        if (banner == null) return

        text.text = banner.text
        // With icon NONE, the icon is cleared and hidden on the next line, and because a gone view
        // drops its margin too, the text starts at the padding.
        icon.setImageResourceOrClear(banner.icon.toResource(), banner.icon == EventTicketGroup.Banner.IconType.NONE)
        icon.isVisible = banner.icon != EventTicketGroup.Banner.IconType.NONE
        // A missing or unparseable colour gives a transparent background.
        setBackgroundColor(banner.backgroundColor.toColorIntOrNull() ?: Color.TRANSPARENT)
    }
}

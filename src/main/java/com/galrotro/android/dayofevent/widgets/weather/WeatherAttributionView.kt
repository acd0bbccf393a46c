/*
 * Shows the weather provider's credit as a centred, secondary-coloured, padded text line, and
 * forwards taps to an optional listener that the host sets after construction.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 * The credit line of the weather provider; a tap opens the provider's page through the listener.
 */
class WeatherAttributionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : GalroTroTextView(context, attrs, defStyleAttr) {

    /**
     * Set by the host; while it is null, taps on the line do nothing.
     */
    @JvmField
    var listener: Listener? = null

    init {
        setText(R.string.sg_weather_attribution)
        gravity = Gravity.CENTER
        setTextColor(MaterialColors.getColor(this, R.attr.sgColorTextSecondary))
        // The same 16 dp goes on all four sides, converted to pixels once for the current screen
        // density.
        16.dpToPx(context).let { setPadding(it, it, it, it) }
        setOnClickListener { listener?.onWeatherAttributionClicked() }
    }

    interface Listener {
        fun onWeatherAttributionClicked()
    }
}

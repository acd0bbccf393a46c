package com.galrotro.android.dayofevent.widgets.weather

/**
 * Whether the weather provider must be credited under the weather widget.
 */
interface WeatherAttribution {
    /**
     * When false, the weather widget carries no provider credit line.
     */
    val shouldShow: Boolean
}

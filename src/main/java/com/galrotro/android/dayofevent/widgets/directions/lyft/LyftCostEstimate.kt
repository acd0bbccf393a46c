package com.galrotro.android.dayofevent.widgets.directions.lyft

/**
 * A ride's price as the ride button formatted it, e.g. "$12-15".
 */
data class LyftCostEstimate(val text: CharSequence)

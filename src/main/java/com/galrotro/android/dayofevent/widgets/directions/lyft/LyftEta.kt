package com.galrotro.android.dayofevent.widgets.directions.lyft

/**
 * A ride's pickup time as the ride button formatted it, e.g. "3 min".
 */
data class LyftEta(val text: CharSequence)

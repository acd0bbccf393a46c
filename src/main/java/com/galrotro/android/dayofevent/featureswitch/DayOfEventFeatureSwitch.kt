package com.galrotro.android.dayofevent.featureswitch

/**
 * Which optional day-of-event features the host offers.
 */
interface DayOfEventFeatureSwitch {
    /**
     * Whether the user can track (follow) an event from its widgets.
     */
    val supportsEventTracking: Boolean
}

package com.galrotro.android.dayofevent.calendar

/**
 * How far the host app lets the calendar flow go: adding events to a calendar itself, and offering
 * to do so for every event.
 */
interface CalendarFeatureDelegate {
    /**
     * These are host-level switches, separate from the user's own choice held in
     * CalendarPreferences.
     */
    val isAutoAddEnabled: Boolean
    val isIntegrationAllowed: Boolean
}

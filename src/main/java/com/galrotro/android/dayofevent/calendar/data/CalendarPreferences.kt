package com.galrotro.android.dayofevent.calendar.data

/**
 * The user's calendar choices: the calendar events go to, and whether every event is added.
 */
interface CalendarPreferences {
    /**
     * Null means no calendar is stored for the user.
     */
    var userCalendarId: Long?
    var isCalendarIntegrationEnabled: Boolean
}

package com.galrotro.android.dayofevent.calendar

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent

/**
 * Where the calendar flow leads: the system's add-event screen, the app link stored in a calendar
 * entry and the app screen that link opens.
 */
interface CalendarRouter {
    /**
     * Each route may return null, so the flow must handle a host or device that lacks the target
     * screen.
     */
    fun getAddEventToCalendarIntent(context: Context, event: CalendarEvent): Intent?

    fun getOpenCalendarEventAppUri(event: CalendarEvent, explicitlyAdded: Boolean): Uri?

    fun getEventActivityIntent(context: Context, eventId: Long): Intent?
}

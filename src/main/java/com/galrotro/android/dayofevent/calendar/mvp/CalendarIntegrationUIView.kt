/*
 * Lists what the calendar presenter can make its screen do: ask to turn integration on, ask for a
 * calendar or for permission, hand an event to the system's add screen, open a stored event, and
 * report success or failure.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.contract.StringProvider
import com.galrotro.android.mvp.view.UIView

/**
 * The screen of the calendar flow.
 */
interface CalendarIntegrationUIView : UIView, StringProvider {
    fun promptForEnabling()
    fun promptForCalendar(userEditableCalendars: List<UserCalendarViewModel>)
    fun promptForPermission()
    fun showIntentToAddEvent(event: CalendarEvent)
    fun showCalendarEvent(storedEventId: Long)
    fun showAddingEventSuccess()
    fun showAddingEventError()
    fun showViewingEventError()
}

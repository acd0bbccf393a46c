package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.mvp.presenter.Presenter

/**
 * Adds an event to the user's calendar, or shows it when it was added before.
 */
interface CalendarIntegrationPresenter : Presenter<CalendarIntegrationUIView> {
    /**
     * permissionDenied carries the outcome of a permission request made before this call.
     */
    fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean)
}

/*
 * Handles a tap to add or show an event in the user's device calendar. onClickAddOrShow looks the
 * event up in CalendarStore and shows a stored copy; otherwise tryReadCalendarAndAdd picks the
 * target calendar and tryAdd writes the event, each result observed on the main scheduler before
 * the view is touched. CalendarPreferences holds the chosen calendar id and the integration
 * setting, while hasPromptedToEnable limits the enable prompt to once per presenter. Failures end
 * in handleAddError or handleViewError.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

internal class CalendarIntegrationPresenterImpl(
    private val calendarStore: CalendarStore,
    private val rxSchedulerFactory: RxSchedulerFactory,
    rxSchedulerFactory2: RxSchedulerFactory2,
    private val calendarPreferences: CalendarPreferences,
    private val featureDelegate: CalendarFeatureDelegate
) : BasePresenter<CalendarIntegrationUIView>(rxSchedulerFactory2.main()), CalendarIntegrationPresenter {
    /**
     * Set on the first enable prompt and never reset, so a later tap on the same presenter skips
     * the prompt and adds directly.
     */
    private var hasPromptedToEnable = false

    override fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean) {
        // With auto-add off, the store is never consulted.
        if (!featureDelegate.isAutoAddEnabled) {
            view?.showIntentToAddEvent(event)
            return
        }

        calendarStore.getStored(event)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                {
                    if (it != null) {
                        view?.showCalendarEvent(it)
                    } else {
                        // Keeps a synchronous throw from starting the calendar query on the
                        // add-error path, so a SecurityException still leads to the permission
                        // prompt or the add intent.
                        try {
                            tryReadCalendarAndAdd(
                                event = event,
                                permissionDenied = permissionDenied
                            )
                        } catch (throwable: Throwable) {
                            handleAddError(
                                event = event,
                                permissionDenied = permissionDenied,
                                throwable = throwable
                            )
                        }
                    }
                },
                {
                    handleViewError(
                        event = event,
                        permissionDenied = permissionDenied,
                        throwable = it
                    )
                }
            )
    }

    private fun tryReadCalendarAndAdd(event: CalendarEvent, permissionDenied: Boolean) {
        calendarStore.getUserEditableCalendars()
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { calendars ->
                    if (calendars.size == 1) calendarPreferences.userCalendarId = calendars[0].calendarId
                    // A single editable calendar is saved as the preference just before this
                    // lookup, so it is used without a prompt; with ids 3 and 5 and a saved id of
                    // 9, nothing matches and the user must choose.
                    val userCalendar = calendars.firstOrNull { userCalendar ->
                        userCalendar.calendarId == calendarPreferences.userCalendarId
                    }

                    // The empty check comes first because an empty list also leaves userCalendar
                    // null and would open a picker with no choices.
                    if (calendars.isEmpty()) {
                        view?.showIntentToAddEvent(event)
                    } else if (userCalendar == null) {
                        view?.promptForCalendar(calendars)
                    } else {
                        tryAdd(event, permissionDenied)
                    }
                },
                {
                    handleAddError(
                        event = event,
                        permissionDenied = permissionDenied,
                        throwable = it
                    )
                }
            )
    }

    private fun tryAdd(event: CalendarEvent, permissionDenied: Boolean) {
        // Prompts only when integration is allowed but turned off, and at most once; this tap ends
        // after the prompt.
        if (featureDelegate.isIntegrationAllowed && !calendarPreferences.isCalendarIntegrationEnabled && !hasPromptedToEnable) {
            hasPromptedToEnable = true
            view?.promptForEnabling()
            return
        }

        // The user asked for this event, so it is stored as explicitly added.
        calendarStore.addEvent(event, explicitlyAdded = true)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { view?.showAddingEventSuccess() },
                {
                    handleAddError(
                        event = event,
                        permissionDenied = permissionDenied,
                        throwable = it
                    )
                }
            )
    }

    /**
     * A SecurityException is treated as a missing permission: the user is asked for it unless it
     * was already denied, in which case the add intent is the fallback.
     */
    private fun handleAddError(event: CalendarEvent, permissionDenied: Boolean, throwable: Throwable) {
        if (throwable is SecurityException) {
            if (permissionDenied) view?.showIntentToAddEvent(event) else view?.promptForPermission()
        } else {
            view?.showAddingEventError()
        }
    }

    /**
     * Same permission handling as handleAddError, but other errors while looking up the stored
     * event show the viewing message.
     */
    private fun handleViewError(event: CalendarEvent, permissionDenied: Boolean, throwable: Throwable) {
        if (throwable is SecurityException) {
            if (permissionDenied) view?.showIntentToAddEvent(event) else view?.promptForPermission()
        } else {
            view?.showViewingEventError()
        }
    }
}

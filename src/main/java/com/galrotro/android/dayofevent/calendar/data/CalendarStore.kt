/*
 * Contract for reading and changing events in the device calendar, with results as RxJava Single
 * and Completable. The event-based overloads only pass the event's id on to the id-based ones, so
 * an implementer writes the id versions plus listing, adding and bulk deletion.
 */
package com.galrotro.android.dayofevent.calendar.data

import rx.Completable
import rx.Single

interface CalendarStore {
    fun isStored(event: CalendarEvent): Single<Boolean> = isStored(event.id)
    fun isStored(eventId: Long): Single<Boolean>

    fun getUserEditableCalendars(): Single<List<UserCalendarViewModel>>

    fun getStored(event: CalendarEvent): Single<Long> = getStored(event.id)
    fun getStored(eventId: Long): Single<Long>

    fun addEvent(event: CalendarEvent, explicitlyAdded: Boolean): Completable

    fun deleteEvent(event: CalendarEvent, explicit: Boolean): Completable = deleteEvent(event.id, explicit)
    fun deleteEvent(eventId: Long, explicit: Boolean): Completable

    fun deleteAllEvents(explicit: Boolean): Completable
}

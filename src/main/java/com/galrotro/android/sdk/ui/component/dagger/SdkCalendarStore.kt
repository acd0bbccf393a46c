/*
 * Writes events into the device calendar through the calendar provider. It keeps a private
 * preferences file that maps each event id, stored as a decimal string key, to the provider row id
 * of its calendar entry. Every lookup, insert and delete runs on the api scheduler. Adding an
 * event needs a calendar id chosen in CalendarPreferences. Deleting removes the provider row first
 * and then the mapping.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import rx.Completable
import rx.Single

/**
 * Adds events to the user's chosen calendar through the calendar provider, and remembers which
 * calendar entry holds which event.
 */
internal class SdkCalendarStore(
    context: Context,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val calendarPreferences: CalendarPreferences,
    private val crashReporter: CrashReporter,
    private val calendarRouter: CalendarRouter,
) : CalendarStore {

    private val resolver = context.applicationContext.contentResolver
    /**
     * Each key is an event id written with toString, and each value is a provider row id.
     * deleteAllEvents skips any key that does not parse as a number.
     */
    private val entries = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun isStored(eventId: Long): Single<Boolean> =
        Single.fromCallable { entries.contains(eventId.toString()) }.subscribeOn(rxSchedulerFactory.api())

    /**
     * Emits the calendar entry's id, or null when the event is not in the calendar.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStored(eventId: Long): Single<Long> =
        Single.fromCallable { entryId(eventId) }.subscribeOn(rxSchedulerFactory.api()) as Single<Long>

    override fun getUserEditableCalendars(): Single<List<UserCalendarViewModel>> = Single.fromCallable {
        val calendars = mutableListOf<UserCalendarViewModel>()
        // Asks only for calendars with at least contributor access, the level at which events can
        // be written. The projection order fixes the column indices 0, 1 and 2 read below, and a
        // null cursor yields an empty list.
        resolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.ACCOUNT_NAME),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                calendars += UserCalendarViewModel(cursor.getLong(0), cursor.getString(1), cursor.getString(2))
            }
        }
        calendars as List<UserCalendarViewModel>
    }.subscribeOn(rxSchedulerFactory.api())

    override fun addEvent(event: CalendarEvent, explicitlyAdded: Boolean): Completable = Completable.fromAction {
        // checkNotNull throws IllegalStateException, which ends the Completable with an error
        // before anything is written to a calendar.
        val calendarId = checkNotNull(calendarPreferences.userCalendarId) { "No calendar is chosen" }
        val start = event.schedule.eventStartUtc ?: throw IllegalArgumentException("Event ${event.id} has no start time")
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.EVENT_LOCATION, event.location?.name)
            put(CalendarContract.Events.DESCRIPTION, calendarRouter.getOpenCalendarEventAppUri(event, explicitlyAdded)?.toString())
            put(CalendarContract.Events.DTSTART, start.time)
            // Every event gets a fixed length: with EVENT_HOURS at 3, a start at 19:00 gives an
            // end at 22:00.
            put(CalendarContract.Events.DTEND, start.time + TimeUnit.HOURS.toMillis(EVENT_HOURS))
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values)
            ?: throw IllegalStateException("The calendar did not take event ${event.id}")
        // parseId reads the row id from the end of the returned URI. putLong replaces any earlier
        // value for the same event id, so only the newest row id is remembered.
        entries.edit().putLong(event.id.toString(), ContentUris.parseId(uri)).apply()
    }.subscribeOn(rxSchedulerFactory.api())

    override fun deleteEvent(eventId: Long, explicit: Boolean): Completable = Completable.fromAction {
        delete(eventId)
    }.subscribeOn(rxSchedulerFactory.api())

    override fun deleteAllEvents(explicit: Boolean): Completable = Completable.fromAction {
        // mapNotNull copies the keys into a list before any delete runs, so removals during the
        // loop do not touch what is being iterated. A SecurityException is logged and the loop
        // goes on to the next event, but any other exception ends the Completable.
        entries.all.keys.mapNotNull { it.toLongOrNull() }.forEach { eventId ->
            try {
                delete(eventId)
            } catch (throwable: SecurityException) {
                crashReporter.logException(throwable)
            }
        }
    }.subscribeOn(rxSchedulerFactory.api())

    /**
     * The contains check is needed because getLong alone returns the default 0 for a missing key,
     * and that could not be told apart from a stored id.
     */
    private fun entryId(eventId: Long): Long? =
        if (entries.contains(eventId.toString())) entries.getLong(eventId.toString(), 0L) else null

    private fun delete(eventId: Long) {
        entryId(eventId)?.let { entry ->
            resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, entry), null, null)
        }
        // The mapping is dropped even when no entry existed. If the provider delete throws, this
        // line is never reached and the mapping stays.
        entries.edit().remove(eventId.toString()).apply()
    }

    private companion object {
        const val PREFERENCES = "SdkCalendarStore"
        const val EVENT_HOURS = 3L
    }
}

package com.galrotro.android.utilities

import android.content.Context
import android.os.Build
import android.widget.DatePicker
import com.galrotro.android.common.R
import com.galrotro.domain.common.model.event.Event
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats and builds dates for display.
 *
 * Calendar dates (a birth date, a day picked in a date picker) are held as midnight UTC, and the
 * API's local times (such as an event's `datetime_local`, the time at the venue) are read as UTC
 * too; so both are shown in UTC, which gives back the day and time as they were written.
 */
object DateHelper {

    /** The youngest a payout method's holder may be. */
    private const val MIN_AGE_YEARS = 18

    /** The oldest birth date accepted, in years before today. */
    private const val MAX_AGE_YEARS = 120

    /**
     * Calendars and formats here use UTC, so a date held as midnight UTC keeps its day in every
     * device time zone.
     */
    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    @JvmStatic
    fun getCalendarInstance(): Calendar = Calendar.getInstance(UTC)

    @JvmStatic
    fun getCalendarInstance(date: Date): Calendar = getCalendarInstance().apply { time = date }

    /**
     * Midnight UTC of the given day; [month] counts from 0, as in [Calendar].
     */
    @JvmStatic
    fun dateFromYearMonthDay(year: Int, month: Int, day: Int): Date = getCalendarInstance().apply {
        // clear() drops the time of day and milliseconds that getInstance filled in, so the result
        // is exactly midnight UTC.
        clear()
        set(year, month, day)
    }.time

    @JvmStatic
    fun getDateFromDatePicker(datePicker: DatePicker): Date =
        dateFromYearMonthDay(datePicker.year, datePicker.month, datePicker.dayOfMonth)

    @JvmStatic
    fun setDateToDatePicker(date: Date, datePicker: DatePicker) {
        val calendar = getCalendarInstance(date)
        // Read in UTC, so the picker shows the day that dateFromYearMonthDay built the date for.
        datePicker.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
    }

    /**
     * The start of the day before [date].
     */
    @JvmStatic
    fun getYesterdayStart(date: Date): Date = startOfDay(date, -1)

    /**
     * The start of the day after [date].
     */
    @JvmStatic
    fun getTomorrowStart(date: Date): Date = startOfDay(date, 1)

    /**
     * The latest birth date accepted: today, [MIN_AGE_YEARS] years ago.
     */
    @JvmStatic
    fun getMaxDateOfBirth(): Date = yearsBeforeToday(MIN_AGE_YEARS)

    /**
     * The earliest birth date accepted: today, [MAX_AGE_YEARS] years ago.
     */
    @JvmStatic
    fun getMinDateOfBirth(): Date = yearsBeforeToday(MAX_AGE_YEARS)

    /**
     * A birth date as the user reads and types it, such as "Jun 5, 1990".
     */
    @JvmStatic
    fun getDateOfBirth(context: Context?, date: Date): String = birthDateFormat(context).format(date)

    /**
     * Reads a birth date written as [getDateOfBirth] writes it; null when the text is no such date.
     */
    @JvmStatic
    fun getBirthDate(context: Context?, text: String): Date? = try {
        // Trimmed so that surrounding spaces do not fail the parse; unreadable text throws
        // ParseException and gives null.
        birthDateFormat(context).parse(text.trim())
    } catch (e: ParseException) {
        null
    }

    /**
     * A date such as "Jun 5, 2021".
     */
    @JvmStatic
    fun getDate(context: Context, millis: Long, isLocalTime: Boolean): String =
        format(android.text.format.DateFormat.getMediumDateFormat(context), millis, isLocalTime)

    /**
     * A time of day such as "7:30 PM" (or "19:30", as the device is set).
     */
    @JvmStatic
    fun getTime(context: Context, millis: Long, isLocalTime: Boolean): String =
        format(android.text.format.DateFormat.getTimeFormat(context), millis, isLocalTime)

    /**
     * A day and date such as "Sat, Jun 5".
     */
    @JvmStatic
    fun getDayDate(context: Context, millis: Long, isLocalTime: Boolean): String =
        format(bestFormat(context, "EEEMMMd"), millis, isLocalTime)

    /**
     * A day, date and time such as "Sat, Jun 5, 7:30 PM".
     */
    @JvmStatic
    fun getDayDateTime(context: Context, millis: Long, isLocalTime: Boolean): String {
        // In these skeletons, H is the 24-hour clock, and h with a is the 12-hour clock with
        // AM/PM. getBestDateTimePattern orders the fields for the locale.
        val time = if (android.text.format.DateFormat.is24HourFormat(context)) "Hm" else "hma"
        return format(bestFormat(context, "EEEMMMd$time"), millis, isLocalTime)
    }

    /**
     * When an event takes place, at the venue, with what is still to be determined (TBD) said so.
     */
    @JvmStatic
    fun getEventDayDateTime(context: Context, event: Event): String = when (val dateTime = event.eventDateTime) {
        is Event.DateTime.ScheduledDateTime -> getDayDateTime(context, dateTime.dateTime.time, true)
        is Event.DateTime.TimeTbd -> context.getString(R.string.sg_date_set_time_tbd, getDayDate(context, dateTime.date.time, true))
        // Neither date nor time is known, so the string carries no date.
        Event.DateTime.DateTbdTimeTbd -> context.getString(R.string.sg_date_time_tbd)
    }

    /**
     * An event's local date and time as the transfer screens show it, such as "Sat, Jun 5, 7:30 PM".
     */
    @JvmStatic
    fun getTransferInitiationDateString(dateTimeLocal: Date): String =
        SimpleDateFormat("EEE, MMM d, h:mm a", Locale.getDefault()).apply { timeZone = UTC }.format(dateTimeLocal)

    /**
     * The start of the day is counted in UTC, not in the device's time zone.
     */
    private fun startOfDay(date: Date, dayOffset: Int): Date = getCalendarInstance(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // add rolls over months and years: the start of Mar 1 with -1 gives Feb 28, or Feb 29 in a
        // leap year.
        add(Calendar.DAY_OF_MONTH, dayOffset)
    }.time

    private fun yearsBeforeToday(years: Int): Date {
        // Today is counted in UTC, which near midnight can be a day off from the device's date.
        val today = getCalendarInstance()
        // The calendar is lenient, so Feb 29 moved into a non-leap year becomes Mar 1.
        return dateFromYearMonthDay(today[Calendar.YEAR] - years, today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
    }

    private fun birthDateFormat(context: Context?): DateFormat =
        DateFormat.getDateInstance(DateFormat.MEDIUM, locale(context)).apply {
            // UTC matches dateFromYearMonthDay, so a parsed birth date is midnight UTC of the
            // typed day.
            timeZone = UTC
            // Non-lenient parsing rejects days such as Feb 30 instead of rolling them into March.
            isLenient = false
        }

    private fun bestFormat(context: Context, skeleton: String): DateFormat {
        val locale = locale(context)
        // A new SimpleDateFormat on each call, so setting its time zone in format touches no
        // shared instance.
        return SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton), locale)
    }

    private fun format(format: DateFormat, millis: Long, isLocalTime: Boolean): String {
        if (isLocalTime) {
            // Only local times switch to UTC; other millis show in the format's default zone, the
            // device's.
            format.timeZone = UTC
        }
        return format.format(Date(millis))
    }

    private fun locale(context: Context?): Locale {
        // With no context or resources, the device's default locale is used.
        val configuration = context?.resources?.configuration ?: return Locale.getDefault()
        // The locale list exists from API 24 (N); before that, only the deprecated single locale
        // field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else @Suppress("DEPRECATION") configuration.locale
    }
}

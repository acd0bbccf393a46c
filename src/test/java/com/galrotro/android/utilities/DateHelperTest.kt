/*
 * Robolectric tests of DateHelper: day boundaries, writing a birth date to text and reading it
 * back, the allowed birth-date range, and the locale text for a local time. A last test covers the
 * toColorIntOrNull extension on nullable strings. The context is the Robolectric application, so
 * the formats come from its default locale and configuration.
 */
package com.galrotro.android.utilities

import com.galrotro.java.util.toColorIntOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateHelperTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theDaysAroundADateStartAtMidnight() {
        // clear() zeroes the seconds and milliseconds that getCalendarInstance would carry over
        // from now. The chosen day crosses a month boundary in a non-leap year, so the previous
        // day is the 28th and not the 29th.
        val date = DateHelper.getCalendarInstance().apply {
            clear()
            set(2021, Calendar.MARCH, 1, 15, 45)
        }.time

        // The results must equal dateFromYearMonthDay exactly, so both the start of yesterday and
        // the start of tomorrow fall at midnight, with the 15:45 time dropped.
        assertEquals(DateHelper.dateFromYearMonthDay(2021, Calendar.FEBRUARY, 28), DateHelper.getYesterdayStart(date))
        assertEquals(DateHelper.dateFromYearMonthDay(2021, Calendar.MARCH, 2), DateHelper.getTomorrowStart(date))
    }

    @Test
    fun aBirthDateReadsBackAsWrittenAndBadTextAsNull() {
        val birthDate = DateHelper.dateFromYearMonthDay(1990, Calendar.JUNE, 5)

        val text = DateHelper.getDateOfBirth(context, birthDate)

        // getBirthDate parses the text written by getDateOfBirth back to the same Date. Text it
        // cannot parse gives null instead of an exception.
        assertEquals(birthDate, DateHelper.getBirthDate(context, text))
        assertNull(DateHelper.getBirthDate(context, "not a date"))
    }

    @Test
    fun birthDatesRangeFromOneHundredTwentyToEighteenYearsAgo() {
        val today = DateHelper.getCalendarInstance()
        val max = DateHelper.getCalendarInstance(DateHelper.getMaxDateOfBirth())
        val min = DateHelper.getCalendarInstance(DateHelper.getMinDateOfBirth())

        // Only the years are compared: the latest allowed birth date falls 18 years back, and the
        // earliest falls 120 years back.
        assertEquals(today[Calendar.YEAR] - 18, max[Calendar.YEAR])
        assertEquals(today[Calendar.YEAR] - 120, min[Calendar.YEAR])
    }

    @Test
    fun localTimesAreShownAsWritten() {
        val sevenThirtyPm = DateHelper.getCalendarInstance().apply {
            clear()
            set(2021, Calendar.JUNE, 5, 19, 30)
        }.timeInMillis

        // Some platform formatters put a narrow no-break space (U+202F) before AM/PM, so it is
        // swapped for a plain space before the compare.
        assertEquals("Sat, Jun 5, 7:30 PM", DateHelper.getDayDateTime(context, sevenThirtyPm, true).replace('\u202F', ' '))
    }

    @Test
    fun coloursParseFromHexAndOtherTextIsNoColour() {
        // A leading '#' is required. Six hex digits get a fully opaque FF alpha, so "#336699"
        // gives 0xFF336699, while the same digits without '#' give null, and so does a null
        // receiver.
        assertEquals(0xFF336699.toInt(), "#336699".toColorIntOrNull())
        assertNull("336699".toColorIntOrNull())
        assertNull(null.toColorIntOrNull())
    }
}

/*
 * Turns a count of seconds into a short label of days, hours and minutes without seconds, leaving
 * out smaller units once a larger part reaches three characters; returns null when nothing is
 * left.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import java.util.concurrent.TimeUnit

// once a part takes three or more characters, the smaller units are left out
private fun overLimit(string: String): Boolean = string.length >= 3

@Suppress("LongMethod", "ReturnCount")
internal fun Long.toReadableTime(): String? {
    val days = TimeUnit.SECONDS.toDays(this)
    val hours = TimeUnit.SECONDS.toHours(this - TimeUnit.DAYS.toSeconds(days))
    val minutes =
        TimeUnit.SECONDS.toMinutes(this - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours))

    // seconds are not displayed
    val daysStr = if (days < 1) "" else """${days}d"""

    val hoursStr = if (overLimit(daysStr) || hours < 1) {
        ""
    } else {
        """${hours}h"""
    }

    // The joined check means minutes show only when there is no day part: 3660 gives "1h 1m", but
    // 90061 gives "1d 1h" because "1d1h" is four characters.
    val minutesStr = if (overLimit(daysStr) || overLimit(hoursStr) || overLimit("$daysStr$hoursStr") || minutes < 1) {
        ""
    } else {
        """${minutes}m"""
    }

    val fullFormat = daysStr + " " + hoursStr + " " + minutesStr

    return fullFormat.replace("  ", " ")
        .removeSurrounding(" ")
        .takeIf {
            // Under 60 seconds every part is empty and only spaces remain, so null is returned.
            it.isNotBlank()
        }
}

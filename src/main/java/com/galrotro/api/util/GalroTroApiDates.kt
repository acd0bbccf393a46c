package com.galrotro.api.util

import com.galrotro.android.gson.ApiDateMapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The date formats of the API. SimpleDateFormat is not thread-safe, so each thread has its own.
 */
object GalroTroApiDates {
    /** Date and time in UTC, e.g. "2020-01-02T03:04:05". */
    @JvmField
    val DATE_FORMAT_UTC: ThreadLocal<SimpleDateFormat> = ApiDateMapper.DATE_FORMAT_UTC

    /** A calendar day, e.g. "1990-05-17", kept in UTC so it does not shift with the device's zone. */
    @JvmField
    val DATE_OF_BIRTH_FORMAT: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        // Locale.US keeps the digits ASCII under any device locale. Non-lenient parsing rejects
        // "1990-02-30" instead of rolling it over into March.
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
        }
    }
}

/*
 * Gson adapter that stores dates as UTC ISO-8601 text. Writing formats to whole seconds and
 * appends Z. Reading matches the text against a regex, parses the date-time part as UTC, and then
 * adds the fraction and the zone offset by hand. One thread-local formatter serves both
 * directions.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes dates as ISO-8601 text in UTC, such as "2021-06-01T19:30:00Z". Reading takes
 * optional fractions of a second and a zone ("Z" or an offset such as "-04:00"); text without a
 * zone is in UTC.
 */
class UtcIso8601DateTypeAdapter : TypeAdapter<Date>() {

    /**
     * Milliseconds are dropped, so a date at 19:30:00.750 UTC is written as "2021-06-01T19:30:00Z"
     * and reads back 750 ms earlier.
     */
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(format(value))
        }
    }

    override fun read(reader: JsonReader): Date? {
        // A JSON null has to be consumed with nextNull so that the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return try {
            parse(text)
        } catch (e: ParseException) {
            // Gson callers handle JsonParseException, and the message keeps the offending text.
            throw JsonParseException("Not an ISO-8601 date: $text", e)
        }
    }

    companion object {
        /**
         * Groups are the date-time to whole seconds, the optional digits after the point, and an
         * optional Z or ±hh:mm or ±hhmm offset.
         */
        private val ISO_8601 = Regex("""(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2})(?:\.(\d+))?(Z|[+-]\d{2}:?\d{2})?""")

        /**
         * SimpleDateFormat keeps mutable state, so each thread gets its own instance; non-lenient
         * parsing rejects out-of-range fields such as month 13.
         */
        private val FORMAT_UTC = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
        }

        @JvmStatic
        fun format(date: Date): String = FORMAT_UTC.get()!!.format(date) + "Z"

        @JvmStatic
        @Throws(ParseException::class)
        fun parse(text: String): Date {
            // Only surrounding whitespace is tolerated; a date with no time part fails here with
            // error offset 0.
            val match = ISO_8601.matchEntire(text.trim()) ?: throw ParseException(text, 0)
            val (dateTime, fraction, zone) = match.destructured
            var millis = FORMAT_UTC.get()!!.parse(dateTime)!!.time
            if (fraction.isNotEmpty()) {
                // Only the first three fraction digits count, and shorter ones are padded: ".5"
                // adds 500 ms and ".123456" adds 123 ms.
                millis += fraction.padEnd(3, '0').substring(0, 3).toLong()
            }
            // The offset is undone to reach UTC: for "19:30:00-04:00" the sign is -1 and the
            // offset is 240 minutes, so 14,400,000 ms are added, giving 23:30 UTC.
            if (zone.isNotEmpty() && zone != "Z") {
                val digits = zone.substring(1).replace(":", "")
                // With the colon removed, hours are the first two digits and minutes the next two,
                // so "+05:30" and "+0530" both give 330 minutes.
                val offsetMinutes = digits.substring(0, 2).toInt() * 60 + digits.substring(2, 4).toInt()
                val sign = if (zone[0] == '-') -1 else 1
                millis -= sign * offsetMinutes * 60_000L
            }
            return Date(millis)
        }
    }
}

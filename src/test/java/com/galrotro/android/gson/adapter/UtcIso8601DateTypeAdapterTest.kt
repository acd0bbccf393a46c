/*
 * Checks that the ISO 8601 date adapter reads zoned, unzoned and offset timestamps as one UTC
 * instant, writes dates in UTC with a Z suffix, and throws JsonParseException for a month of 13.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class UtcIso8601DateTypeAdapterTest {

    private val adapter = UtcIso8601DateTypeAdapter()

    // 2021-06-01T19:30:00Z
    private val instant = 1622575800000L

    @Test
    fun readsUtcWithOrWithoutZoneAndWithAnOffset() {
        assertEquals(instant, adapter.fromJson("\"2021-06-01T19:30:00Z\"")!!.time)
        assertEquals(instant, adapter.fromJson("\"2021-06-01T19:30:00\"")!!.time)
        // 15:30 at -04:00 is 19:30 UTC, the same instant.
        assertEquals(instant, adapter.fromJson("\"2021-06-01T15:30:00-04:00\"")!!.time)
        // The .25 fraction of a second is read as 250 ms on top of the instant.
        assertEquals(instant + 250, adapter.fromJson("\"2021-06-01T19:30:00.25Z\"")!!.time)
    }

    @Test
    fun writesUtc() {
        assertEquals("\"2021-06-01T19:30:00Z\"", adapter.toJson(Date(instant)))
    }

    @Test(expected = JsonParseException::class)
    fun rejectsWhatIsNoDate() {
        adapter.fromJson("\"2021-13-01T19:30:00Z\"")
    }
}

/*
 * Checks DayOfEventConditionMapperImpl.mapToCondition, which turns a list of condition responses
 * into one LocalNotification.Condition or throws an UnmappableConditionException subtype. A time
 * window plus a geofence gives GeofencedTimeWindow, a geofence alone gives GeofencedExactTime at
 * the current time, and an exact time alone gives ExactTime. A repeated condition, an exact time
 * combined with a time window, or an Unknown condition each throws its own subtype.
 */
package com.galrotro.android.dayofevent.notifications.mapper

import com.galrotro.android.dayofevent.notifications.api.ConditionResponse
import com.galrotro.android.dayofevent.notifications.api.CoordinateResponse
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper.UnmappableConditionException
import com.galrotro.android.localnotifications.core.model.LocalNotification.Condition
import com.galrotro.android.utilities.DateFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class DayOfEventConditionMapperImplTest {
    /**
     * A real DateFactory, so the geofence-only case is scheduled at real clock time, which is why
     * that check brackets it with before and now.
     */
    private val mapper = DayOfEventConditionMapperImpl(DateFactory())
    private val venue = ConditionResponse.GeofenceResponse(radius = 200.0, coordinates = CoordinateResponse(40.4469, -80.0058))
    /**
     * The window opens 10,800,000 ms (three hours) before gameEnds.
     */
    private val doorsOpen = Date(1_700_003_600_000)
    private val gameEnds = Date(1_700_014_400_000)

    @Test
    fun `a venue geofence with a time window is watched during that window`() {
        // The time window comes first and the geofence second. The expected fields are radius,
        // latitude, longitude, then start and end.
        assertEquals(
            Condition.GeofencedTimeWindow(200.0, 40.4469, -80.0058, doorsOpen, gameEnds),
            mapper.mapToCondition(listOf(ConditionResponse.TimeWindowResponse(doorsOpen, gameEnds, null, null), venue))
        )
        // A geofence alone is watched from now on.
        val before = System.currentTimeMillis()
        // The cast also asserts that a lone geofence maps to GeofencedExactTime.
        val venueOnly = mapper.mapToCondition(listOf(venue)) as Condition.GeofencedExactTime
        // scheduleAt is copied from the result, so this compares every other field; the next line
        // checks the time itself.
        assertEquals(Condition.GeofencedExactTime(200.0, 40.4469, -80.0058, venueOnly.scheduleAt), venueOnly)
        assertTrue(venueOnly.scheduleAt.time in before..System.currentTimeMillis())
        assertEquals(
            Condition.ExactTime(doorsOpen),
            mapper.mapToCondition(listOf(ConditionResponse.ExactTimeResponse(doorsOpen, null)))
        )
    }

    @Test
    fun `repeated, clashing and unknown conditions cannot be mapped`() {
        // The same geofence twice is a repeated condition.
        assertThrows(UnmappableConditionException.RepeatedConditionException::class.java) {
            mapper.mapToCondition(listOf(venue, venue))
        }
        // An exact time and a time window clash even though they start at the same moment.
        assertThrows(UnmappableConditionException.IncompatibleConditionsException::class.java) {
            mapper.mapToCondition(listOf(ConditionResponse.ExactTimeResponse(doorsOpen, null), ConditionResponse.TimeWindowResponse(doorsOpen, gameEnds, null, null)))
        }
        // An Unknown condition makes the list unmappable even next to a valid geofence.
        assertThrows(UnmappableConditionException.UnknownConditionException::class.java) {
            mapper.mapToCondition(listOf(venue, ConditionResponse.Unknown))
        }
    }
}

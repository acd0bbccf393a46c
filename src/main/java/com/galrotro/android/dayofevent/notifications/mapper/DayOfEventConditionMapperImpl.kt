/*
 * Maps the conditions sent for one notification to a single local notification condition, throwing
 * for lists it cannot map. Checks run in order: empty, any unknown, any type repeated, then an
 * exact time together with a window. Only after all pass is the result chosen by which of
 * geofence, exact time and window are present.
 */
package com.galrotro.android.dayofevent.notifications.mapper

import com.galrotro.android.dayofevent.notifications.api.ConditionResponse
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper.UnmappableConditionException
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.utilities.DateFactory
import javax.inject.Inject

/**
 * A time (exact or a window), a geofence, or a geofence with a time. A geofence alone is watched
 * from now on.
 */
internal class DayOfEventConditionMapperImpl @Inject constructor(
    private val dateFactory: DateFactory
) : DayOfEventConditionMapper {

    override fun mapToCondition(conditions: List<ConditionResponse>): LocalNotification.Condition {
        if (conditions.isEmpty()) {
            throw UnmappableConditionException.NoConditionException()
        }
        if (conditions.any { it is ConditionResponse.Unknown }) {
            throw UnmappableConditionException.UnknownConditionException()
        }
        // groupBy keys by type, so two geofence conditions form one group of size 2 and the
        // exception names that type.
        conditions.groupBy { it.type }.values.firstOrNull { it.size > 1 }?.let {
            throw UnmappableConditionException.RepeatedConditionException(it.first().type)
        }

        // After the repeat check each of these types appears at most once, so firstOrNull yields
        // that one or null.
        val geofence = conditions.filterIsInstance<ConditionResponse.GeofenceResponse>().firstOrNull()
        val exactTime = conditions.filterIsInstance<ConditionResponse.ExactTimeResponse>().firstOrNull()
        val timeWindow = conditions.filterIsInstance<ConditionResponse.TimeWindowResponse>().firstOrNull()

        // Throws even when a geofence is also present; the message lists the types of every
        // condition given.
        if (exactTime != null && timeWindow != null) {
            throw UnmappableConditionException.IncompatibleConditionsException(conditions.map { it.type })
        }

        // With a geofence and no window, the else branch schedules at the exact time if given,
        // else at dateFactory.now(), so a lone geofence is watched from now on.
        return when {
            // Example: a single exact time gives an ExactTime at that time.
            geofence == null && exactTime != null -> LocalNotification.Condition.ExactTime(
                scheduleAt = exactTime.time
            )
            // A window alone schedules at its start and is delivered by its end.
            geofence == null && timeWindow != null -> LocalNotification.Condition.TimeWindow(
                scheduleAt = timeWindow.startTime,
                deliverBy = timeWindow.endTime
            )
            // A geofence with a window keeps the circle and both window bounds.
            geofence != null && timeWindow != null -> LocalNotification.Condition.GeofencedTimeWindow(
                radius = geofence.radius,
                latitude = geofence.coordinates.latitude,
                longitude = geofence.coordinates.longitude,
                scheduleAt = timeWindow.startTime,
                deliverBy = timeWindow.endTime
            )
            else -> LocalNotification.Condition.GeofencedExactTime(
                radius = geofence!!.radius,
                latitude = geofence.coordinates.latitude,
                longitude = geofence.coordinates.longitude,
                scheduleAt = exactTime?.time ?: dateFactory.now()
            )
        }
    }
}

/*
 * Holds event properties for help-link analytics as a Parcelable, so the data can be passed
 * through a Bundle. The companion's from builds it from an EventTicketsResponse by joining the
 * title parts, reading the venue from the calendar action, and marking the event electronic unless
 * a PDF or placeholder group exists.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import kotlinx.parcelize.Parcelize
import kotlin.text.toLongOrNull

@Parcelize
data class HelpAnalyticsData(
    // region event props
    val id: Long,
    val ticketGroups: EventTicketGroups?,
    val title: String?,
    val isElectronic: Boolean,
    val location: Venue?,
    val schedule: Schedule?,
    // endregion
) : Parcelable {
    companion object {
        fun from(response: EventTicketsResponse): HelpAnalyticsData {
            // The short title is used only when title is null, so the joined parts all come from
            // one title object.
            val primaryTitle = response.displayInfo?.title ?: response.displayInfo?.shortTitle
            // Null parts are dropped before joining, so primary "A" and secondary "B" with no
            // prefix give "A B". If every part is null, the result is an empty string rather than
            // null.
            val title = listOfNotNull(
                primaryTitle?.primary,
                primaryTitle?.secondaryPrefix,
                primaryTitle?.secondary,
            ).joinToString(" ")

            // Only the first calendar action supplies the location. Without one, location is null.
            val action = response.actions.find { it.type == EventTicketsResponse.Action.Type.CALENDAR }
            val location = action?.meta?.location

            // Electronic when there are no PDF or placeholder ticket groups
            val isElectronic = response.ticketGroups?.data
                ?.filter { it.displayMode == EventTicketGroup.DisplayMode.PDF || it.displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER }
                .isNullOrEmpty()

            return HelpAnalyticsData(
                id = response.eventId.toLongOrNull() ?: -1,
                title = title,
                location = location,
                ticketGroups = response.ticketGroups,
                schedule = response.schedule,
                isElectronic = isElectronic,
            )
        }
    }
}

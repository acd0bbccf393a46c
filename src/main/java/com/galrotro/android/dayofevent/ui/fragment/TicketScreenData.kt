/*
 * Holds the parcelable snapshot of one ticket group that a ticket screen is opened with. The
 * secondary constructor flattens an EventTicketsResponse into these fields. It copies schedule and
 * eventId directly, resolves title and image through the companion helpers, and turns a null
 * tickets list into an empty one.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketScreenData(
    val ticketGroupId: String = "",
    val tickets: List<EventTicket> = listOf(),
    val schedule: Schedule? = null,
    val eventTitle: TitleMetadata? = null,
    val imageUrl: String? = null,
    val eventId: String = "",
    val ticketMeta: List<TicketMeta>? = null,
) : Parcelable {
    constructor(
        parent: EventTicketsResponse,
        ticketGroupId: String,
        tickets: List<EventTicket>? = null,
        ticketMeta: List<TicketMeta>? = null,
    ) : this(
        ticketGroupId = ticketGroupId,
        tickets = tickets ?: listOf(),
        schedule = parent.schedule,
        eventTitle = metadataOf(parent),
        imageUrl = imageOf(parent),
        eventId = parent.eventId,
        ticketMeta = ticketMeta
    )

    companion object {
        // Prefers the full title, falling back to the short one
        private fun metadataOf(parent: EventTicketsResponse): TitleMetadata? {
            return (parent.displayInfo?.title ?: parent.displayInfo?.shortTitle)
        }

        private fun imageOf(parent: EventTicketsResponse): String? {
            // Yields null when displayInfo or images is absent; otherwise performerWithFallback
            // picks the URL.
            return parent.displayInfo?.images?.performerWithFallback()
        }
    }
}

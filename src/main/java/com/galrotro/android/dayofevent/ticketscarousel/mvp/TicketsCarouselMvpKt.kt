/*
 * Finds a group by id, searching ticket groups first and then passes; returns null if neither
 * holds it or both are absent.
 */
@file:JvmName("TicketsCarouselMvpKt")

package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

internal fun EventTicketsResponse.ticketGroupOrPassWithId(id: String): EventTicketGroup? {
    return ticketGroups?.data?.firstOrNull { it.id == id } ?: passes?.data?.firstOrNull { it.id == id }
}

/*
 * Uses the group's numeric eventId, else the given eventId, else -1.
 */
package com.galrotro.android.dayofevent.eventtickets.api

internal fun EventTicketGroup?.parentIdOrFallback(
  eventId: String?
): Long = (this?.eventId?.toLongOrNull() ?: eventId?.toLongOrNull() ?: -1L)

/*
 * Two-argument function adapter that reports a displayed ticket together with its group to the
 * factory listener's onTicketShown, in that argument order.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class SingleTicketGroupTicketShown constructor(private val factory: EventTicketsEpoxyModelFactory) :
  (EventTicketGroup, EventTicket) -> Unit
{
  override fun invoke(group: EventTicketGroup, ticket: EventTicket) {
    factory.listener.onTicketShown(group, ticket)
  }
}

/*
 * Function adapter that forwards a group to the listener's openSend and always passes all of that
 * group's tickets as the tickets to send.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class SingleTicketGroupOpenSend constructor(private val factory: EventTicketsEpoxyModelFactory) :
  (EventTicketGroup) -> Unit
{
  override fun invoke(group: EventTicketGroup) {
    factory.listener.openSend(
      ticketGroup = group,
      tickets = group.tickets
    )
  }
}

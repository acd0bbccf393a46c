/*
 * Adapts a single-argument function to the listener by forwarding the given group to
 * openAdditionalInfo on the factory's listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class SingleTicketGroupOpenAdditionalInfo constructor(private val factory: EventTicketsEpoxyModelFactory) :
  (EventTicketGroup) -> Unit
{
  override fun invoke(group: EventTicketGroup) {
    factory.listener.openAdditionalInfo(group)
  }
}

/*
 * Returns a ticket group's banner as a function value, and the banner may be null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal object GroupedTicketBannerSelector : (EventTicketGroup) -> EventTicketGroup.Banner? {
    override fun invoke(it: EventTicketGroup) = it.banner
}

/*
 * View action that holds ticket groups and a meta URL, and passes both unchanged to the view's
 * Google Pay passes bottom sheet when invoked.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class OpenGooglePayPasses(
    private val ticketGroups: List<EventTicketGroup>,
    private val metaUrl: String
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openGooglePayPassesBottomSheet(
            ticketGroups,
            metaUrl
        )
    }
}

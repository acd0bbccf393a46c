/*
 * View action that keeps the ticket groups and opens the view's PDF bottom sheet with them.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class OpenPdfSheet(
    private val ticketGroups: List<EventTicketGroup>
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.openPdfBottomSheet(ticketGroups)
    }
}

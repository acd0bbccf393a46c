/*
 * Each destination carries what its screen needs. The event tickets home takes the My Tickets
 * pointer, and a membership card takes its card id and the My Tickets card.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

/**
 * Screens opened from an item of My Tickets.
 */
sealed class DayOfEventFragmentDestination {
    sealed class EventTickets : DayOfEventFragmentDestination() {
        data class Home(val data: MyTicketsBuzzfeedContentEventTicketsPointer) : EventTickets()
    }

    data class MembershipCard(val cardId: String, val myTicketsCard: MyTicketsCard) : DayOfEventFragmentDestination()
}

/*
 * Base for fragments that show one ticket group. getArguments packs a TicketScreenData into a
 * Bundle under EXTRA_TICKET_DATA, and initState copies it back into the subclass State.
 * getSeatName reads that stored data, so initState must run first. API errors reach the fragment's
 * showError through fatalReceiver, and handleUnauthorized logs out and then navigates.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.tickets.TicketMeta
import javax.inject.Inject

abstract class TicketScreenFragment<SubState : TicketScreenFragment.State, Injector> : BaseGalroTroFragment<SubState, Injector>() {

    @Inject
    lateinit var authController: AuthLogoutController

    protected fun initState(fragmentState: SubState) {
        // requireArguments throws when the fragment was created without an arguments bundle.
        fragmentState.data = requireArguments().requireParcelable(EXTRA_TICKET_DATA)
    }

    fun List<EventTicket>?.seats(): List<String> {
        // A null list yields an empty list rather than null.
        return this?.map { it.id } ?: emptyList()
    }

    protected fun handleUnauthorized() {
        authController.logOut(enforce = false)
        onNavigationClick()
    }

    protected fun getSeatName(ticketId: String): String {
        val data = fragmentState.data

        val ticket = data.tickets.firstOrNull { it.id == ticketId }

        val ticketMeta = ticket?.meta ?: emptyList()
        val allTicketMeta = data.ticketMeta ?: emptyList()

        // The ticket's own meta comes first in the union, so its seat wins over group-level meta,
        // and duplicates are dropped. Example: the ticket has no SEAT entry and the group meta has
        // SEAT 12B, so the result is 12B. If no SEAT exists, or ticketId matches no ticket, the
        // none string is returned.
        return (ticketMeta union allTicketMeta).firstOrNull { it.type == TicketMeta.Type.SEAT }?.value
            ?: getString(R.string.sg_ticket_seat_none)
    }

    protected val fatalReceiver: ApiErrorReceiver
        get() = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                this@TicketScreenFragment.showError(error)
            }

            // Reset requests are ignored, so a shown error stays visible.
            override fun resetError() {
                // do nothing
            }
        }

    abstract class State : Parcelable {

        abstract var data: TicketScreenData
    }

    companion object {
        const val EXTRA_TICKET_DATA: String = "EXTRA_TICKET_DATA"

        fun getArguments(
            parent: EventTicketsResponse,
            ticketGroupId: String,
            tickets: List<EventTicket>? = null,
            ticketMeta: List<TicketMeta>? = null,
        ): Bundle = Bundle().also { bundle ->
            bundle.putParcelable(
                EXTRA_TICKET_DATA,
                TicketScreenData(
                    parent = parent,
                    ticketGroupId = ticketGroupId,
                    tickets = tickets,
                    ticketMeta = ticketMeta
                )
            )
        }
    }
}

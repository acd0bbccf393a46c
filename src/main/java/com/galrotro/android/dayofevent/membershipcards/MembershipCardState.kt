package com.galrotro.android.dayofevent.membershipcards

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

/**
 * The membership card sheet's state: which card, the My Tickets card it was opened from (shown
 * while the card loads) and the card's response.
 */
data class MembershipCardState(
    val membershipCardId: String?,
    val membershipCardPointerData: MyTicketsCard? = null,
    val membershipCardsResponse: Async<MembershipCardsResponse> = Uninitialized,
) : MvRxState

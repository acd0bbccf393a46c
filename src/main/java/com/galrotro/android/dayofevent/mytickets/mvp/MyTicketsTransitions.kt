package com.galrotro.android.dayofevent.mytickets.mvp

import androidx.fragment.app.Fragment
import com.galrotro.android.dayofevent.mytickets.transition.MyTicketsCompactToEventTicketsTransition
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedView
import com.galrotro.android.transitions.GalroTroTransitions

/**
 * Sets up the transition from a tapped ticket card to its event's tickets, when the host turned
 * day-of-event transitions on; only the compact card has one.
 */
internal fun GalroTroTransitions.setupSharedElementTransition(from: Fragment, to: Fragment, view: MyTicketsBuzzfeedView<*>) {
    // Both must hold: the host's flag and a compact card. Any other view gets no shared element
    // transition.
    if (dayOfEventTransitionsEnabled && view is MyTicketsBuzzfeedEventTicketsPointerCompactView) {
        MyTicketsCompactToEventTicketsTransition.applyTo(view, from, to)
    }
}

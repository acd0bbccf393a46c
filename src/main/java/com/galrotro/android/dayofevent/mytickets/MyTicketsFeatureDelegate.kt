package com.galrotro.android.dayofevent.mytickets

import com.galrotro.msv2.MultiStateViewV2

/**
 * How the host shows the My Tickets screen: whether it has an app bar, and the states shown when
 * the user is logged out or has no tickets.
 */
interface MyTicketsFeatureDelegate {
    /**
     * The host answers this, not the SDK. The screen asks it to decide whether to show an app bar.
     */
    fun isAppBarEnabled(): Boolean

    /**
     * Registers the logged-out state with [msv] and returns the id to transition to it.
     */
    fun warmupLoggedOutState(msv: MultiStateViewV2, onClickLogin: () -> Unit): String

    /**
     * Registers the no-tickets state with [msv] and returns the id to transition to it.
     */
    fun warmupNoTicketsState(
        msv: MultiStateViewV2,
        onClickMyEvents: () -> Unit,
        onClickAddTickets: () -> Unit,
    ): String
}

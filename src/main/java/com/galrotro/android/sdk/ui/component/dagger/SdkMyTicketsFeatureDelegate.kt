package com.galrotro.android.sdk.ui.component.dagger

import android.view.View
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import com.galrotro.android.sdk.ui.R
import com.galrotro.msv2.MultiStateViewV2

/**
 * My Tickets inside a host's screen: no app bar of its own, a sign-in state whose button starts the
 * sign-in, and a plain state when the user has no tickets.
 */
internal class SdkMyTicketsFeatureDelegate : MyTicketsFeatureDelegate {
    override fun isAppBarEnabled(): Boolean = false

    override fun warmupLoggedOutState(msv: MultiStateViewV2, onClickLogin: () -> Unit): String {
        msv.warmUp(R.layout.sg_sdk_my_tickets_logged_out, LoggedOutStateListener(onClickLogin))
        // Returns the layout's resource id as text, the same layout that was warmed up above.
        return R.layout.sg_sdk_my_tickets_logged_out.toString()
    }

    override fun warmupNoTicketsState(
        msv: MultiStateViewV2,
        onClickMyEvents: () -> Unit,
        onClickAddTickets: () -> Unit,
    ): String {
        // Neither callback is wired: the empty state gets no listener.
        msv.warmUp<View>(R.layout.sg_sdk_my_tickets_empty)
        return R.layout.sg_sdk_my_tickets_empty.toString()
    }
}

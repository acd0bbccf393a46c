package com.galrotro.android.dayofevent.repository.prefetch

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

/**
 * Schedules the background fetches of what a My Tickets output points to.
 */
interface PrefetchManager {
    /**
     * The output is nullable, so implementations must accept a feed that has not loaded yet.
     */
    fun triggerPrefetchJobs(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?
    )
}

package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import io.reactivex.Observable

/**
 * The user's My Tickets feed as last stored on the device, kept for offline use.
 */
interface MyTicketsRepository {
    /**
     * The feed as last stored, so screens can show it without a network fetch.
     */
    val stored: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>

    /** The number of incoming transfers in the current feed */
    val transfers: Observable<Int>

    /** Starts storing the feed and scheduling its background fetch */
    fun initialize(application: Application)
}

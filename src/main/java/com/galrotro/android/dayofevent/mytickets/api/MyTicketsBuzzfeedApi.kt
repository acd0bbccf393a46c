package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.BuzzfeedApi
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse

/**
 * Fetches the pages of the My Tickets feed.
 */
interface MyTicketsBuzzfeedApi : BuzzfeedApi<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput>

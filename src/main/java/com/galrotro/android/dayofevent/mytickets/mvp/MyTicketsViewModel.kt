/*
 * Bundles what the screen renders into one immutable snapshot: feed output, transfer-accept state,
 * ids of prompts and ingestions removed locally, and the signed-in user or null. Data-class
 * equality lets identical snapshots compare equal.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.api.model.AuthUser

data class MyTicketsViewModel(
    val output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    val transferAcceptModel: MyTicketsTransferAcceptController.Model,
    val removedPromptIds: Set<String>,
    val removedIngestionIds: Set<String>,
    val authUser: AuthUser?
)

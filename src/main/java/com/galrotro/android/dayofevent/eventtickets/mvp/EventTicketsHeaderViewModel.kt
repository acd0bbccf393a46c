package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider

/**
 * Simple data model adapter to bridge between headerView contract and EventContentProvider model.
 */
data class EventTicketsHeaderViewModel(
    override val data: EventTicketContent
) : EventTicketContentProvider

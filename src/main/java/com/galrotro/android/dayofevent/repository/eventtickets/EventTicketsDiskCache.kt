/*
 * A disk cache of event tickets responses, one per event id, with an in-memory copy.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

interface EventTicketsDiskCache : DayOfEventDiskCache<EventTicketsResponse>

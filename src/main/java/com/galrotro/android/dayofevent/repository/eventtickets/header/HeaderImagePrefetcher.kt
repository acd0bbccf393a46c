/*
 * Prefetches an event tickets response's header images so they show offline.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher

interface HeaderImagePrefetcher : DayOfEventImagePrefetcher<EventTicketsResponse>

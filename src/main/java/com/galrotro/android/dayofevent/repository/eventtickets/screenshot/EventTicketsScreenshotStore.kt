package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageStore

/**
 * Stores the screenshot image of each ticket, by event.
 */
interface EventTicketsScreenshotStore : DayOfEventImageStore<EventTicket, ScreenshotTicketMeta>

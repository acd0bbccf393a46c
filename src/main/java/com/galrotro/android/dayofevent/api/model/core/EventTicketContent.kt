package com.galrotro.android.dayofevent.api.model.core

/**
 * What an event ticket header shows: the event, its schedule and venue, and how to display it.
 */
public interface EventTicketContent {
    public val eventId: String
    /**
     * Schedule, display info and venue may each be null; only the event id is always present.
     */
    public val schedule: Schedule?
    public val displayInfo: EventTicketDisplayInfoProvider?
    public val venue: Venue?
}

/**
 * Holds the [EventTicketContent] of a header.
 */
public interface EventTicketContentProvider {
    public val data: EventTicketContent
}

package com.galrotro.android.dayofevent.compat

/**
 * Tells the API that the user dismissed a prompt of My Tickets.
 */
interface DayOfEventCompatPromptClient {
    /**
     * Both ids are nullable, so a prompt can be dismissed without an event.
     */
    fun dismiss(promptId: String?, eventId: Int?)
}

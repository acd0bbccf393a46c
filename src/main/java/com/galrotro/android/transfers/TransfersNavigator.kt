package com.galrotro.android.transfers

import android.content.Context

/**
 * Leaves the transfer flow for the event's day-of-event screen.
 */
fun interface TransfersNavigator {
    /**
     * Takes a Context so that the caller's screen can open the destination.
     */
    fun navigateToDayOfEvent(context: Context, eventId: Long)
}

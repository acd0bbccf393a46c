package com.galrotro.android.dayofevent.ingestions

import android.app.PendingIntent
import android.content.Context

/**
 * Gives the host app's screen that a finished upload's notification opens, or null for none.
 */
interface TicketIngestionNotificationIntentDelegate {
    /**
     * Distinct requestCodes keep PendingIntents for the same target from replacing each other.
     */
    fun createNotificationContentIntent(
        context: Context,
        requestCode: Int,
        flags: Int,
        title: String,
        analyticsLabel: String,
        analyticsSlug: String
    ): PendingIntent?
}

package com.galrotro.android.sdk.ui.component.dagger

import android.app.PendingIntent
import android.content.Context
import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotificationIntentDelegate

/**
 * A ticket upload's notification opens nothing in the SDK, which has no upload screen.
 */
internal class SdkTicketIngestionNotificationIntentDelegate : TicketIngestionNotificationIntentDelegate {
    /**
     * Always null, whatever the arguments, so callers must build a notification that has no
     * content intent.
     */
    override fun createNotificationContentIntent(
        context: Context,
        requestCode: Int,
        flags: Int,
        title: String,
        analyticsLabel: String,
        analyticsSlug: String,
    ): PendingIntent? = null
}

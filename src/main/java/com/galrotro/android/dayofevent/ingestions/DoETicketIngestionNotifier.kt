/*
 * Notification calls a ticket upload makes from its Service: a sticky start notice with the file
 * name, sticky progress updates, then a completion or an error notice. The error call also takes
 * the service's original intent, and a separate call clears the completion notice.
 */
package com.galrotro.android.dayofevent.ingestions

import android.app.Service
import android.content.Intent

/**
 * The notifications shown while a ticket file uploads.
 */
interface DoETicketIngestionNotifier {
    fun notifyIngestionStartSticky(service: Service, filename: String?)

    fun notifyIngestionProgressSticky(service: Service, progress: Float)

    fun notifyIngestionComplete(service: Service)

    fun notifyIngestionError(service: Service, originalServiceIntent: Intent)

    fun clearCompletedNotification()
}

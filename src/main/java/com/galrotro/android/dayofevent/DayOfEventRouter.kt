package com.galrotro.android.dayofevent

import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.api.model.core.Venue

/**
 * Intents for the screens that the host app provides; null when the host has no such screen.
 */
interface DayOfEventRouter {
    /**
     * Each screen is optional on its own, so a host may return an intent from one auth overload
     * and null from the other.
     */
    fun rootDiscovery(): Intent?

    fun auth(): Intent?

    fun auth(deferConnect: Boolean, emailAddress: String?, loginOnly: Boolean, message: String?): Intent?

    fun addTickets(): Intent?

    fun transactions(): Intent?

    fun locationDirections(location: Venue?): Intent?

    fun documentChooser(): Intent?

    fun uploadPdf(data: Uri, fileName: String): Intent?

    fun barcodeIngestion(): Intent?
}

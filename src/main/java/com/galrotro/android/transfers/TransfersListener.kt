package com.galrotro.android.transfers

/**
 * Told when a transfer was sent or cancelled, so that the ticket data shown elsewhere is refreshed.
 */
fun interface TransfersListener {
    /**
     * Takes no arguments; each listener reloads what it shows itself.
     */
    fun onTransfersChanged()
}

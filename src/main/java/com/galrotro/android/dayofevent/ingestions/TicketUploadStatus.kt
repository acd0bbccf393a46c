package com.galrotro.android.dayofevent.ingestions

/**
 * Where one ticket file's upload stands.
 */
enum class TicketUploadStatus {
    /**
     * Reordering these constants changes ordinal and compareTo results.
     */
    PENDING,
    IN_FLIGHT,
    COMPLETED,
    ERROR
}

package com.galrotro.api.model.response

/**
 * The state of a ticket PDF download, as the download manager reports it.
 */
enum class PdfDownloadStatusCode {
    /**
     * SUCCESSFUL and FAILED end a download; the other states can still change.
     */
    PENDING,
    RUNNING,
    PAUSED,
    SUCCESSFUL,
    FAILED,
}

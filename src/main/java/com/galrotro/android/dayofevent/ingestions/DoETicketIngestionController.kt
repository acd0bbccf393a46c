package com.galrotro.android.dayofevent.ingestions

import rx.Observable
import java.io.File

/**
 * Uploads a ticket file, reporting its progress and its result as [TicketIngestionUploadMeta]s.
 */
interface DoETicketIngestionController {
    /**
     * The filename may be null; the file is what gets uploaded.
     */
    fun upload(file: File, filename: String?): Observable<TicketIngestionUploadMeta>
}

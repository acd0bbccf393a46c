package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable

/**
 * Purging cached events also removes their PDFs from disk.
 */
interface PdfRepository : DayOfEventCachePurger {
    /**
     * Kick off an async task to retrieve a PDF locally or from the server. The resulting state can be inspected by
     * observing the [pdfDownloadUpdates] returned [Observable].
     */
    fun downloadPdf(ticketGroupId: String, url: String)

    /**
     * A stream of [PdfDownloadState] (Loading, Error, Done) for any PDF download that has been triggered
     * from the [downloadPdf] method.
     */
    fun pdfDownloadUpdates(): Observable<PdfDownloadState>
}

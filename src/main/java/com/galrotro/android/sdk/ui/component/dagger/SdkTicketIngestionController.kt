package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController
import com.galrotro.android.dayofevent.ingestions.TicketIngestionUploadMeta
import java.io.File
import rx.Observable

/**
 * The SDK offers no ticket upload (its router opens no upload screen), so an upload fails.
 */
internal class SdkTicketIngestionController : DoETicketIngestionController {
    /**
     * The failure arrives when the Observable is subscribed, not when upload is called, so callers
     * see it in onError.
     */
    override fun upload(file: File, filename: String?): Observable<TicketIngestionUploadMeta> =
        Observable.error(UnsupportedOperationException("Tickets cannot be uploaded in the SDK"))
}

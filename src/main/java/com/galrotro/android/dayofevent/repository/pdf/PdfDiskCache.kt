/*
 * Stores downloaded PDFs on disk and returns their local Uri, keyed by event, so the files of
 * events that are gone can be listed and deleted.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface PdfDiskCache {
    fun cachePdf(requestData: PdfRequestData, response: Response<ResponseBody>): Single<Uri>

    /** Completes empty when the PDF is not on disk */
    fun retrievePdf(requestData: PdfRequestData): Maybe<Uri>

    fun eventIdsOnDisk(): Single<Set<String>>

    fun deleteAll(eventIds: Set<String>): Single<Boolean>
}

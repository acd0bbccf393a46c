package com.galrotro.android.dayofevent.eventtickets.api.pdf

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Downloads a ticket group's PDF. The call is returned unexecuted.
 */
interface PdfApi {
    /**
     * The caller executes or enqueues it and must close the response body.
     */
    fun downloadPdf(url: String): Call<ResponseBody>
}

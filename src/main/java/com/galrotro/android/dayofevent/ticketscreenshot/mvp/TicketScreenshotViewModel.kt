/*
 * Loading result: a start index with the URIs to show, or an error.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import android.net.Uri

sealed class TicketScreenshotViewModel {

    data class Content(
        val startIndex: Int,
        val urls: List<Uri>
    ) : TicketScreenshotViewModel()

    object Error : TicketScreenshotViewModel()
}

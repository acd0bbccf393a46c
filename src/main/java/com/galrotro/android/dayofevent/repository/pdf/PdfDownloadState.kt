package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri

/**
 * States sent for each PDF request: Loading first, then either Error or Done.
 */
sealed class PdfDownloadState {
    /**
     * Request data was accepted and creation of the PDF has begun.
     */
    object Loading : PdfDownloadState()

    /**
     * Creation or retrieval of the PDF failed with the provided exception.
     */
    data class Error(val throwable: Throwable) : PdfDownloadState()

    /**
     * Creation or retrieval of the PDF was successful. The URI of the PDF is provided.
     */
    data class Done(val uri: Uri) : PdfDownloadState()
}

package com.galrotro.android.dayofevent.repository.pdf

/**
 * A PDF to download: [id] names the cached file, [url] is where it is fetched from.
 */
data class PdfRequestData(
    val id: String,
    val url: String,
)

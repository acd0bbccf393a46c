/*
 * Declares where the day-of-event offline data lives on disk. Event tickets, widgets and
 * membership cards each get a cache directory plus one file per id, and PDFs get a cache file
 * chosen from request data. Images get their own directories, and the my-tickets file is opened
 * through one input and output stream pair. The companion holds one public file name and the
 * directory names and extensions, which are internal and so visible only inside this module.
 */
package com.galrotro.android.dayofevent.repository

import android.net.Uri
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

interface DayOfEventRepositoryFileManager {

    fun getFileProviderUri(file: File): Uri

    fun getImagesSubDir(dirKey: String): File

    fun getEventTicketsCacheFile(eventId: String): File

    fun getEventTicketsCacheDir(): File

    fun getWidgetsCacheFile(eventId: String): File

    fun getWidgetsCacheDir(): File

    fun getMembershipCardsCacheFile(cardId: String): File

    fun getMembershipCardsCacheDir(): File

    fun openMyTicketsInput(): FileInputStream

    /**
     * Only the output opener declares FileNotFoundException, so Java callers must catch it here
     * but not for openMyTicketsInput.
     */
    @Throws(FileNotFoundException::class)
    fun openMyTicketsOutput(): FileOutputStream

    fun getPdfCacheFile(data: PdfRequestData): File

    fun getPdfCacheDir(): File
    fun getRootImagesDir(): File

    companion object {
        /**
         * Unlike the other constants, this name is public and can be read outside the module.
         */
        const val DAY_OF_EVENT_MY_TICKETS_FILE_NAME = "DayOfEventOffline.json"
        internal const val WIDGETS_CACHE = "widgets_cache"
        internal const val MEMBERSHIP_CARDS_CACHE = "membership_cards_cache"
        internal const val EVENT_TICKETS_CACHE = "event_tickets_cache"
        internal const val JSON_EXT = ".json"
        internal const val SCREENSHOTS_CACHE = "screenshots_cache"
        internal const val PDF_DISK_CACHE = "pdf_disk_cache"
        internal const val PDF_EXT = ".pdf"
    }
}

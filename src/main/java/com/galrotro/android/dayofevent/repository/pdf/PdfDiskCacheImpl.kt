/*
 * Stores downloaded PDFs as files in a cache directory supplied by the file manager and returns
 * them as URIs from getFileProviderUri. A file's event id is the part of its name before the first
 * underscore, and both listing and bulk deletion rely on that naming. Disk work runs on the io
 * scheduler, except the existence check in retrievePdf.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

class PdfDiskCacheImpl(private val fileManager: DayOfEventRepositoryFileManager) : PdfDiskCache {

    override fun cachePdf(requestData: PdfRequestData, response: Response<ResponseBody>): Single<Uri> = Single
        .fromCallable {
            val pdfFile = fileManager.getPdfCacheFile(requestData)

            // If writing fails partway, the partial file is removed so a later retrievePdf does
            // not find a truncated PDF, and the error still reaches the subscriber.
            try {
                pdfFile.sink().buffer().use { sink ->
                    val bodySource = response.body()!!.source()
                    sink.writeAll(bodySource)
                    fileManager.getFileProviderUri(pdfFile)
                }
            } catch (e: Exception) {
                pdfFile.delete()
                throw e
            }
        }
        .subscribeOn(Schedulers.io())

    override fun retrievePdf(requestData: PdfRequestData): Maybe<Uri> {
        val pdfFile = fileManager.getPdfCacheFile(requestData)

        // Existence is checked when retrievePdf is called, not when the Maybe is subscribed.
        return if (pdfFile.exists()) {
            // complete if we have some file system trouble, go back to the network (through the downstream switchIfEmpty)
            Maybe.fromCallable { fileManager.getFileProviderUri(pdfFile) }.onErrorComplete()
        } else {
            Maybe.empty()
        }
    }

    override fun eventIdsOnDisk(): Single<Set<String>> {
        return Single.fromCallable {
            allFiles().mapTo(mutableSetOf()) { file ->
                file.toEventId()
            }.toSet()
        }
            .subscribeOn(Schedulers.io())
    }

    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        // defer lists the directory at subscription time, up to five files are handled at once,
        // and errors are delayed until all finish. The result is true only when every listed
        // file's id is in eventIds, or there are no files, because unmatched files yield false.
        return Observable.defer { Observable.fromArray(*allFiles()) }
            .flatMap({ file ->
                Observable.fromCallable {
                    val eventId = file.toEventId()
                    val eventHasSale = eventIds.contains(eventId)

                    if (eventHasSale) {
                        file.delete()
                        true
                    } else {
                        false
                    }
                }
            }, true, 5)
            .toList()
            .map { it.all { deleted: Boolean -> deleted } }
            .subscribeOn(Schedulers.io())
    }

    /**
     * For example, "42_abc.pdf" gives "42"; a name without an underscore is returned whole.
     */
    private fun File.toEventId() = name
        .substringBefore("_")

    /**
     * listFiles returns null when the directory is missing or cannot be read.
     */
    private fun allFiles() = fileManager.getPdfCacheDir().listFiles() ?: emptyArray()
}

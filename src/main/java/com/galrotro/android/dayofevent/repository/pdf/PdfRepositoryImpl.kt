/*
 * Turns each downloadPdf call into a PdfRequestData on triggerRelay, which a pipeline subscribed
 * in init processes for the object's lifetime. The pipeline emits Loading, serves the PDF from the
 * disk cache if it is present, and otherwise fetches and caches it, then reports Done or Error on
 * updateRelay. Both relays are PublishRelays, so observers see only states emitted after they
 * subscribe, and the states do not say which request they belong to.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class PdfRepositoryImpl(
    private val pdfApi: PdfApi,
    private val pdfDiskCache: PdfDiskCache
) : PdfRepository {

    // Request data of PDF to be downloaded
    private val triggerRelay = PublishRelay.create<PdfRequestData>()
    /**
     * Carries the states of all requests; an Error here never ends the stream.
     */
    private val updateRelay = PublishRelay.create<PdfDownloadState>()

    /**
     * Per-request failures become Error and are swallowed inside flatMapMaybe, so one failed
     * download does not end the trigger subscription.
     */
    init {
        triggerRelay
            .observeOn(Schedulers.io())
            // Signal start of PDF retrieval.
            .doOnNext { updateRelay.accept(PdfDownloadState.Loading) }
            .flatMapMaybe { requestData: PdfRequestData ->
                val diskCacheLookup: Maybe<Uri> = pdfDiskCache
                    .retrievePdf(requestData)

                // execute() blocks, so the call runs on the io scheduler.
                val networkCall: Maybe<Uri> = Single.fromCallable { pdfApi.downloadPdf(requestData.url).execute() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap { response ->
                        if (response.isSuccessful && response.body() != null) {
                            Single.just(response)
                        } else {
                            Single.error<Response<ResponseBody>>(IllegalStateException("Unsuccessful PDF fetch"))
                        }
                    }
                    .flatMap { response ->
                        pdfDiskCache.cachePdf(requestData, response)
                    }
                    .toMaybe()

                // The network call is subscribed only when the cache lookup completes empty.
                diskCacheLookup.switchIfEmpty(networkCall)
                    .doOnError { updateRelay.accept(PdfDownloadState.Error(it)) }
                    .onErrorResumeNext(Maybe.empty())
            }
            .subscribe({ uri ->
                updateRelay.accept(PdfDownloadState.Done(uri))
            }, { e ->
                updateRelay.accept(PdfDownloadState.Error(e))
            })
    }

    override fun downloadPdf(ticketGroupId: String, url: String) {
        triggerRelay.accept(PdfRequestData(ticketGroupId, url))
    }

    override fun pdfDownloadUpdates(): Observable<PdfDownloadState> = updateRelay

    /**
     * eventIdsOnDisk emits once; each set from determineEventsToPurge goes to deleteAll, which
     * deletes the files whose event id is in that set.
     */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>) =
        pdfDiskCache.eventIdsOnDisk()
            .toObservable()
            .take(1L)
            .determineEventsToPurge(newEvents)
            .flatMapSingle { eventIds -> pdfDiskCache.deleteAll(eventIds) }
}

/*
 * Sends ingestion dismiss requests and tracks which ingestion cards were dismissed since the last
 * reload. dismiss fires the request on the io scheduler with its result and error ignored, then
 * adds the card id to a relay. The relay replays the latest set to each new subscriber. onReload
 * cancels pending requests and empties the set.
 */
package com.galrotro.android.dayofevent.mytickets.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.rx.util.toV2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class MyTicketsIngestionsController(
    val coreGalroTroApi: CoreGalroTroApi,
    val crashReporter: CrashReporter,
) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts with an empty set, so subscribers get a value at once.
     */
    private val removedIngestionIds: BehaviorRelay<Set<String>> =
        BehaviorRelay.createDefault(emptySet())

    fun removedIngestionIds(): Observable<Set<String>> {
        return removedIngestionIds
    }

    fun onReload() {
        // clear disposes in-flight dismiss calls but still accepts later additions.
        compositeDisposable.clear()
        removedIngestionIds.accept(emptySet())
    }

    /**
     * Acts only when the data has a DISMISS action whose meta holds a url; otherwise no request is
     * sent and no id is hidden.
     */
    fun dismiss(data: MyTicketsBuzzfeedContentIngestion) {
        data.data.actions
            ?.find { action -> action.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }
            ?.let { action ->
                val url = action.meta?.url ?: return@let

                // Both callbacks are empty, so a failed dismiss is dropped without reaching the
                // app.
                compositeDisposable += coreGalroTroApi
                    .dismissIngestion(url)
                    .toV2()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { })

                // The dismissed ingestion card stays hidden until the ids are reset on reload.
                removedIngestionIds.value?.plus(data.id)
                    ?.also { ids -> removedIngestionIds.accept(ids) }
            }
    }
}

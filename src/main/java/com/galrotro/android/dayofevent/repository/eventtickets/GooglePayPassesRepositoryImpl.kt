/*
 * Requests a Google Pay pass URL and keeps the latest request in a relay for other observers. Each
 * call maps the response's multiUrl to a Uri, publishes the request and then executes it.
 * passesUri hands out the latest pending request, and consumeCachedPass clears it by pushing an
 * empty Option.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.rx.Request2
import com.galrotro.android.rx.Request2Impl
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single

internal class GooglePayPassesRepositoryImpl(
    val api: GooglePayPassesApi,
    val rxSchedulerFactory2: RxSchedulerFactory2
) : GooglePayPassesRepository {
    /**
     * BehaviorRelay keeps only the latest value and replays it to new subscribers. An empty Option
     * marks that no pass is pending.
     */
    private val googlePayPassesRequest: BehaviorRelay<Option<Request2<Uri>>> = BehaviorRelay.create()

    override fun getGooglePayPassUri(apiUrl: String): Observable<Uri> = makeRequest(api.googlePayPasses(apiUrl))

    private fun makeRequest(call: Single<GooglePayPassesResponse>): Observable<Uri> {
        val request = Request2Impl(
            call.map { it.multiUrl }.map { Uri.parse(it) },
            rxSchedulerFactory2.api(),
            rxSchedulerFactory2.main()
        )
        // Publishing comes before execute, so passesUri observers receive the request object
        // before it runs.
        googlePayPassesRequest.accept(request.toOption())
        request.execute()
        return request.asObservable()
    }

    /**
     * The !! cannot throw, because empty Options are filtered out before map.
     */
    override fun passesUri(): Observable<Request2<Uri>> = googlePayPassesRequest
        .filter { it.isDefined() }
        .map { it.orNull()!! }

    override fun consumeCachedPass() = googlePayPassesRequest.accept(Option.empty())
}

/*
 * Exposes the core API's event tickets call as a Single (converted with toV2) and pushes each
 * successful response onto a relay, so onNextResponse subscribers see results from every response
 * call without replay of earlier ones.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2
import io.reactivex.Observable
import io.reactivex.Single

internal class EventTicketsApiImpl(
  private val api: CoreGalroTroApi
) : EventTicketsApi {

  private val resultRelay = PublishRelay.create<EventTicketsResponse>()

  override fun response(
    eventId: String,
    refreshCount: Long?
  ): Single<EventTicketsResponse> {
    return api
      .eventTickets(
        eventId,
        refreshCount
      )
      .toV2()
      .doOnEvent { response: EventTicketsResponse?, _ ->
        response?.let(resultRelay::accept)
      }
  }

  override fun onNextResponse(): Observable<EventTicketsResponse> = resultRelay
}

/*
 * Exposes the payout methods as RxJava 1 Observables; reads, adds and edits all give the method
 * list wrapped in Option.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodRequest
import rx.Observable

/**
 * The user's payout methods, fetched and changed through the API.
 */
interface RxPayoutMethodStore {
    fun payoutMethod(): Observable<Option<List<PayoutMethod>>>
    fun activePayoutMethod(): Observable<PayoutMethod>
    fun addPayoutMethod(request: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>>
    /**
     * Takes the method being edited and its new entries separately.
     */
    fun editPayoutMethod(original: PayoutMethod, updated: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>>
}

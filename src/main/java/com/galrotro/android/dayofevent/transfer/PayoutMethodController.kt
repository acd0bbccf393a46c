/*
 * Loads payout methods from RxPayoutMethodStore and publishes them as PayoutMethodState values
 * through the data relay, which replays the latest state to new subscribers. Subscriptions made by
 * refresh stay open until destroy is called.
 */
package com.galrotro.android.dayofevent.transfer

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.api.model.sales.PayoutMethod
import com.uber.autodispose.autoDisposable
import rx.Observable
import rx.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class PayoutMethodController(
    private val payoutMethodStore: RxPayoutMethodStore
) {

    val data = BehaviorRelay.createDefault<PayoutMethodState>(PayoutMethodState.Loading)
    private val destroy = PublishRelay.create<Unit>()

    /**
     * Store results become Success and any error becomes Error, so data receives states instead of
     * a terminal error.
     */
    fun refresh() {
        val observable = payoutMethodStore
            .payoutMethod()
            .subscribeOn(Schedulers.io())
            .map { PayoutMethodState.Success(it) }
            .cast(PayoutMethodState::class.java)
            .onErrorReturn { PayoutMethodState.Error(it) }

        // Each call adds another subscription feeding data, and all of them stay open until
        // destroy emits.
        observable
            .safeToV2(PayoutMethodState.None)
            .autoDisposable(destroy.firstElement().ignoreElement())
            .subscribe(data)
    }

    fun payoutMethods(): Observable<Option<List<PayoutMethod>>> {
        return payoutMethodStore.payoutMethod()
    }

    /**
     * Fails with a timeout if no active method arrives within 30 seconds, and takes only the first
     * one.
     */
    fun activePayoutMethod(): Single<PayoutMethod> {
        return payoutMethodStore
            .activePayoutMethod()
            .toV2()
            .timeout(30, TimeUnit.SECONDS)
            .firstOrError()
    }

    fun destroy() {
        destroy.accept(Unit)
    }
}

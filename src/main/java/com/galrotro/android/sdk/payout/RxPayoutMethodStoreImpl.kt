package com.galrotro.android.sdk.payout

import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.RxPoll
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.RxponentialBackoffV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodStatus
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import rx.Observable

internal class RxPayoutMethodStoreImpl(
    private val api: CoreGalroTroApi,
    private val network: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val paymentMethodsStore: RxPaymentMethodsStore,
) : RxPayoutMethodStore {
    companion object {
        private const val POLLING_INTERVAL_S = 3L
        private val POLLING_UNIT = TimeUnit.SECONDS

        private const val BACKOFF_INTERVAL_S = 3L
        private val BACKOFF_UNIT = TimeUnit.SECONDS
    }

    /**
     * Behavior relay so late subscribers of activePayoutMethod see the last fetched list
     * immediately.
     */
    private val payoutMethodRelay = BehaviorRelay.create<Option<List<PayoutMethod>>>()
    var pollingExceptionRelay: PublishRelay<Throwable>? = PublishRelay.create()

    override fun payoutMethod(): Observable<Option<List<PayoutMethod>>> {
        return networkConnectedWithTimeout()
            .toObservable()
            .toV1()
            .flatMap { api.payoutMethods().toV1().toObservable() }
            .map { it.payoutMethods.toOption<List<PayoutMethod>>() }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    override fun activePayoutMethod(): Observable<PayoutMethod> {
        val activePayoutMethodObservable = payoutMethodRelay.filter { it.isDefined() }
            .flatMapIterable { it.orNull() }
            .filter { it.status == PayoutMethodStatus.ACTIVE }

        val suspendedPayoutMethodObservable = payoutMethodRelay.filter { it.isDefined() }
            .flatMapIterable { it.orNull() }
            .filter { it.status == PayoutMethodStatus.SUSPENDED }

        // amb keeps whichever of the active or suspended streams emits first and drops the other,
        // so only the first matching status decides the outcome.
        val activeOrSuspended = Observable.amb(activePayoutMethodObservable, suspendedPayoutMethodObservable)

        // Each poll retries with backoff (3s base, 3 attempts); a failure becomes null instead of
        // ending polling.
        val pollingObservable = Observable.just(0)
            .subscribeOn(rxSchedulerFactory.api())
            .flatMap {
                // polling logic
                payoutMethod()
                    .compose(RxponentialBackoffV1.backoff(BACKOFF_INTERVAL_S, BACKOFF_UNIT, 3))
                    // we don't want the pollingObservable to finish as it will result in the subscribing activity to
                    // show an error. If an error occurs whilst polling, we just want to return null and continue polling.
                    .onErrorResumeNext(Observable.just(null))
            }
            // keep polling on the api scheduler
            .compose(
                RxPoll.poll(5, POLLING_INTERVAL_S, POLLING_UNIT, rxSchedulerFactory.api())
            )
            .observeOn(rxSchedulerFactory.main())
            .doOnError(pollingExceptionRelay) // forward polling errors to pollingExceptionRelay
            // polling only refreshes payoutMethodRelay; its results are not emitted here
            .flatMap { Observable.empty<PayoutMethod>() }
            // cancel the polling as soon as a payout method is emitted
            .takeUntil(activeOrSuspended)

        // startWith subscribes the polling stream first; it never emits items itself and only
        // feeds payoutMethodRelay, which activeOrSuspended observes.
        return activeOrSuspended.startWith(pollingObservable)
            // if a suspended payout method is emitted, then we need to error from the observable to allow the subscribing
            // activity to know
            .flatMap {
                // A suspended method surfaces as an error so subscribers stop waiting; an active
                // one is passed through.
                if (it.status == PayoutMethodStatus.SUSPENDED) Observable.error<PayoutMethod>(PayoutMethodSuspendedError()) else Observable.just(
                    it
                )
            }
    }

    override fun addPayoutMethod(request: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>> {
        return networkConnectedWithTimeout()
            .toObservable()
            .toV1()
            .observeOn(rxSchedulerFactory.api())
            .flatMap { makeRequestForType(request) }
            .flatMap { api.addPayoutMethod(it).toObservable() }
            .map { listOf(it.payoutMethod!!).toOption() }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    /**
     * function required to turn the [PayoutMethodRequest] into a valid request object
     * Vaults the bank details when required to do so.
     */
    private fun makeRequestForType(request: PayoutMethodRequest): Observable<PayoutMethodRequest> {
        // Only bank funding needs vaulting; the returned token is written into the same request
        // object, which is then sent.
        val then = if (request.payoutMethodFundingType == PayoutMethodFundingType.BANK) {
            Observable.just(request)
                .flatMap {
                    paymentMethodsStore.vaultBankAccount(
                        SdkPayoutMethodUtil.toSpreedlyBankAccount(request),
                        request.dateOfBirth
                    ).toV1().toObservable()
                }
                .map { request.apply { token = it.token } }
        } else {
            Observable.just(request)
        }

        return then
    }

    override fun editPayoutMethod(
        original: PayoutMethod,
        updated: PayoutMethodRequest
    ): Observable<Option<List<PayoutMethod>>> {

        return networkConnectedWithTimeout()
            .toObservable()
            .toV1()
            .observeOn(rxSchedulerFactory.api())
            // Like addPayoutMethod, edits vault bank details only for bank funding; other funding
            // types are sent as they are.
            .flatMap { makeRequestForType(updated) }
            .flatMap { api.editPayoutMethod(original.id!!, it).toObservable() }
            .map { listOf(it.payoutMethod!!).toOption() }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    private fun networkConnectedWithTimeout(): Single<NetworkStatus> {
        // All store calls wait up to 10 seconds for connectivity before making requests.
        return network.connectedWithTimeout(10, TimeUnit.SECONDS)
    }
}

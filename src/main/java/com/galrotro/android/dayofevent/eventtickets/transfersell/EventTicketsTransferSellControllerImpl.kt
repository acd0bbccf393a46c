/*
 * Runs transfer or sale actions on ticket listings and publishes which listings have a request in
 * progress. cancel looks up the action's path on the listing, calls coreGalroTroApi on the api
 * scheduler and reports the result to the listener on the main thread. A per-listing state map,
 * mirrored into the Model relay, blocks a second request for the same listing until the first one
 * ends.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController.Listener
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController.Model
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController.State
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.transfers.TransferResponse
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class EventTicketsTransferSellControllerImpl(
    val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory,
    val logger: Logger,
    val authLogoutController: AuthLogoutController,
    val analytics: TransferCancelAnalytics,
) : EventTicketsTransferSellController {

    /**
     * Starting with an empty Model gives new subscribers a value at once and gives the copy calls
     * below a current value to copy.
     */
    private val model: BehaviorRelay<Model> = BehaviorRelay.createDefault(Model())

    /**
     * Holds the subscription for each listing whose request is running, keyed by listing id.
     */
    val map = mutableMapOf<String, Disposable>()

    override fun model(): Observable<Model> = model

    /**
     * Stores this listing's state, then publishes a Model copied with the whole pending map, so
     * observers see every listing's state, not just this one.
     */
    override fun updateModel(pair: Pair<String, State>) {
        pendingCancels[pair.first] = pair.second
        model.getValue()?.copy(pendingCancels)?.let { model.accept(it) }
    }

    private val pendingCancels = mutableMapOf<String, State>()

    override fun cancel(data: ListingTransferData, type: ListingTransferData.Action.Type, listener: Listener) {
        val id = data.id

        // A request for this listing is already in flight
        if (!pendingCancels.containsKey(id)) {
            // Marking PENDING before the request is built makes a repeat call with the same id
            // return early. For example, two quick taps on one listing send one request.
            updateModel(id to State.PENDING)
        } else {
            return
        }

        // Only the subscriber for the given type is built, and only the CANCEL one reports to
        // analytics.
        val cancelSubscriber = lazy {
            GalroTroSubscriber2.builder<TransferResponse>(TAG, logger)
                .onAnalyticsSuccess {
                    analytics.onTransferCancelSuccess()
                    analytics.trackCancelSuccess(it)
                }
                .onAnalyticsError { code, message ->
                    analytics.transferCancelError()
                    analytics.trackCancelError(data, code, message)
                }
        }

        val listingSubscriber = lazy {
            GalroTroSubscriber2.builder<TransferResponse>(TAG, logger)
        }

        // fromCallable defers the path lookup until subscription, so a missing action reaches the
        // subscriber as an error instead of throwing from cancel.
        val url = Observable.fromCallable { (urlForAction(data, type)) }

        val disposable = url.flatMap { coreGalroTroApi.transferSaleAction(it).toObservable().toV2() }
            .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                when (type) {
                    ListingTransferData.Action.Type.CANCEL -> cancelSubscriber.value
                    else -> listingSubscriber.value
                }
                    .onUnauthorized(true) {
                        authLogoutController.logOut(true)
                    }
                    .onNext {
                        listener.onCancelSuccess(data, type)
                    }
                    .onError(true) {
                        updateModel(id to State.ERROR)
                        listener.onCancelError(data, type)
                    }
                    .andFinally {
                        // Clearing the id from both maps lets cancel accept this listing again.
                        pendingCancels.remove(id)
                        model.getValue()?.copy(pendingCancels)?.let { model.accept(it) }
                        map.remove(id)
                    }
            )

        map[id] = disposable
    }

    private fun urlForAction(data: ListingTransferData, type: ListingTransferData.Action.Type): String {
        // This takes the first action whose type matches. It fails with "No CANCEL action", for
        // example, when actions is null, when no action matches, or when the match has no meta or
        // path.
        return checkNotNull(data.actions?.firstOrNull { action -> action.type == type }?.meta?.path) {
            "No ${type.name} action"
        }
    }

    companion object {
        val TAG: String = EventTicketsTransferSellControllerImpl::class.java.simpleName
    }
}

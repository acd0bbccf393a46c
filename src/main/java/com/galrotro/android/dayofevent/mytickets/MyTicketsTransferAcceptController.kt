/*
 * Accepts or declines incoming ticket transfers and publishes the in-flight state and the user's
 * acknowledgement choices as a single Model stream. updateAcknowledgedState records the user's
 * overrides in the model. accept reads those overrides to block the request while any required
 * acknowledgement is unchecked, and to build the acknowledgement list it sends. Both accept and
 * decline add the transfer id to a pending list, call the API on the api scheduler and report back
 * on the main thread. The id is cleared in andFinally. An id pending in one list blocks the other
 * action for that transfer.
 */
package com.galrotro.android.dayofevent.mytickets

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.Transfer
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyTicketsTransferAcceptController(
    val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory,
    val logger: Logger,
    val analytics: TransferAcceptDeclineAnalytics,
    val authLogoutController: AuthLogoutController,
) {

    /**
     * Starts with a default Model, so model.value is set from the first call, and each update
     * copies the current value. New subscribers get the latest Model at once.
     */
    private val model = BehaviorRelay.createDefault(Model())

    fun model(): Observable<Model> = model

    /**
     * acknowledgedAcknowledgements maps transferId to acknowledgement id to the user's choice. It
     * holds only values the user changed. A missing entry means the acknowledgement's own
     * isAcknowledged applies.
     */
    data class Model(
        val pendingAccepts: List<String> = emptyList(),
        val pendingDeclines: List<String> = emptyList(),
        val acknowledgedAcknowledgements: Map<String, Map<String, Boolean>> = emptyMap(),
        val showAcknowledgementErrors: Boolean = false,
    )

    /**
     * Holds one subscription per transferId while its request runs. The entry is added after
     * subscribing and removed in andFinally.
     */
    private val disposableMap = mutableMapOf<String, Disposable>()

    private val pendingAccepts = mutableListOf<String>()

    private val pendingDeclines = mutableListOf<String>()

    /**
     * The overrides live only in the relay's current Model, so accept always sees the latest
     * updateAcknowledgedState result.
     */
    private val changedAcknowledgements: Map<String, Map<String, Boolean>>
        get() = model.value?.acknowledgedAcknowledgements ?: emptyMap()

    /**
     * The success and error callbacks arrive on the main thread because of observeOn.
     * openPaidTransferAccept is called synchronously from accept.
     */
    interface Listener {
        fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)

        fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming)

        fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming)
    }

    fun accept(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        listener: Listener,
    ) {
        val data = transfer.data
        val payment = data.payment
        // Paid transfers are handed to the listener before any acknowledgement or pending check
        // runs, and no request is made here.
        if (payment != null) {
            listener.openPaidTransferAccept(transfer)
            return
        }

        val transferId = data.transferId

        // Collects required explicit acknowledgements whose effective value is false. For example,
        // a required ack with isAcknowledged=false and an override of true passes. A required ack
        // with isAcknowledged=true and an override of false blocks. Implicit and Unknown
        // acknowledgements never block.
        val acknowledgementErrors = (data.acknowledgements ?: emptyList())
            .filterIsInstance<Acknowledgement.Explicit>()
            // filter out non-required acknowledgements
            .filter { it.required }
            // filter by the updated value of the acknowledgement
            .filter { acknowledgement ->
                !(changedAcknowledgements[transferId] ?: emptyMap())[acknowledgement.id].let { booleanOrNull ->
                    // if we don't have this acknowledgement mapped, then fall back to the isAcknowledged value
                    booleanOrNull ?: acknowledgement.isAcknowledged
                }
            }

        // Only raises the flag. Nothing in this class sets showAcknowledgementErrors back to
        // false.
        if (acknowledgementErrors.isNotEmpty()) {
            model.value?.let {
                model.accept(
                    it.copy(
                        showAcknowledgementErrors = true,
                    ),
                )
            }
            return
        }

        // Accept and decline exclude each other per transfer, so an in-flight decline makes this
        // call a no-op.
        if (pendingDeclines.contains(transferId)) {
            return
        }

        // A repeated accept while the first is still in flight is ignored.
        if (!pendingAccepts.contains(transferId)) {
            pendingAccepts.add(transferId)

            model.value?.let {
                model.accept(it.copy(
                    pendingAccepts = pendingAccepts,
                ))
            }

            // Builds the payload: explicit acks carry their effective value, implicit ones pass
            // unchanged, and Unknown is dropped by filterNotNull.
            val acknowledgementsForRequest = (data.acknowledgements ?: emptyList()).map { acknowledgement ->
                when (acknowledgement) {
                    is Acknowledgement.Explicit -> {
                        // if it's still in the map, then use the updated value, if it's missing, then fallback to the default value
                        acknowledgement.copy(
                            isAcknowledged = changedAcknowledgements[transferId]?.let {
                                // This is null when there is no override for this id. It is also
                                // null when the transfer has no override map at all. Either way
                                // the elvis falls back to the original isAcknowledged.
                                it[acknowledgement.id]
                            } ?: acknowledgement.isAcknowledged,
                        )
                    }
                    is Acknowledgement.Implicit -> acknowledgement
                    Acknowledgement.Unknown -> null
                }
            }.filterNotNull()

            // fromCallable defers the work until subscription, so the API call runs on the api
            // scheduler set by subscribeOn.
            Observable.fromCallable {
                acknowledgementsForRequest
            }.flatMap { acknowledgements ->
                coreGalroTroApi.acceptTransfer(
                    transferId = transfer.data.transferId,
                    signature = data.signature,
                    paymentMethodToken = null,
                    acknowledgements = acknowledgements,
                ).toObservable().toV2()
            }.map { it.transfer }
                .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    GalroTroSubscriber2.builder<Transfer>(TAG, logger)
                        .onAnalyticsSuccess { response ->
                            analytics.onTransferAcceptSuccess(isUpgrade = false)
                            // response is the Transfer extracted by the map step above, not the
                            // incoming content.
                            analytics.trackerAcceptSuccess(transfer = response)
                        }
                        .onAnalyticsError { code, message ->
                            analytics.onTransferAcceptError(isUpgrade = false)
                            analytics.trackerAcceptError(
                                data = data,
                                code = code,
                                message = message,
                            )
                        }
                        .onUnauthorized(consumeError = true) {
                            // The 401 is consumed here, and the andFinally cleanup below still
                            // runs after the logout, so the id does not stay pending.
                            authLogoutController.logOut(true)
                        }
                        .onNext {
                            // The listener receives the original incoming content, not the
                            // Transfer returned by the API.
                            listener.onTransferAcceptSuccess(transfer)
                        }
                        .onError(consumeError = true) {
                            listener.onTransferAcceptError(transfer)
                        }
                        .andFinally {
                            // Clearing the id re-enables both accept and decline for this
                            // transfer. Republishing the Model updates observers.
                            pendingAccepts.remove(transferId)
                            disposableMap.remove(transferId)

                            model.value?.let {
                                model.accept(it.copy(
                                    pendingAccepts = pendingAccepts,
                                ))
                            }
                        }
                )
                .apply { disposableMap[transferId] = this }
        }
    }

    /**
     * Mirrors accept without acknowledgement or payment checks. It uses the DECLINE action's URL
     * instead of a dedicated endpoint.
     */
    fun decline(
        content: MyTicketsBuzzfeedContentTransferIncoming,
        listener: Listener,
    ) {
        val data = content.data
        val transferId = data.transferId

        // An in-flight accept for the same transfer makes decline a no-op.
        if (pendingAccepts.contains(transferId)) {
            return
        }

        if (!pendingDeclines.contains(transferId)) {
            pendingDeclines.add(transferId)

            model.value?.let {
                model.accept(it.copy(
                    pendingDeclines = pendingDeclines,
                ))
            }

            // urlForAction runs inside fromCallable, so a missing DECLINE action becomes a stream
            // error delivered to the subscriber rather than an exception thrown from decline.
            Observable.fromCallable {
                urlForAction(data, MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE)
            }.flatMap { url ->
                coreGalroTroApi.transferSaleAction(url).toObservable().toV2()
            }.map { it.transfer }
                .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    GalroTroSubscriber2.builder<Transfer>(TAG, logger)
                        .onAnalyticsSuccess { response ->
                            analytics.onTransferDeclineSuccess(isUpgrade = false)
                            analytics.trackerDeclineSuccess(transfer = response)
                        }
                        .onAnalyticsError { code, message ->
                            analytics.onTransferDeclineError(isUpgrade = false)
                            analytics.trackerDeclineError(
                                data = data,
                                code = code,
                                message = message,
                            )
                        }
                        .onUnauthorized(consumeError = true) {
                            authLogoutController.logOut(true)
                        }
                        .onNext { transfer ->
                            listener.onTransferDeclineSuccess(content)
                        }
                        .onError(consumeError = true) {
                            // The listener gets the original content, so it can identify which
                            // transfer failed.
                            listener.onTransferDeclineError(content)
                        }
                        .andFinally {
                            // Clears the id so either action can be retried for this transfer.
                            pendingDeclines.remove(transferId)
                            disposableMap.remove(transferId)

                            model.value?.let {
                                model.accept(it.copy(
                                    pendingDeclines = pendingDeclines,
                                ))
                            }
                        }
                )
                .apply { disposableMap[transferId] = this }
        }
    }

    /**
     * Copies both the outer and inner maps before writing, so the previously emitted Model's maps
     * are left untouched. For example, overrides {t1:{a:true}} followed by setting b=false for t1
     * give {t1:{a:true, b:false}}.
     */
    fun updateAcknowledgedState(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        acknowledgement: Acknowledgement.Explicit,
        isAcknowledged: Boolean,
    ) {
        val mutable = changedAcknowledgements.toMutableMap()

        val inner = (mutable[transfer.data.transferId] ?: emptyMap()).toMutableMap().apply {
            this[acknowledgement.id] = isAcknowledged
        }

        mutable[transfer.data.transferId] = inner

        model.value?.let {
            model.accept(it.copy(
                acknowledgedAcknowledgements = mutable,
            ))
        }
    }

    /**
     * Returns the URL of the first action with the given type. It throws if actions is null,
     * nothing matches, or the match has no meta or url.
     */
    private fun urlForAction(
        data: MyTicketsBuzzfeedContentTransferIncoming.Data,
        type: MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type,
    ): String = data.actions?.firstOrNull { it.type == type }?.meta?.url
        ?: throw IllegalStateException("No ${type.name} action")

    companion object {
        // Used as the log tag for the subscribers built in accept and decline.
        val TAG = MyTicketsTransferAcceptController::class.java.simpleName
    }
}

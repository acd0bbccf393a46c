/*
 * Drives a ticket transfer screen by exposing two relays that the view observes: preTransferState
 * holds pre-transfer info for the chosen quantity, and transferState holds the outcome of sending
 * a transfer. Quantity choices flow from onQuantitySelected into preTransferParams, and the init
 * pipeline turns each new value into a fetch. sendTransfer starts its own stream per call and maps
 * success, API, authorization and other errors onto transferState. Both relays replay their latest
 * value, so a view that subscribes late still sees the current state.
 */
package com.galrotro.android.dayofevent.transfer

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.transfer.SdkTransfersController
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeoutException

class TransferPresenter internal constructor(
    private val marketplaceController: MarketplaceController,
    private val transfersController: SdkTransfersController,
    private val payoutMethodController: PayoutMethodController,
    private val analytics: TransferAnalytics,
    private val logger: Logger,
    ticketGroupId: String,
) : ViewModel() {

    /**
     * Starts as Loading, so the view shows loading before the first fetch finishes.
     */
    val preTransferState = BehaviorRelay.createDefault(PreTransferState.Loading as PreTransferState)
    /**
     * None means no send has been tried yet.
     */
    val transferState = BehaviorRelay.createDefault(TransferState.None as TransferState)

    /**
     * Seeded with quantity 1, so the init pipeline fetches at once for one ticket.
     */
    private val preTransferParams = BehaviorRelay.createDefault<PreTransferParams>(PreTransferParams(ticketGroupId))

    init {
        // distinctUntilChanged relies on data class equality, so selecting the quantity already
        // set does not refetch; a changed quantity emits Loading and then Success or Error, unless
        // a newer quantity arrives first, as switchMapSingle then drops the older fetch.
        preTransferParams
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .switchMapSingle { params ->
                preTransferState.accept(PreTransferState.Loading)
                // firstOrError keeps only the first result. onErrorReturn turns a failure into an
                // Error state instead of ending the stream, so later quantity choices still fetch.
                marketplaceController.preTransferInfo(params.ticketGroupId, params.quantity).toV2().firstOrError()
                    .map { PreTransferState.Success(preTransferInfo = it) as PreTransferState }
                    .onErrorReturn { PreTransferState.Error(throwable = it) }
            }
            .subscribe { preTransferState.accept(it) }
    }

    fun onQuantitySelected(quantity: Int) {
        // The relay is seeded at construction, so this value is present in practice.
        val params = preTransferParams.value
        if (params != null) {
            // copy keeps ticketGroupId. For example, going from quantity 1 to 3 triggers a
            // refetch, while choosing 3 again is filtered out upstream.
            val updatedParams = params.copy(quantity = quantity)
            preTransferParams.accept(updatedParams)
        }
    }

    fun sendTransfer(request: TransferRequest, data: TicketScreenData) {
        // Loading is emitted synchronously before the stream is subscribed. The result later
        // replaces it.
        transferState.accept(TransferState.Loading)
        val stream: Observable<Transfer>
        // A null price is what selects the free path. Any price, including zero, goes through the
        // payout check.
        if (request.pricePerTicket == null) {
            // free transfer
            stream = transfersController.send(request).toV2()
        } else {
            // paid transfer
            stream = payoutMethodController.activePayoutMethod()
                .flatMapObservable {
                    // Sending starts only after activePayoutMethod yields a value. If it fails,
                    // the send never runs and the failure reaches onError below.
                    transfersController.send(request).toV2()
                }
        }

        stream.subscribe(
            GalroTroSubscriber2.builder<Transfer>(TAG, logger)
                .onAnalyticsSuccess { transfer ->
                    analytics.onCreateSuccess(transfer, data)
                }
                .onAnalyticsError { code, errorMessage ->
                    analytics.onCreateError(code, errorMessage, request, data)
                }
                .onUnauthorized(true) {
                    transferState.accept(TransferState.Unauthorized)
                }
                .onApiErrorsWithErrors(true) { _, apiErrors ->
                    transferState.accept(TransferState.ApiErrors(apiErrors))
                }
                .onNext { transfer ->
                    transferState.accept(TransferState.Success(transfer))
                }
                .onError(true) {
                    // a timeout is reported as a missing active payout method
                    val message = if (it is TimeoutException || it.cause is TimeoutException) {
                        // Both the error and its direct cause are checked, so an exception wrapped
                        // one level deep still matches. Deeper nesting falls through to the
                        // network message.
                        R.string.sg_payout_no_active_payout
                    } else if (it is PayoutMethodSuspendedError || it.cause is PayoutMethodSuspendedError) {
                        R.string.sg_error_payout_method_suspended_transfer
                    } else {
                        R.string.sg_error_network_issue
                    }
                    // A string resource ID is stored, not text, so the view resolves it.
                    transferState.accept(TransferState.Error(message))
                }
                .build()
        )
    }

    /**
     * Data class equality is what distinctUntilChanged compares, so all three fields decide
     * whether a refetch happens.
     */
    private data class PreTransferParams(
        val ticketGroupId: String,
        val quantity: Int = 1,
        val pricePerTicket: BigDecimal = BigDecimal.ZERO,
    )

    sealed class PreTransferState {
        object Loading : PreTransferState()
        data class Success(val preTransferInfo: PreTransferInfo) : PreTransferState()
        data class Error(val throwable: Throwable) : PreTransferState()
    }

    sealed class TransferState {
        object None : TransferState()
        object Loading : TransferState()
        object Unauthorized : TransferState()
        data class Success(val transfer: Transfer) : TransferState()
        data class ApiErrors(val errors: List<ApiError>) : TransferState()

        data class Error(@StringRes val message: Int) : TransferState()
    }

    companion object {
        /**
         * Used as the log tag for the transfer subscriber.
         */
        val TAG: String = TransferPresenter::class.java.simpleName
    }
}

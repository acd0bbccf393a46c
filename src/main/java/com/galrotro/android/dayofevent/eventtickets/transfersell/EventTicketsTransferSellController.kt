package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData

import io.reactivex.Observable

/**
 * Lets the View perform a Transfer/List cancel action. The Model maps listings to a State
 * telling whether their cancel is pending or has failed.
 *
 * The Listener is told when a cancel succeeds or fails.
 */
interface EventTicketsTransferSellController {
    enum class State {
        PENDING, ERROR
    }

    /**
     * Keys are listing ids; a listing with no entry has no pending or failed cancel.
     */
    data class Model(
        val pendingCancels: Map<String, State> = mapOf()
    )

    /**
     * Sets the State for the listing id given as the pair's first value.
     */
    fun updateModel(pair: Pair<String, State>)

    fun model(): Observable<Model>

    interface Listener {
        fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type)

        fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type)
    }

    /**
     * The outcome reaches the listener through onCancelSuccess or onCancelError, with the same
     * data and type.
     */
    fun cancel(data: ListingTransferData, type: ListingTransferData.Action.Type, listener: Listener)
}

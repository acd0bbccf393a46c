package com.galrotro.android.dayofevent.history.dagger

/**
 * Implemented by the component that the transaction history screen's component is made from.
 */
interface TransactionsFragmentComponentProvider {
    /**
     * The transaction history screen reaches its component through this.
     */
    fun getTransactionsFragmentComponent(): TransactionsFragmentComponent
}

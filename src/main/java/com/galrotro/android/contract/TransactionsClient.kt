package com.galrotro.android.contract

import com.galrotro.api.model.transactions.Transaction

/**
 * Reads the user's transactions, one page at a time.
 */
interface TransactionsClient {
    /**
     * Synchronous: the page is returned directly, not through a Single.
     */
    fun getTransactions(page: Int, perPage: Int): List<Transaction>
}

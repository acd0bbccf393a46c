package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.Paginator;

/**
 * Loads the signed-in user's transactions page by page into one {@link TransactionsHolder}.
 */
public interface TransactionsController extends Paginator {
    /**
     * Read this for the list and its loading state after each page loads.
     */
    TransactionsHolder transactions();
}

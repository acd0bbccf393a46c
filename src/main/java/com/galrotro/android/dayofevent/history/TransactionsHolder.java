package com.galrotro.android.dayofevent.history;

import com.galrotro.android.rx.paginator.RxGalroTroPaginator;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

/**
 * The transactions loaded so far, with the loading state and errors of the pages.
 */
public class TransactionsHolder extends RxGalroTroPaginator.PaginatedHolder<List<Transaction>> {
}

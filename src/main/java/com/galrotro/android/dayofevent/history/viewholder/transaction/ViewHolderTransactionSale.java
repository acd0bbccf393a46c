/*
 * Row for a sale transaction. The nested sale holder binds the sale, and then the sale's own
 * ticket group and event go to the base class to show or hide the group block.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistorySale;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.sales.Sale;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionSale;

import java.util.List;

public class ViewHolderTransactionSale extends ViewHolderTransaction {

    private final ViewHolderHistorySale sdkViewHolderHistorySale;

    public ViewHolderTransactionSale(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_sale, parent, false));

        // Shares itemView with the base class so both holders work on one inflated layout.
        sdkViewHolderHistorySale = new ViewHolderHistorySale(itemView, authUser);
    }

    // region binding
    @Override
    public void bindData(Transaction obj, List<LegacyMarket> markets) {
        // The caller must pass a TransactionSale; other subtypes throw ClassCastException.
        TransactionSale transaction = (TransactionSale) obj;
        Sale sale = transaction.data;
        sdkViewHolderHistorySale.bindData(sale);

        // Binding on each call resets the block for recycled rows, hiding it when the sale lacks a
        // group or an event.
        bindTicketGroup(sale.ticketGroup, sale.event);
    }
    // endregion
}

/*
 * Fallback row that inflates a plain layout, creates no ticket-group holder and binds nothing, so
 * every transaction shown with it looks the same.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public class ViewHolderTransactionDefault extends ViewHolderTransaction {

    public ViewHolderTransactionDefault(ViewGroup parent) {
        // False leaves the ticket-group holder null, which is fine because bindData never calls
        // bindTicketGroup.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_default, parent, false), false); // no ticket-group needed
    }

    // region binding
    @Override
    public void bindData(Transaction obj, List<LegacyMarket> markets) {
        // no-op
    }
    // endregion
}

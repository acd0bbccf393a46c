/*
 * Row for a third-party transaction. The nested holder binds the transaction data with the markets
 * list. The first ticket group in the data, if any, is shown through the base class, and the block
 * is hidden otherwise.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryThirdParty;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionThirdParty;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderTransactionThirdParty extends ViewHolderTransaction {

    private final ViewHolderHistoryThirdParty sdkViewHolderHistoryThirdParty;

    public ViewHolderTransactionThirdParty(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_third_party, parent, false));

        sdkViewHolderHistoryThirdParty = new ViewHolderHistoryThirdParty(itemView, authUser);
    }

    // region binding
    @Override
    public void bindData(Transaction obj, List<LegacyMarket> markets) {
        TransactionThirdParty transaction = (TransactionThirdParty) obj;
        // The markets list is passed through unchanged to the nested holder.
        sdkViewHolderHistoryThirdParty.bindData(transaction.data, markets);

        // Only a list that passes this check reaches get(0), so a null or empty list never
        // indexes.
        if (!Lists.isNullOrEmpty(transaction.data.ticketGroups)) {
            // Only the first group is displayed; for example, with three groups only index 0
            // appears.
            TicketGroup ticketGroup = transaction.data.ticketGroups.get(0);
            // The event comes from the group itself, so a first group without an event hides the
            // block.
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            // Explicit nulls hide the block, so a recycled row cannot keep a group from an earlier
            // binding.
            bindTicketGroup(null, null);
        }
    }
    // endregion
}

/*
 * Row for a user ingestion transaction. The code totals the tickets across all ingested groups and
 * shows the first group through the base class. It then passes the ingestion and the total to the
 * nested holder. The group block is hidden when there are no groups.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryUserIngestion;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionUserIngestion;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderTransactionUserIngestion extends ViewHolderTransaction {

    private final ViewHolderHistoryUserIngestion sdkViewHolderHistoryUserIngestion;

    public ViewHolderTransactionUserIngestion(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_user_ingestion, parent, false));

        sdkViewHolderHistoryUserIngestion = new ViewHolderHistoryUserIngestion(itemView, authUser);
    }

    // region binding
    @Override
    public void bindData(Transaction obj, List<LegacyMarket> markets) {
        TransactionUserIngestion transaction = (TransactionUserIngestion) obj;
        TicketIngestion ingestion = transaction.data;
        // Running ticket total across every group; it stays 0 when there are no groups.
        int quantity = 0;

        if (!Lists.isNullOrEmpty(ingestion.ticketGroups)) {
            for (TicketGroup ticketGroup : ingestion.ticketGroups) {
                // Groups without tickets add nothing; for example, groups holding 2, 0 and 3
                // tickets give a quantity of 5.
                if (!Lists.isNullOrEmpty(ticketGroup.tickets)) {
                    quantity = quantity + ticketGroup.tickets.size();
                }
            }

            // The count covers every group, but only the first group is displayed, with its own
            // event.
            TicketGroup ticketGroup = ingestion.ticketGroups.get(0);
            bindTicketGroup(ticketGroup, ticketGroup.event);
        } else {
            // Hides the block so a recycled row shows no stale group.
            bindTicketGroup(null, null);
        }

        // Called after the loop so the nested holder receives the finished count, and reached on
        // both branches.
        sdkViewHolderHistoryUserIngestion.bindData(ingestion, quantity);
    }
    // endregion
}

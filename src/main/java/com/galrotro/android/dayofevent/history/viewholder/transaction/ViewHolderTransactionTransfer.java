/*
 * Row for a transfer transaction. The nested transfer holder binds the transfer, and then the
 * transfer's ticket group and event go to the base class.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryTransfer;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionTransfer;
import com.galrotro.domain.common.model.transfers.Transfer;

import java.util.List;

public class ViewHolderTransactionTransfer extends ViewHolderTransaction {

    private final ViewHolderHistoryTransfer sdkViewHolderHistoryTransfer;

    public ViewHolderTransactionTransfer(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_transfer, parent, false));

        // Built on the same itemView as the base class, so its views come from the transfer
        // layout.
        sdkViewHolderHistoryTransfer = new ViewHolderHistoryTransfer(itemView, authUser);
    }

    // region binding
    @Override
    public void bindData(Transaction obj, List<LegacyMarket> markets) {
        // The caller must pass a TransactionTransfer or the cast throws.
        TransactionTransfer transaction = (TransactionTransfer) obj;
        Transfer transfer = transaction.data;
        sdkViewHolderHistoryTransfer.bindData(transfer);

        // The block is shown only when the transfer has both a ticket group and an event, and
        // hidden otherwise.
        bindTicketGroup(transfer.ticketGroup, transfer.event);
    }
    // endregion
}

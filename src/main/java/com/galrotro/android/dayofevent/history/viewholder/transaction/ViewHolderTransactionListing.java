/*
 * Row for a listing transaction. It inflates the listing layout, and the nested history holder
 * fills in the listing fields. The listing's ticket group and event then go to the base class. The
 * markets list is ignored here.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryListing;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionListing;

import java.util.List;

public class ViewHolderTransactionListing extends ViewHolderTransaction {

    private final ViewHolderHistoryListing sdkViewHolderHistoryListing;

    public ViewHolderTransactionListing(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_listing, parent, false));

        // Shares itemView with the base class, so both holders bind views of the one inflated
        // layout.
        sdkViewHolderHistoryListing = new ViewHolderHistoryListing(itemView, authUser);
    }

    // region binding
    @Override
    public void bindData(Transaction obj, List<LegacyMarket> markets) {
        // The caller must pass a TransactionListing; any other subtype throws ClassCastException
        // here.
        TransactionListing transaction = (TransactionListing) obj;
        MarketplaceListing marketplaceListing = transaction.data;
        sdkViewHolderHistoryListing.bindData(marketplaceListing);

        // The block stays visible only when the listing carries both a ticket group and an event.
        bindTicketGroup(marketplaceListing.ticketGroup, marketplaceListing.event);
    }
    // endregion
}

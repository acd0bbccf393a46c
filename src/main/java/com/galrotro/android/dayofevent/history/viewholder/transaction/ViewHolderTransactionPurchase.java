/*
 * Row for a purchase transaction. The nested purchase holder binds the purchase together with the
 * markets list. The ticket group is taken only from electronic fulfillment data and shown through
 * the base class. A divider is toggled with the same condition that controls the ticket-group
 * block.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryPurchase;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.FulfillmentElectronic;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionPurchase;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

public class ViewHolderTransactionPurchase extends ViewHolderTransaction {

    private final ViewHolderHistoryPurchase sdkViewHolderHistoryPurchase;
    private View viewDivider;

    public ViewHolderTransactionPurchase(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_transaction_purchase, parent, false));
        // Looked up once here and reused on every bind of this recycled row.
        viewDivider = itemView.findViewById(R.id.view_divider);
        sdkViewHolderHistoryPurchase = new ViewHolderHistoryPurchase(itemView, authUser);
    }

    // region binding
    @Override
    public void bindData(Transaction obj, List<LegacyMarket> markets) {
        // The caller must pass a TransactionPurchase, otherwise the cast throws.
        TransactionPurchase transaction = (TransactionPurchase) obj;
        Purchase purchase = transaction.data;

        sdkViewHolderHistoryPurchase.bindData(purchase, markets);

        // Stays null for any non-electronic fulfillment or electronic fulfillment without data,
        // which hides the group block.
        TicketGroup ticketGroup = null;
        // instanceof is false for a null fulfillment, so a purchase with no fulfillment falls
        // through safely to a null group.
        if (purchase.fulfillment instanceof FulfillmentElectronic) {
            FulfillmentElectronic electronic = (FulfillmentElectronic) purchase.fulfillment;
            if (electronic.data != null) {
                ticketGroup = electronic.data.ticketGroup;
            }
        }
        bindTicketGroup(ticketGroup, purchase.event);

        // This uses the same test as bindTicketGroup, so the divider shows only alongside the
        // group block. For example, a group with a null event hides both. It is set on each bind
        // so a recycled row drops a stale divider.
        viewDivider.setVisibility(ticketGroup != null && purchase.event != null ? View.VISIBLE : View.GONE);
    }
    // endregion
}

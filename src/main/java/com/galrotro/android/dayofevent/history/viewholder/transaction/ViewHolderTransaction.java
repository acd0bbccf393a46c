/*
 * Base view holder for one transaction row. Each subclass inflates its own layout and casts the
 * transaction to its own kind in bindData. Each subclass also passes a ticket group and event to
 * bindTicketGroup, which shows or hides the shared ticket-group block. The two constructors differ
 * only in whether that block's holder is created.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.List;

abstract public class ViewHolderTransaction extends RecyclerView.ViewHolder {

    /**
     * Null when the two-argument constructor gets false, so only subclasses built with the group
     * may call bindTicketGroup.
     */
    private ViewHolderTicketGroup viewHolderTicketGroup;

    public ViewHolderTransaction(View itemView) {
        this(itemView, true);
    }

    public ViewHolderTransaction(View itemView, boolean inflateGroup) {
        super(itemView);
        // The nested holder is built on the same itemView, so it finds its views inside this row's
        // layout.
        if (inflateGroup) {
            viewHolderTicketGroup = new ViewHolderTicketGroup(itemView);
            // Each row that has a group turns off the quantity control on its ticket info view.
            viewHolderTicketGroup.viewTicketInfo.setQuantityEnabled(false);
        }
    }

    // region binding
    abstract public void bindData(Transaction data, List<LegacyMarket> markets);
    // endregion

    protected void bindTicketGroup(TicketGroup ticketGroup, Event event) {
        // A missing group or a missing event hides the whole block rather than binding partial
        // data.
        if (ticketGroup == null || event == null) {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.GONE);
        } else {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.VISIBLE);
            // The event is written into the caller's group object before binding, so the nested
            // holder reads it from the group.
            ticketGroup.event = event;
            viewHolderTicketGroup.bindData(ticketGroup);
        }
    }
}

/*
 * Shows a ticket transfer as a history row, worded by direction. When the signed-in user sent it,
 * the summary names the recipient and the avatar is the user; otherwise the summary names the
 * sender and the avatar is the sender's. The info line pairs the transfer's display status with
 * its status date.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer;
import com.galrotro.domain.common.model.transfers.Transfer;

public class ViewHolderHistoryTransfer extends ViewHolderHistory {

    public ViewHolderHistoryTransfer(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_transfer, parent, false), authUser);
    }

    public ViewHolderHistoryTransfer(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryTransfer ticketGroupHistoryTransfer) {
        bindData(ticketGroupHistoryTransfer.data);
    }

    public void bindData(Transfer transfer) {
        Resources resources = itemView.getResources();
        Context context = itemView.getContext();

        String summaryText;
        // Direction depends only on the sender's id, so any transfer not sent by this user is
        // treated as incoming.
        if (transfer.sender.id == authUser.id) {
            String recipient = UserUtils.getDisplayName(transfer.recipient, itemView.getResources());
            summaryText = resources.getQuantityString(R.plurals.sg_transfer_summary_outgoing, transfer.quantity, transfer.quantity, recipient);

            userAvatarView.setUser(picasso, authUser);
        } else {
            String sender = UserUtils.getDisplayName(transfer.sender, itemView.getResources());
            // The incoming string receives the sender name before the quantity, the reverse of the
            // outgoing order, so its format placeholders must follow that order.
            summaryText = resources.getQuantityString(R.plurals.sg_transfer_summary_incoming, transfer.quantity, sender, transfer.quantity);

            userAvatarView.setUser(picasso, transfer.sender);
        }

        textSummary.setText(summaryText);
        // The date comes from status.statusDateUtc, where the other history rows use createdAt.
        textInfo.setText(resources.getString(R.string.sg_ticket_history_status_info, TicketUtils.getDisplayStatus(resources, transfer), DateHelper.getDate(context, transfer.status.statusDateUtc.getTime(), true)));
    }
}

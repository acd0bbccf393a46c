/*
 * Binds a TicketGroup into a list row by handing it, with its event and ownership quantity, to a
 * TicketInfoView and then deciding whether the print-image option shows. The constructor finds the
 * child views and injects dependencies through the view component of the row's context, so that
 * component must implement TransactionsInjector. The row view itself is disabled once setup is
 * done.
 */
package com.galrotro.android.dayofevent.history.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.TicketInfoView;
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData;
import com.galrotro.domain.common.model.tickets.DisplayMethod;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.sebchlan.picassocompat.PicassoCompat;

import javax.inject.Inject;

public class ViewHolderTicketGroup extends ViewHolderData<TicketGroup> {

    @Inject protected PicassoCompat picasso;

    public ViewGroup layoutTicketGroup;
    public TicketInfoView viewTicketInfo;

    public ViewHolderTicketGroup(View itemView) {
        super(itemView);
        initialize();

        itemView.setEnabled(false);
    }

    private void initialize() {
        layoutTicketGroup = itemView.findViewById(R.id.layout_ticket_group);
        viewTicketInfo = itemView.findViewById(R.id.view_ticket_info);

        ((TransactionsInjector) GalroTroDaggerUtils.getViewComponent(itemView.getContext())).inject(this);
    }

    @Override
    protected void onBindData(TicketGroup ticketGroup) {
        viewTicketInfo.bindData(ticketGroup, ticketGroup.event, ticketGroup.ownershipQuantity);
        // Reset to false before scanning, because a recycled holder may still carry true from a
        // previous group.
        viewTicketInfo.setImagePrintEnabled(false);
        if (ticketGroup.tickets != null) {
            for (Ticket ticket : ticketGroup.tickets) {
                // Print turns on at the first owned ticket whose barcode is null or has an empty
                // url, and only when the group is not MOBILE_ONLY. For example, an owned ticket
                // with a null barcode in any other display method enables it and ends the loop. A
                // null tickets list leaves it off.
                if (ticket.isOwner && (ticket.barcode == null || TextUtils.isEmpty(ticket.barcode.url)) && ticketGroup.displayMethod != DisplayMethod.MOBILE_ONLY) {
                    viewTicketInfo.setImagePrintEnabled(true);
                    break;
                }
            }
        }
    }
}

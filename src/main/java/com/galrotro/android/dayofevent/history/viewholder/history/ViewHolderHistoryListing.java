/*
 * Shows a marketplace listing as a history row. The summary holds the ticket count and per-ticket
 * price, and the info line holds the listing's display status and creation date. The ViewGroup
 * constructor inflates the listing layout without attaching it to the parent. The history-wrapper
 * overload just unwraps its data.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.ui.utilities.MarketplaceUtils;
import com.galrotro.android.utilities.CurrencyFormatting;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.tickets.TicketGroupHistoryListing;

public class ViewHolderHistoryListing extends ViewHolderHistory {

    public ViewHolderHistoryListing(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_listing, parent, false), authUser);
    }

    public ViewHolderHistoryListing(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryListing ticketGroupHistoryListing) {
        bindData(ticketGroupHistoryListing.data);
    }

    public void bindData(MarketplaceListing marketplaceListing) {
        // The price is formatted once with the shared decimal currency format and then passed into
        // the plural summary.
        String priceFormat = CurrencyFormatting.getDecimalCurrencyFormat().format(marketplaceListing.pricingStrategy.pricePerTicket);
        Resources resources = itemView.getResources();
        Context context = itemView.getContext();

        textInfo.setText(resources.getString(R.string.sg_ticket_history_status_info, MarketplaceUtils.getDisplayStatus(resources, marketplaceListing), DateHelper.getDate(context, marketplaceListing.createdAt.getTime(), true)));
        // quantity is passed twice: first to choose the plural form, then as the first format
        // argument, followed by the price. For example, a quantity of 1 selects the singular
        // string.
        textSummary.setText(resources.getQuantityString(R.plurals.sg_ticket_history_summary_listing, marketplaceListing.quantity, marketplaceListing.quantity, priceFormat));

        // The avatar here always shows the signed-in user.
        userAvatarView.setUser(picasso, authUser);
    }
}

/*
 * Shows a sale as a history row, built like the listing row. The summary carries the quantity and
 * per-ticket price. The info line carries the payout's display status and the sale's creation
 * date. The ViewGroup constructor inflates the sale layout unattached, and the wrapper overload
 * unwraps its data.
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
import com.galrotro.api.model.sales.Sale;
import com.galrotro.api.model.tickets.TicketGroupHistorySale;

public class ViewHolderHistorySale extends ViewHolderHistory {

    public ViewHolderHistorySale(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_sale, parent, false), authUser);
    }

    public ViewHolderHistorySale(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistorySale ticketGroupHistorySale) {
        bindData(ticketGroupHistorySale.data);
    }

    public void bindData(Sale sale) {
        Resources resources = itemView.getResources();
        Context context = itemView.getContext();

        // The status text is derived from sale.payout rather than from the sale itself.
        textInfo.setText(resources.getString(R.string.sg_ticket_history_status_info, MarketplaceUtils.getDisplayStatus(resources, sale.payout), DateHelper.getDate(context, sale.createdAt.getTime(), true)));
        // As in the listing row, quantity selects the plural form and is also the first format
        // argument; the price is formatted inline.
        textSummary.setText(
                resources.getQuantityString(
                        R.plurals.sg_ticket_history_summary_sale,
                        sale.quantity,
                        sale.quantity,
                        CurrencyFormatting.getDecimalCurrencyFormat().format(sale.pricePerTicket)
                )
        );

        userAvatarView.setUser(picasso, authUser);
    }
}

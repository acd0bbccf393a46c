/*
 * Shows a third-party fulfillment as a history row. It resolves a display name for the market,
 * totals the tickets across the fulfillment's ticket groups, and writes the summary and the
 * status-and-date info line. Callers must pass the list of legacy markets used for the name
 * lookup. The ViewGroup constructor calls super directly rather than delegating to the View
 * constructor, with the same effect.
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
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.tickets.ThirdPartyFulfillment;
import com.galrotro.api.model.tickets.ThirdPartyStatusType;
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;

import java.util.List;

public class ViewHolderHistoryThirdParty extends ViewHolderHistory {

    public ViewHolderHistoryThirdParty(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_third_party, parent, false), authUser);
    }

    public ViewHolderHistoryThirdParty(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryThirdParty ticketGroupHistoryListing, List<LegacyMarket> legacyMarkets) {
        bindData(ticketGroupHistoryListing.data, legacyMarkets);
    }

    public void bindData(ThirdPartyFulfillment thirdPartyFulfillment, List<LegacyMarket> legacyMarkets) {
        Resources resources = itemView.getResources();
        Context context = itemView.getContext();

        // Falls back to the raw market name when no legacy market matches. Matching ignores case,
        // and the loop does not stop at a match, so if several entries match, the last one's
        // display name wins.
        String marketName = thirdPartyFulfillment.market.name;
        for (LegacyMarket market : legacyMarkets) {
            if (market.getName().equalsIgnoreCase(thirdPartyFulfillment.market.name)) {
                marketName = market.getDisplayName();
            }
        }

        // A null or empty ticketGroups list leaves quantity at 0, which selects the non-plural
        // empty summary below. For example, groups with totals 2 and 3 give 5 and the plural form
        // for 5.
        int quantity = 0;
        if (!Lists.isNullOrEmpty(thirdPartyFulfillment.ticketGroups)) {
            for (TicketGroup ticketGroup : thirdPartyFulfillment.ticketGroups) {
                quantity += ticketGroup.totalQuantity;
            }
        }

        if (quantity > 0) {
            textSummary.setText(resources.getQuantityString(R.plurals.sg_ticket_history_summary_third_party, quantity, quantity, marketName));
        } else {
            textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_third_party_empty, marketName));
        }

        // The status text is computed before the exception check so the info line still gets it.
        String status = TicketUtils.getDisplayStatus(resources, thirdPartyFulfillment);
        // For an EXCEPTION status, the summary set above is replaced by the fulfillment's error
        // message, while the info line still shows the status and date.
        if (ThirdPartyStatusType.EXCEPTION == thirdPartyFulfillment.status.type) {
            textSummary.setText(thirdPartyFulfillment.status.errorMessage);
        }

        textInfo.setText(resources.getString(R.string.sg_ticket_history_status_info, status, DateHelper.getDate(context, thirdPartyFulfillment.createdAt.getTime(), true)));

        userAvatarView.setUser(picasso, authUser);
    }
}

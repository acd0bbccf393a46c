/*
 * Shows a user ticket ingestion as a history row. The wrapper overload derives the ticket count
 * from the size of ticketIds and passes it on. With a known status type, the info line shows the
 * status and date, and the summary is a fixed message per status, with a count only on success.
 * With no status type, the info line is hidden and the summary shows the PDF file name.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

public class ViewHolderHistoryUserIngestion extends ViewHolderHistory {

    public ViewHolderHistoryUserIngestion(ViewGroup parent, AuthUser authUser) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_view_ticket_history_user_ingestion, parent, false), authUser);
    }

    public ViewHolderHistoryUserIngestion(View view, AuthUser authUser) {
        super(view, authUser);
    }

    public void bindData(TicketGroupHistoryTicketIngestion ticketGroupHistoryTicketIngestion) {
        // A null list counts as zero; for example, three ticket ids give 3.
        int quantity = ticketGroupHistoryTicketIngestion.ticketIds == null ? 0 : ticketGroupHistoryTicketIngestion.ticketIds.size();
        bindData(ticketGroupHistoryTicketIngestion.data, quantity);
    }

    public void bindData(TicketIngestion userIngestion, int quantity) {
        Resources resources = itemView.getResources();
        if (userIngestion.status.type != null) {
            textInfo.setText(resources.getString(R.string.sg_ticket_history_status_info, TicketUtils.getDisplayStatus(resources, userIngestion), DateHelper.getDate(itemView.getContext(), userIngestion.createdAt.getTime(), true)));
            // Visibility is restored here because a recycled holder may have hidden the line in
            // the null-status branch.
            textInfo.setVisibility(View.VISIBLE);

            // A status type not listed below leaves textSummary with whatever text it already had.
            switch (userIngestion.status.type) {
                case PROCESSING:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_processing));
                    break;
                case FAILED:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_failed));
                    break;
                case PURGATORY:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_purgatory));
                    break;
                case CONDEMNED:
                    textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_condemned));
                    break;
                case SUCCESS:
                    // A quantity of 0 falls back to the count-free success message. A positive
                    // count picks the plural form; for example, 2 gives the plural string
                    // formatted with 2.
                    if (quantity > 0) {
                        textSummary.setText(resources.getQuantityString(R.plurals.sg_ticket_history_summary_user_ingestion_success, quantity, quantity));
                    } else {
                        textSummary.setText(resources.getString(R.string.sg_ticket_history_summary_user_ingestion_success));
                    }
                    break;
            }
        } else {
            // GONE hides the info line and also frees its space in the layout.
            textInfo.setVisibility(View.GONE);
            textSummary.setText(userIngestion.pdfFilename);
        }

        userAvatarView.setUser(picasso, authUser);
    }
}

/*
 * Turns ticket-domain objects into display text from string resources. Three getDisplayStatus
 * overloads map a status type to a localized label, falling back to the unknown-status string when
 * the type is null or unmatched. Every getSectionRowText overload ends in the String-pair version,
 * which picks a format by which of section and row are non-empty; the TicketGroup variant swaps in
 * caller text for general-admission groups when that result is empty.
 */
package com.galrotro.android.sdk.ticket.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galrotro.android.sdk.ticket.R;
import com.galrotro.api.model.tickets.ThirdPartyFulfillment;
import com.galrotro.api.model.tickets.ThirdPartyStatusType;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.domain.common.model.transfers.TransferType;

public final class TicketUtils {

    private TicketUtils() {
        throw new AssertionError("No instances");
    }

    public static String getDisplayStatus(final Resources resources, final ThirdPartyFulfillment tpf) {
        final ThirdPartyStatusType type = tpf.status.type;
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (type == null) {
            return resources.getString(R.string.sge_status_unknown);
        }

        switch (type) {
            case PENDING:
                return resources.getString(R.string.sge_third_party_status_pending);
            case CONFIRMED:
                return resources.getString(R.string.sge_third_party_status_confirmed);
            case REJECTED:
                return resources.getString(R.string.sge_third_party_status_rejected);
            case FULFILLED:
                return resources.getString(R.string.sge_third_party_status_fulfilled);
            case EXCEPTION:
                return resources.getString(R.string.sge_third_party_status_exception);
            case UNSUPPORTED:
                return resources.getString(R.string.sge_third_party_status_unsupported);
            default:
                return resources.getString(R.string.sge_status_unknown);
        }
    }

    /**
     * Ingestion states collapse into three labels: PENDING, PROCESSING and PURGATORY read as
     * processing, FAILED and CONDEMNED as failed, and SUCCESS as success.
     */
    public static String getDisplayStatus(final Resources resources, final TicketIngestion ticketIngestion) {
        final TicketIngestionStatusType type = ticketIngestion.status.type;
        if (type == null) {
            return resources.getString(R.string.sge_status_unknown);
        }

        switch (type) {
            case PENDING:
            case PROCESSING:
            case PURGATORY:
                return resources.getString(R.string.sge_user_ingestion_status_processing);
            case FAILED:
            case CONDEMNED:
                return resources.getString(R.string.sge_user_ingestion_status_failed);
            case SUCCESS:
                return resources.getString(R.string.sge_user_ingestion_status_success);
            // Reached by any constant not listed above, so an unlisted type shows as unknown.
            default:
                return resources.getString(R.string.sge_status_unknown);
        }
    }

    /**
     * Each of the four listed transfer types gets its own label; as in the other overloads, a null
     * or unlisted type gets the unknown label.
     */
    public static String getDisplayStatus(final Resources resources, final Transfer transfer) {
        final TransferType type = transfer.status.type;
        if (type == null) {
            return resources.getString(R.string.sge_status_unknown);
        }

        switch (type) {
            case PENDING:
                return resources.getString(R.string.sge_transfer_status_pending);
            case ACCEPTED:
                return resources.getString(R.string.sge_transfer_status_accepted);
            case DECLINED:
                return resources.getString(R.string.sge_transfer_status_declined);
            case CANCELED:
                return resources.getString(R.string.sge_transfer_status_canceled);
            default:
                return resources.getString(R.string.sge_status_unknown);
        }
    }

    /**
     * Uses the ticket's own section and row, so a ticket with neither gives an empty string, with
     * no general-admission fallback.
     */
    public static String getSectionRowText(final Context context, final Ticket ticket) {
        return getSectionRowText(context, ticket.section, ticket.row);
    }

    /**
     * generalAdmissionText is returned only when the group has neither section nor row and is
     * flagged general admission; e.g. section null, row "" and isGeneralAdmission true give
     * generalAdmissionText, while row "12" gives the row-only text even if flagged.
     */
    public static String getSectionRowText(final Context context, final TicketGroup ticketGroup, final String generalAdmissionText) {
        final String sectionRowText = getSectionRowText(context, ticketGroup.section, ticketGroup.row);

        if (TextUtils.isEmpty(sectionRowText) && ticketGroup.isGeneralAdmission) {
            return generalAdmissionText;
        }

        return sectionRowText;
    }

    /**
     * Returns "" when both section and row are empty. With only a row present, the row-only format
     * is used.
     */
    public static String getSectionRowText(final Context context, final String section, final String row) {
        // Section decides first: section plus row uses the combined format with both arguments,
        // section alone the section format, row alone the row format; TextUtils.isEmpty treats
        // null and "" alike.
        String sectionRowText;

        if (!TextUtils.isEmpty(section)) {
            if (!TextUtils.isEmpty(row)) {
                sectionRowText = context.getString(R.string.sge_ticket_info_section_row, section, row);
            } else {
                sectionRowText = context.getString(R.string.sge_ticket_info_section, section);
            }
        } else if (!TextUtils.isEmpty(row)) {
            sectionRowText = context.getString(R.string.sge_ticket_info_row, row);
        } else {
            sectionRowText = "";
        }

        return sectionRowText;
    }
}

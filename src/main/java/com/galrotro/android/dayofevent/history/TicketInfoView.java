/*
 * Vertical layout that inflates sg_view_ticket_info and shows a ticket group's event title, a line
 * with the event date and venue, the quantity, an in-app or out-of-app ticket icon, and section
 * and row text. initialize must run before bindData because it looks up the child views that
 * bindData writes to, and every constructor calls it. The two setters hide the print icon or the
 * quantity with GONE, so the hidden view takes no space.
 */
package com.galrotro.android.dayofevent.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galrotro.android.sdk.ticket.util.TicketUtils;
import com.galrotro.android.ui.view.PrettyBreakTextView;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.TicketGroup;

public class TicketInfoView extends LinearLayoutCompat {
    /**
     * These public fields are filled by initialize from the inflated layout; bindData and the
     * setters use them without null checks.
     */
    @Nullable
    public TextView textTitle;
    @Nullable
    public TextView textSetting;
    @Nullable
    public TextView textTicketQuantity;
    @Nullable
    public ImageView imageTicketIndicator;
    @Nullable
    public PrettyBreakTextView textTicketInfo;
    @Nullable
    public ImageView imagePrint;

    public TicketInfoView(@NonNull Context context) {
        super(context);

        // -1 is passed when no defStyleAttr is given; initialize does not read attrs or
        // defStyleAttr.
        initialize(null, -1);
    }

    public TicketInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(attrs, -1);
    }

    public TicketInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(attrs, defStyleAttr);
    }

    public void initialize(@Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's children to it, which lets the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.sg_view_ticket_info, this);

        textTitle = findViewById(R.id.text_title);
        textSetting = findViewById(R.id.text_setting);
        textTicketQuantity = findViewById(R.id.text_ticket_quantity);
        imageTicketIndicator = findViewById(R.id.image_ticket_indicator);
        textTicketInfo = findViewById(R.id.text_ticket_info);
        imagePrint = findViewById(R.id.image_print);

        // The target is set once here, before any text is bound, so it is already in place when
        // bindData sets the info text.
        textTicketInfo.setTarget(getResources().getString(R.string.sge_ticket_info_line_breaker));
    }

    public void bindData(@NonNull TicketGroup ticketGroup, @NonNull Event event, int quantity) {
        textTitle.setText(event.getShortTitle());
        String eventDayDateTime = DateHelper.getEventDayDateTime(getContext(), event);
        // The sg_ticket_setting format string is filled with the formatted event day and time and
        // then the venue name.
        textSetting.setText(getResources().getString(R.string.sg_ticket_setting, eventDayDateTime, event.getVenue().getName()));
        textTicketQuantity.setText(String.valueOf(quantity));
        // Electronic ticket groups get the in-app icon and all others get the out-of-app icon.
        imageTicketIndicator.setImageResource(ticketGroup.isElectronic ? R.drawable.sg_ic_in_app_ticket : R.drawable.sg_ic_out_app_ticket);
        // The general admission string is passed to TicketUtils together with the ticket group.
        String sectionRowText = TicketUtils.getSectionRowText(getContext(), ticketGroup, getContext().getString(R.string
                        .sge_ticket_info_general_admission));
        textTicketInfo.setText(sectionRowText);
    }

    public void setImagePrintEnabled(boolean isEnabled) {
        imagePrint.setVisibility(isEnabled ? VISIBLE : GONE);
    }

    public void setQuantityEnabled(boolean isEnabled) {
        textTicketQuantity.setVisibility(isEnabled ? VISIBLE : GONE);
    }
}

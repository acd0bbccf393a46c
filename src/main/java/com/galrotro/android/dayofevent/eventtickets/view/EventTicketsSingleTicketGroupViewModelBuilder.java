/*
 * Declares the chainable setters for configuring an Epoxy model of a single ticket group, where
 * every method returns the same builder type so calls can be chained. The data setters supply the
 * response, group, colors, theme and child ticket models, while the Kotlin function setters
 * receive the group, and sometimes the ticket or response, when the view reports a user action.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Epoxy build-scope marker keeps nested Kotlin builder lambdas from implicitly calling this
 * builder's setters.
 */
@EpoxyBuildScope
public interface EventTicketsSingleTicketGroupViewModelBuilder {

    /**
     * Each id overload turns its keys or numbers into the model's id, which must be unique among
     * models in one controller for Epoxy diffing to match them.
     */
    EventTicketsSingleTicketGroupViewModelBuilder id(CharSequence key);

    EventTicketsSingleTicketGroupViewModelBuilder id(CharSequence key, long id);

    EventTicketsSingleTicketGroupViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    EventTicketsSingleTicketGroupViewModelBuilder id(Number... ids);

    EventTicketsSingleTicketGroupViewModelBuilder id(long id);

    EventTicketsSingleTicketGroupViewModelBuilder id(long id1, long id2);

    EventTicketsSingleTicketGroupViewModelBuilder colors(
        Colors colors);

    EventTicketsSingleTicketGroupViewModelBuilder eventTicketsResponse(
        EventTicketsResponse eventTicketsResponse);

    EventTicketsSingleTicketGroupViewModelBuilder onClickInfo(
        Function1<? super EventTicketGroup, Unit> onClickInfo);

    /**
     * The callback receives both the group and the specific ticket that was displayed.
     */
    EventTicketsSingleTicketGroupViewModelBuilder onTicketShown(
        Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown);

    /**
     * Unlike the info and send callbacks, sell also receives the whole tickets response.
     */
    EventTicketsSingleTicketGroupViewModelBuilder onClickSell(
        Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell);

    EventTicketsSingleTicketGroupViewModelBuilder onClickSend(
        Function1<? super EventTicketGroup, Unit> onClickSend);

    EventTicketsSingleTicketGroupViewModelBuilder ticketGroup(
        EventTicketGroup ticketGroup);

    EventTicketsSingleTicketGroupViewModelBuilder ticketGroups(
        EventTicketGroups ticketGroups);

    /**
     * These are already-built Epoxy models for the group's tickets, typed loosely so any model
     * kind fits.
     */
    EventTicketsSingleTicketGroupViewModelBuilder tickets(
        List<? extends EpoxyModel<?>> tickets);

    EventTicketsSingleTicketGroupViewModelBuilder viewTheme(
        ViewTheme viewTheme);

    /**
     * The lifecycle listeners receive the concrete model class and its view.
     */
    EventTicketsSingleTicketGroupViewModelBuilder onBind(
        OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

    EventTicketsSingleTicketGroupViewModelBuilder onUnbind(
        OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

    EventTicketsSingleTicketGroupViewModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

    EventTicketsSingleTicketGroupViewModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

    /**
     * The callback decides how many grid columns this model occupies.
     */
    EventTicketsSingleTicketGroupViewModelBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

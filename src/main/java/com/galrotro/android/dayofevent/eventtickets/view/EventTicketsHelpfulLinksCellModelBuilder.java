/*
 * Declares the chainable setters for configuring an EventTicketsHelpfulLinksCellModel_: id
 * overloads, the cell's action, position, view listener and colors, the lifecycle and visibility
 * listeners, and a span override. Each method returns the builder, so one expression can set
 * several values in a row. The lifecycle and visibility listeners are typed to
 * EventTicketsHelpfulLinksCellModel_ and EventTicketsHelpfulLinksCell.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Marks this interface as an Epoxy build scope, so Kotlin code in a nested block cannot implicitly
 * call an outer builder's methods.
 */
@EpoxyBuildScope
public interface EventTicketsHelpfulLinksCellModelBuilder {

    EventTicketsHelpfulLinksCellModelBuilder id(long id);

    EventTicketsHelpfulLinksCellModelBuilder id(long id1, long id2);

    EventTicketsHelpfulLinksCellModelBuilder id(CharSequence id);

    EventTicketsHelpfulLinksCellModelBuilder id(CharSequence id, long id2);

    EventTicketsHelpfulLinksCellModelBuilder id(CharSequence id, CharSequence... otherIds);

    EventTicketsHelpfulLinksCellModelBuilder id(Number... ids);

    EventTicketsHelpfulLinksCellModelBuilder action(EventTicketsResponse.Action action);

    EventTicketsHelpfulLinksCellModelBuilder position(Position position);

    /**
     * Takes a Kotlin function of a View returning Unit, so Kotlin callers can pass a lambda and
     * Java callers a Function1.
     */
    EventTicketsHelpfulLinksCellModelBuilder listener(Function1<? super View, Unit> listener);

    EventTicketsHelpfulLinksCellModelBuilder colors(Colors colors);

    EventTicketsHelpfulLinksCellModelBuilder onBind(OnModelBoundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

    EventTicketsHelpfulLinksCellModelBuilder onUnbind(OnModelUnboundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

    EventTicketsHelpfulLinksCellModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

    EventTicketsHelpfulLinksCellModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener);

    /**
     * Lets the caller supply the cell's span count in a grid instead of the model's default.
     */
    EventTicketsHelpfulLinksCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

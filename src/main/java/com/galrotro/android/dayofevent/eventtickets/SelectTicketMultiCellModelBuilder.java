/*
 * Declares the chaining setters for a SelectTicketMultiCell Epoxy model: a multiUrl string, a
 * click callback that receives a String, ids, a span override and lifecycle listeners. Every
 * method returns the builder, so calls can be chained in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface SelectTicketMultiCellModelBuilder {

    SelectTicketMultiCellModelBuilder multiUrl(String multiUrl);

    SelectTicketMultiCellModelBuilder onClick(Function1<? super String, Unit> onClick);

    /**
     * The id overloads give several ways to form a model id: one or two longs, string keys, a key
     * plus a long, or a list of numbers.
     */
    SelectTicketMultiCellModelBuilder id(long id);

    SelectTicketMultiCellModelBuilder id(long id1, long id2);

    SelectTicketMultiCellModelBuilder id(CharSequence key);

    SelectTicketMultiCellModelBuilder id(CharSequence key, long id);

    SelectTicketMultiCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SelectTicketMultiCellModelBuilder id(Number... ids);

    SelectTicketMultiCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Each listener is typed to the concrete model and view classes, so callbacks receive them
     * without casts.
     */
    SelectTicketMultiCellModelBuilder onBind(
            OnModelBoundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);

    SelectTicketMultiCellModelBuilder onUnbind(
            OnModelUnboundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);

    SelectTicketMultiCellModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);

    SelectTicketMultiCellModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener);
}

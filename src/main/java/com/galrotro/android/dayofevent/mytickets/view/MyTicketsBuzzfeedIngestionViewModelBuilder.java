/*
 * Declares the chainable setters for the ingestion row model. Each returns the builder type, so
 * calls can be strung together, and @EpoxyBuildScope keeps those chains within one model's scope.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion;

/**
 * A builder interface to generate {@link MyTicketsBuzzfeedIngestionViewModel_} objects.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedIngestionViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {

    /**
     * Sets the ingestion content this row will show.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder data(MyTicketsBuzzfeedContentIngestion data);

    /**
     * These id overloads set the model's stable Epoxy id from numbers, strings or a mix of both,
     * and each returns the builder for chaining.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder id(long id);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(long id1, long id2);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(CharSequence key);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(CharSequence key, long id);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MyTicketsBuzzfeedIngestionViewModelBuilder id(Number... ids);

    /**
     * Sets the listener the row passes to its view.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);

    /**
     * The callback is typed to the ingestion model and view, so it receives those exact types when
     * the row is bound.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder onBind(OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    /**
     * Called when the row's view is unbound.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    /**
     * Receives the visible fractions and pixel sizes of the row.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    /**
     * Receives each change of the row's visibility state.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener);

    /**
     * Lets the caller pick how many grid spans this row takes, rather than a fixed number.
     */
    MyTicketsBuzzfeedIngestionViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

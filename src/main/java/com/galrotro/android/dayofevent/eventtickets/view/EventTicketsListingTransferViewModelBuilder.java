/*
 * Declares the chained setters that configure a row model for EventTicketsListingTransferView:
 * ids, transfer data, view state, a listener, an only-item flag, bind and visibility callbacks,
 * and a span override. Every setter returns the builder itself, so calls can be chained. The
 * EpoxyBuildScope annotation marks it as a scope for Epoxy's model-building calls.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData;

@EpoxyBuildScope
public interface EventTicketsListingTransferViewModelBuilder {
  EventTicketsListingTransferViewModelBuilder id(long id);

  EventTicketsListingTransferViewModelBuilder id(long id1, long id2);

  EventTicketsListingTransferViewModelBuilder id(CharSequence key);

  EventTicketsListingTransferViewModelBuilder id(CharSequence key, long id);

  /**
   * Forms the id from one required key followed by any number of further keys.
   */
  EventTicketsListingTransferViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventTicketsListingTransferViewModelBuilder id(Number... ids);

  EventTicketsListingTransferViewModelBuilder data(ListingTransferData data);

  EventTicketsListingTransferViewModelBuilder state(
      ListingTransferViewState state
  );

  EventTicketsListingTransferViewModelBuilder listener(
      EventTicketsListingTransferView.Listener listener
  );

  /**
   * Sets a flag telling the row whether it is the only item.
   */
  EventTicketsListingTransferViewModelBuilder onlyItem(boolean onlyItem);

  EventTicketsListingTransferViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener
  );

  EventTicketsListingTransferViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener
  );

  EventTicketsListingTransferViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener
  );

  EventTicketsListingTransferViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener
  );

  /**
   * Lets a callback choose how many grid spans the row takes.
   */
  EventTicketsListingTransferViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
  );
}

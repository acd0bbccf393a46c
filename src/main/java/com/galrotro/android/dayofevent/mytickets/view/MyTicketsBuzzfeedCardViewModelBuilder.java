package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard;

/**
 * Builder for {@link com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardViewModel_}.
 * <p>
 * Allows setting an OnModelBoundListener, OnModelUnboundListener,
 * OnModelVisibilityStateChangedListener and OnModelVisibilityChangedListener.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedCardViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {

  /**
   * Sets the card shown by this model; narrows the return type so chained calls keep this builder
   * type.
   */
  MyTicketsBuzzfeedCardViewModelBuilder data(MyTicketsCard data);

  MyTicketsBuzzfeedCardViewModelBuilder id(long id);

  /**
   * Two longs are combined into a single id; keep ids stable across rebuilds so rows are diffed
   * and not recreated.
   */
  MyTicketsBuzzfeedCardViewModelBuilder id(long id, long id2);

  MyTicketsBuzzfeedCardViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedCardViewModelBuilder id(CharSequence key, long id);

  /**
   * Extra keys are folded into the same id as the first key, so argument order matters.
   */
  MyTicketsBuzzfeedCardViewModelBuilder id(CharSequence key, CharSequence... extraKeys);

  MyTicketsBuzzfeedCardViewModelBuilder id(Number... ids);

  /**
   * Register a listener callback to be triggered when the model is bound to a view.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedCardViewModelBuilder onBind(OnModelBoundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener);

  /**
   * Register a listener callback to be triggered when the model is unbound from a view.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedCardViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener);

  /**
   * Register a listener callback to be triggered when the visibility state of the model changes.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedCardViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener);

  /**
   * Register a listener callback to be triggered when the visibility of the model changes.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedCardViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener);

  /**
   * Overrides the parent interface's listener setter only to return this builder type, keeping
   * call chains typed.
   */
  @Override
  MyTicketsBuzzfeedCardViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);

  /**
   * Set an override callback for deciding this model's span size.
   */
  MyTicketsBuzzfeedCardViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

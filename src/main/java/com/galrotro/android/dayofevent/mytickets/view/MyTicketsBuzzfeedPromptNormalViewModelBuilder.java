/*
 * Declares the chainable builder for the prompt view model. Every setter returns this builder
 * type, so id, data, listener and callback calls can be strung together without casts. The bind,
 * unbind and visibility callbacks are typed to the prompt model and its view.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt;

@EpoxyBuildScope
public interface MyTicketsBuzzfeedPromptNormalViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * The override narrows the return type to this builder, so chaining after listener keeps the
   * prompt-specific setters available.
   */
  @Override
  MyTicketsBuzzfeedPromptNormalViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);

  /**
   * This setter takes a single content prompt and is declared here rather than inherited.
   */
  MyTicketsBuzzfeedPromptNormalViewModelBuilder data(MyTicketsBuzzfeedContentPrompt data);

  /**
   * Each id overload returns this builder, so an id can be set anywhere in a chain.
   */
  @Override
  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(long id);

  @Override
  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(Number... ids);

  @Override
  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(long id1, long id2);

  @Override
  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(CharSequence key);

  @Override
  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  @Override
  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(CharSequence key, long id);

  /**
   * Bind and unbind callbacks receive the prompt model and its view, so they need no casts.
   */
  MyTicketsBuzzfeedPromptNormalViewModelBuilder onBind(OnModelBoundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  /**
   * This sets a callback that decides the row's span count in a grid.
   */
  MyTicketsBuzzfeedPromptNormalViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}

package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice;

/**
 * Builder for {@link com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedBannerViewModel_}.
 * <p>
 * Allows setting an OnModelBoundListener, OnModelUnboundListener,
 * OnModelVisibilityStateChangedListener and OnModelVisibilityChangedListener.
 */
@EpoxyBuildScope
public interface MyTicketsBuzzfeedBannerViewModelBuilder {

  /**
   * Sets the notice content shown in the banner; passing null is allowed and clears the bound
   * data.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder data(MyTicketsBuzzfeedContentNotice.Data data);

  MyTicketsBuzzfeedBannerViewModelBuilder id(long id);

  /**
   * The id overloads feed the model identity used for diffing, so two models with equal ids are
   * treated as the same row.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder id(long id, long id2);

  MyTicketsBuzzfeedBannerViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedBannerViewModelBuilder id(CharSequence key, long id);

  /**
   * Combines a key with any number of extra keys into one id; keep ids stable across rebuilds or
   * rows will be recreated.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder id(CharSequence key, CharSequence... extraKeys);

  /**
   * Each number contributes to the id, so argument order matters.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder id(Number... ids);

  /**
   * Register a listener callback to be triggered when the model is bound to a view.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder onBind(OnModelBoundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener);

  /**
   * Register a listener callback to be triggered when the model is unbound from a view.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener);

  /**
   * Register a listener callback to be triggered when the visibility state of the model changes.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener);

  /**
   * Register a listener callback to be triggered when the visibility of the model changes.
   *
   * @param listener May be null to remove the current listener.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedBannerViewModel_, MyTicketsBuzzfeedBannerView> listener);

  /**
   * Set an override callback for deciding this model's span size.
   */
  MyTicketsBuzzfeedBannerViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

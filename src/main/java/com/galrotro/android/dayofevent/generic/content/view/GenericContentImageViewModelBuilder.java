/*
 * Declares the chained setters for an image row model, each returning the builder so calls can be
 * strung together. The build-scope annotation keeps these calls inside the block that builds one
 * model. Besides the usual id, listener and span settings, it takes an action-view listener, a
 * content context, an event id and one ItemImage as data.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

@EpoxyBuildScope
public interface GenericContentImageViewModelBuilder extends GenericContentActionViewModel_ {
  /**
   * The id overloads give the row its identity for diffing; those with two numbers or several keys
   * combine them into one id.
   */
  GenericContentImageViewModelBuilder id(long id);

  GenericContentImageViewModelBuilder id(long id1, long id2);

  GenericContentImageViewModelBuilder id(CharSequence key);

  GenericContentImageViewModelBuilder id(CharSequence key, long id);

  GenericContentImageViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentImageViewModelBuilder id(Number... ids);

  /**
   * The listener generics name GenericContentImageViewModel_ and GenericContentImageView, so
   * callbacks receive the concrete model and view.
   */
  GenericContentImageViewModelBuilder onBind(
      OnModelBoundListener<GenericContentImageViewModel_, GenericContentImageView> listener);

  GenericContentImageViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentImageViewModel_, GenericContentImageView> listener);

  GenericContentImageViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentImageViewModel_, GenericContentImageView> listener);

  GenericContentImageViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentImageViewModel_, GenericContentImageView> listener);

  GenericContentImageViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Typed by GenericContentActionView.Listener rather than by an image-specific interface.
   */
  GenericContentImageViewModelBuilder listener(GenericContentActionView.Listener listener);

  GenericContentImageViewModelBuilder contentContext(GenericContentContext contentContext);

  GenericContentImageViewModelBuilder eventId(String eventId);

  GenericContentImageViewModelBuilder data(GenericContent.Item.ItemImage data);
}

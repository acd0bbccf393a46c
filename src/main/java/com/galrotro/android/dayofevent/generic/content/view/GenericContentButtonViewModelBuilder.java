/*
 * Declares the chainable setters for a button model in Epoxy's builder style: the action item, a
 * GenericContentContext, a GenericContentActionView.Listener, the id overloads and the lifecycle
 * and span callbacks. Each setter returns the builder so calls can be chained, and the callback
 * types are tied to GenericContentButtonViewModel_ and GenericContentButtonView.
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

/**
 * EpoxyBuildScope is Epoxy's DSL marker, which keeps nested Kotlin builder blocks from implicitly
 * calling an outer builder's setters.
 */
@EpoxyBuildScope
public interface GenericContentButtonViewModelBuilder extends GenericContentActionViewModel_ {
  GenericContentButtonViewModelBuilder data(GenericContent.Item.ItemAction data);

  GenericContentButtonViewModelBuilder contentContext(
      GenericContentContext contentContext);

  GenericContentButtonViewModelBuilder listener(GenericContentActionView.Listener listener);

  /**
   * The id overloads accept a long, two longs, a text key, a key with a long, several keys, or a
   * list of numbers.
   */
  GenericContentButtonViewModelBuilder id(long id);

  GenericContentButtonViewModelBuilder id(long id1, long id2);

  GenericContentButtonViewModelBuilder id(CharSequence key);

  GenericContentButtonViewModelBuilder id(CharSequence key, long id);

  GenericContentButtonViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentButtonViewModelBuilder id(Number... ids);

  GenericContentButtonViewModelBuilder onBind(
      OnModelBoundListener<GenericContentButtonViewModel_, GenericContentButtonView> listener);

  GenericContentButtonViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentButtonViewModel_, GenericContentButtonView> listener);

  GenericContentButtonViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> listener);

  GenericContentButtonViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> listener);

  GenericContentButtonViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chainable setters for an error-message list item, so a model collector can
 * configure one without naming the model class. Each setter returns the builder, so calls chain.
 * The model implements this interface, and errorText must be set before the model is added to a
 * controller, or adding it throws.
 */
package com.galrotro.android.epoxy.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder of {@link EpoxyErrorMessageViewModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface EpoxyErrorMessageViewModelBuilder {

  EpoxyErrorMessageViewModelBuilder errorText(String errorText);

  EpoxyErrorMessageViewModelBuilder id(long id);

  /**
   * Takes several numbers and combines them into the single id of the item.
   */
  EpoxyErrorMessageViewModelBuilder id(Number... ids);

  EpoxyErrorMessageViewModelBuilder id(long id1, long id2);

  EpoxyErrorMessageViewModelBuilder id(CharSequence key);

  EpoxyErrorMessageViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyErrorMessageViewModelBuilder id(CharSequence key, long id);

  /**
   * Listeners set here count toward model equality only by being present or absent, as the model's
   * equals shows.
   */
  EpoxyErrorMessageViewModelBuilder onBind(OnModelBoundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);

  EpoxyErrorMessageViewModelBuilder onUnbind(OnModelUnboundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);

  EpoxyErrorMessageViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);

  EpoxyErrorMessageViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener);

  EpoxyErrorMessageViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

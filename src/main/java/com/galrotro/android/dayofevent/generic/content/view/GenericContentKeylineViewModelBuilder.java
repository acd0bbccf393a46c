/*
 * Chainable setters of the keyline row's Epoxy model. The model takes no content, only identity,
 * layout, grid span and bind or visibility callbacks. Each setter returns the builder, so a build
 * block can chain them in any order before adding the model.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.VisibilityState;

/**
 * The setters of GenericContentKeylineViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface GenericContentKeylineViewModelBuilder {
  /**
   * Epoxy matches rows across rebuilds by this id, so it should stay the same for the same keyline
   * and differ from every other row in the list.
   */
  GenericContentKeylineViewModelBuilder id(long id);

  /**
   * Folds several numbers into one long id, for a keyline keyed by more than one value.
   */
  GenericContentKeylineViewModelBuilder id(Number... ids);

  GenericContentKeylineViewModelBuilder id(long id1, long id2);

  GenericContentKeylineViewModelBuilder id(CharSequence key);

  GenericContentKeylineViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentKeylineViewModelBuilder id(CharSequence key, long id);

  GenericContentKeylineViewModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * With null, the model's own span size applies.
   */
  GenericContentKeylineViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  GenericContentKeylineViewModelBuilder onBind(
      OnModelBoundListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);

  GenericContentKeylineViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);

  /**
   * Gets a VisibilityState constant; Epoxy reports it only while a visibility tracker is attached
   * to the list.
   */
  GenericContentKeylineViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);

  GenericContentKeylineViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);
}

/*
 * Declares the setters of a keyline model. Each setter returns the builder, so the fade state,
 * name, id and listeners can be chained in one expression. Listeners are typed to
 * KeylineViewModel_ and KeylineView, so a callback receives both the model and the bound view.
 */
package com.galrotro.android.ui.widgets;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.epoxy.GalroTroEpoxyModel;

/**
 * Builder of {@link KeylineViewModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface KeylineViewModelBuilder {

  KeylineViewModelBuilder faded(boolean faded);

  KeylineViewModelBuilder idName(String idName);

  /**
   * The id overloads give the model its identity from one number, several numbers or text keys.
   * Epoxy matches models between builds by this identity, so two keylines in one build need
   * different ids.
   */
  KeylineViewModelBuilder id(long id);

  KeylineViewModelBuilder id(Number... ids);

  KeylineViewModelBuilder id(long id1, long id2);

  KeylineViewModelBuilder id(CharSequence key);

  KeylineViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  KeylineViewModelBuilder id(CharSequence key, long id);

  /**
   * Runs when the model is bound to a view. onUnbind runs when the binding ends.
   */
  KeylineViewModelBuilder onBind(OnModelBoundListener<KeylineViewModel_, KeylineView> listener);

  KeylineViewModelBuilder onUnbind(OnModelUnboundListener<KeylineViewModel_, KeylineView> listener);

  KeylineViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KeylineViewModel_, KeylineView> listener);

  KeylineViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<KeylineViewModel_, KeylineView> listener);

  /**
   * In a grid, decides how many spans the keyline takes, given the total span count, position and
   * item count.
   */
  KeylineViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

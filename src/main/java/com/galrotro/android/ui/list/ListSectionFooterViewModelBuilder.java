/*
 * Declares chained setters for the list section footer model, each returning the builder so calls
 * can be strung together in a model-building block. @EpoxyBuildScope marks the interface as a
 * Kotlin DSL scope, so a nested builder lambda cannot silently call an outer builder's setters.
 */
package com.galrotro.android.ui.list;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;

/**
 * Builder of {@link ListSectionFooterViewModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface ListSectionFooterViewModelBuilder {

  ListSectionFooterViewModelBuilder state(ListSectionFooterView.State state);

  ListSectionFooterViewModelBuilder listener(ListSectionFooterView.Listener listener);

  /**
   * Every id overload sets the one stable id the list diffs this model by. The key forms hash
   * their arguments into that id, so equal keys give equal ids and should differ between models in
   * one list.
   */
  ListSectionFooterViewModelBuilder id(long id);

  ListSectionFooterViewModelBuilder id(Number... ids);

  ListSectionFooterViewModelBuilder id(long key1, long key2);

  ListSectionFooterViewModelBuilder id(CharSequence key);

  ListSectionFooterViewModelBuilder id(CharSequence key1, CharSequence... key2);

  ListSectionFooterViewModelBuilder id(CharSequence key1, long key2);

  ListSectionFooterViewModelBuilder onBind(OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> listener);

  ListSectionFooterViewModelBuilder onUnbind(OnModelUnboundListener<ListSectionFooterViewModel_, ListSectionFooterView> listener);

  /**
   * Visibility callbacks fire only while an EpoxyVisibilityTracker is attached to the list.
   */
  ListSectionFooterViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> listener);

  ListSectionFooterViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> listener);

  ListSectionFooterViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

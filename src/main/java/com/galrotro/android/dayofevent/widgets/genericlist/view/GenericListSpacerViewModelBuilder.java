package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder view of GenericListSpacerViewModel_ for Epoxy's model-building DSL. Every method returns
 * the builder, so calls can be chained.
 */
@EpoxyBuildScope
public interface GenericListSpacerViewModelBuilder {
  /**
   * @param id A stable ID (such as a database ID) is best.
   */
  GenericListSpacerViewModelBuilder id(long id);

  /**
   * @param id A stable ID (such as a database ID) is best.
   */
  GenericListSpacerViewModelBuilder id(long id, long id2);

  /**
   * @param key Used for generating a stable id based on the hash of this key.
   */
  GenericListSpacerViewModelBuilder id(CharSequence key);

  /**
   * @param key Used for generating a stable id based on the hash of this key.
   */
  GenericListSpacerViewModelBuilder id(CharSequence key, long id);

  /**
   * @param key Used for generating a stable id based on the hash of this key.
   */
  GenericListSpacerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Ids built from several numbers are combined into one id. Use the same values each time so the
   * item keeps the same identity across builds.
   */
  GenericListSpacerViewModelBuilder id(Number... ids);

  /**
   * Set this if you want Epoxy to generate stable ids based on the hashcode of this String.
   */
  GenericListSpacerViewModelBuilder idName(String idName);

  /**
   * Registering a bound listener changes the model's equality, because presence counts as state.
   * Set it before the model is added to a controller.
   */
  GenericListSpacerViewModelBuilder onBind(
      OnModelBoundListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelBoundListener);

  GenericListSpacerViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelUnboundListener);

  GenericListSpacerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelVisibilityStateChangedListener);

  GenericListSpacerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelVisibilityChangedListener);

  /**
   * Overrides the span size per position for grid layouts. Without an override, the model's
   * default span size applies.
   */
  GenericListSpacerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}

/*
 * Declares the chainable setters that an Epoxy controller uses to build a label-value row for one
 * generic content item. Each call returns the builder, so data, listener, context, id and
 * callbacks are set in one expression.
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
 * A generated interface for {@link GenericContentLabelValueViewModel_} typed classes to implement.
 * <p>
 * This is useful for defining extensions, as well as to enable Kotlin type safe builders for any model if you implement
 * this in the model class.
 *
 */
@EpoxyBuildScope
public interface GenericContentLabelValueViewModelBuilder extends GenericContentActionViewModel_ {

  GenericContentLabelValueViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  GenericContentLabelValueViewModelBuilder listener(GenericContentActionView.Listener listener);

  GenericContentLabelValueViewModelBuilder contentContext(GenericContentContext contentContext);

  /**
   * Each id overload reduces to one long model id. It should stay the same for the same item
   * across builds so Epoxy's diffing can match the row instead of rebinding it.
   */
  GenericContentLabelValueViewModelBuilder id(long id);

  GenericContentLabelValueViewModelBuilder id(long id1, long id2);

  GenericContentLabelValueViewModelBuilder id(CharSequence key);

  GenericContentLabelValueViewModelBuilder id(CharSequence key1, long id1);

  GenericContentLabelValueViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentLabelValueViewModelBuilder id(Number... ids);

  GenericContentLabelValueViewModelBuilder onBind(
      OnModelBoundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);

  GenericContentLabelValueViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);

  /**
   * Reports discrete visibility states, while onVisibilityChanged reports visible percentages and
   * pixel sizes. Both fire only when visibility tracking is attached to the list.
   */
  GenericContentLabelValueViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);

  GenericContentLabelValueViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);

  /**
   * In a grid layout, the callback chooses how many spans this row covers from the total span
   * count, position and item count.
   */
  GenericContentLabelValueViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}

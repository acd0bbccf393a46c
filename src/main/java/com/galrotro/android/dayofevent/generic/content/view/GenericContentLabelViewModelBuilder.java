/*
 * Chainable setters of the label row's Epoxy model, whose content comes from one generic item
 * passed to data. Each setter returns the builder, so a build block sets data, an id and any
 * callbacks in one chain before adding the model.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;
import java.util.BitSet;

/**
 * The setters of GenericContentLabelViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface GenericContentLabelViewModelBuilder {
  /**
   * Runs each time a view is bound to this model, with the model, the view and the adapter
   * position.
   */
  GenericContentLabelViewModelBuilder onBind(OnModelBoundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  GenericContentLabelViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  GenericContentLabelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  GenericContentLabelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  /**
   * The paragraph row takes the same ItemGeneric type, so one item can be shown either way.
   */
  GenericContentLabelViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  /**
   * Epoxy's diffing tells rows apart by id, so two labels in one list need different ids.
   */
  GenericContentLabelViewModelBuilder id(long id);

  GenericContentLabelViewModelBuilder id(Number... ids);

  GenericContentLabelViewModelBuilder id(long id1, long id2);

  GenericContentLabelViewModelBuilder id(CharSequence key);

  GenericContentLabelViewModelBuilder id(CharSequence key1, CharSequence... keys);

  GenericContentLabelViewModelBuilder id(CharSequence key, long id);

  GenericContentLabelViewModelBuilder layout(int layoutRes);

  GenericContentLabelViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}

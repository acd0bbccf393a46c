/*
 * Chainable setters of the paragraph row's Epoxy model, filled from one generic item through data,
 * the same item type the label row takes. Each setter returns the builder, so a build block can
 * chain them before adding the model.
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
 * The setters of GenericContentParagraphViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface GenericContentParagraphViewModelBuilder {
  GenericContentParagraphViewModelBuilder onBind(OnModelBoundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  /**
   * Runs when the view is unbound from this model, before it is recycled or reused.
   */
  GenericContentParagraphViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  GenericContentParagraphViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  GenericContentParagraphViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  /**
   * Epoxy compares models by their props, so a changed item rebinds the row while an equal one is
   * skipped.
   */
  GenericContentParagraphViewModelBuilder data(GenericContent.Item.ItemGeneric itemGeneric);

  GenericContentParagraphViewModelBuilder id(long id);

  GenericContentParagraphViewModelBuilder id(Number... ids);

  GenericContentParagraphViewModelBuilder id(long id1, long id2);

  GenericContentParagraphViewModelBuilder id(CharSequence key);

  /**
   * Joins several string keys into one id, for paragraphs keyed by more than one string.
   */
  GenericContentParagraphViewModelBuilder id(CharSequence key1, CharSequence... key2);

  GenericContentParagraphViewModelBuilder id(CharSequence key, long id);

  GenericContentParagraphViewModelBuilder layout(int layoutRes);

  /**
   * With null, the span falls back to the model's own span size.
   */
  GenericContentParagraphViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares chained setters for the divider model, so a divider can be added to a list inside a
 * model-building block. Besides the shared id, listener and span setters, the only property is the
 * margin rectangle that DividerEpoxyModel applies when bound.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.graphics.Rect;
import android.view.View;
import androidx.annotation.CallSuper;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder of {@link DividerEpoxyModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface DividerEpoxyModelBuilder {

  /**
   * Stored on the model and applied as layout margins on every bind; null gives zero margins,
   * because DividerEpoxyModel.bind substitutes an empty Rect.
   */
  DividerEpoxyModelBuilder margins(Rect margins);

  DividerEpoxyModelBuilder id(long id);

  DividerEpoxyModelBuilder id(Number... ids);

  DividerEpoxyModelBuilder id(long id1, long id2);

  DividerEpoxyModelBuilder id(CharSequence key);

  DividerEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  DividerEpoxyModelBuilder id(CharSequence key, long id);

  DividerEpoxyModelBuilder onBind(OnModelBoundListener<DividerEpoxyModel_, View> listener);

  DividerEpoxyModelBuilder onUnbind(OnModelUnboundListener<DividerEpoxyModel_, View> listener);

  DividerEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerEpoxyModel_, View> listener);

  DividerEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DividerEpoxyModel_, View> listener);

  /**
   * In a grid this decides whether the divider spans the full row or a single cell.
   */
  DividerEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

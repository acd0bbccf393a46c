/*
 * Lists the setters an Epoxy controller may chain on the bottom-sheet title model: four lifecycle
 * listeners, the title text, six id overloads and a span-size override.
 */
package com.galrotro.android.support.ui;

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
 * Builder of the generated BottomSheetTitleViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface BottomSheetTitleViewModelBuilder {
  /**
   * The listener runs after each bind, receiving the model, the view and its adapter position.
   */
  BottomSheetTitleViewModelBuilder onBind(OnModelBoundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener);

  BottomSheetTitleViewModelBuilder onUnbind(OnModelUnboundListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener);

  BottomSheetTitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener);

  BottomSheetTitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetTitleViewModel_, BottomSheetTitleView> listener);

  /**
   * Stored on the model and pushed to the view on bind; on a rebind it is set again only when it
   * changed.
   */
  BottomSheetTitleViewModelBuilder titleText(String titleText);

  /**
   * Every id form goes to Epoxy's id setter, which reduces numbers and keys to one long id; rows
   * in one build need distinct ids.
   */
  BottomSheetTitleViewModelBuilder id(long id);

  BottomSheetTitleViewModelBuilder id(Number... ids);

  BottomSheetTitleViewModelBuilder id(long id1, long id2);

  BottomSheetTitleViewModelBuilder id(CharSequence s);

  BottomSheetTitleViewModelBuilder id(CharSequence s1, CharSequence... s2);

  BottomSheetTitleViewModelBuilder id(CharSequence s, long id);

  BottomSheetTitleViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Lists the setters an Epoxy controller may chain on the support loading row model. No data
 * setters are declared, so a controller can set only four lifecycle listeners, an id and a
 * span-size override.
 */
package com.galrotro.android.support.ui.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder of the generated SupportLoadingViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface SupportLoadingViewModelBuilder {
  /**
   * Lifecycle listeners receive this model together with the SupportLoadingView it is bound to.
   */
  SupportLoadingViewModelBuilder onBind(OnModelBoundListener<SupportLoadingViewModel_, SupportLoadingView> listener);

  SupportLoadingViewModelBuilder onUnbind(OnModelUnboundListener<SupportLoadingViewModel_, SupportLoadingView> listener);

  SupportLoadingViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SupportLoadingViewModel_, SupportLoadingView> listener);

  SupportLoadingViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SupportLoadingViewModel_, SupportLoadingView> listener);

  /**
   * With no data on the row, the id is what tells Epoxy whether the same loading row is still
   * present between builds.
   */
  SupportLoadingViewModelBuilder id(long id);

  SupportLoadingViewModelBuilder id(Number... ids);

  SupportLoadingViewModelBuilder id(long id1, long id2);

  SupportLoadingViewModelBuilder id(CharSequence key);

  SupportLoadingViewModelBuilder id(CharSequence key1, CharSequence... keys);

  SupportLoadingViewModelBuilder id(CharSequence key, long id);

  /**
   * The callback supplies the row's span count in a grid instead of the model's default.
   */
  SupportLoadingViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares chained setters for the space model, whose view is an android.widget.Space. Two size
 * pairs are offered: width and height as primitive ints, and widthDp and heightDp as boxed
 * Integers, plus the usual id, listener and span setters.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.widget.Space;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder of {@link SpaceEpoxyModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface SpaceEpoxyModelBuilder {

  SpaceEpoxyModelBuilder width(int width);

  SpaceEpoxyModelBuilder height(int height);

  /**
   * The boxed Integer admits null here, unlike the primitive width and height setters.
   */
  SpaceEpoxyModelBuilder widthDp(Integer widthDp);

  SpaceEpoxyModelBuilder heightDp(Integer heightDp);

  /**
   * A space needs a stable id like any other model; reusing one id for several spacers in a list
   * makes their ids collide.
   */
  SpaceEpoxyModelBuilder id(long id);

  SpaceEpoxyModelBuilder id(Number... ids);

  SpaceEpoxyModelBuilder id(long id1, long id2);

  SpaceEpoxyModelBuilder id(CharSequence key);

  SpaceEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SpaceEpoxyModelBuilder id(CharSequence key, long id);

  SpaceEpoxyModelBuilder onBind(OnModelBoundListener<SpaceEpoxyModel_, Space> listener);

  SpaceEpoxyModelBuilder onUnbind(OnModelUnboundListener<SpaceEpoxyModel_, Space> listener);

  SpaceEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceEpoxyModel_, Space> listener);

  SpaceEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpaceEpoxyModel_, Space> listener);

  SpaceEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

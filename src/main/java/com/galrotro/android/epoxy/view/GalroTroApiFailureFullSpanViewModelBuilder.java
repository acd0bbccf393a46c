/*
 * Declares the chainable setters for a full-span list item that shows an API failure: the view's
 * listener and the domain failure it shows, plus the id, lifecycle listeners and a span override.
 * Every method returns the builder, so calls chain in a model collector.
 */
package com.galrotro.android.epoxy.view;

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
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain;

/**
 * Builder of {@link GalroTroApiFailureFullSpanViewModel_}: the setters of the model, for building it in a model collector.
 */
@EpoxyBuildScope
public interface GalroTroApiFailureFullSpanViewModelBuilder {

  /**
   * Takes the view's own Listener type, GalroTroApiFailureFullSpanView.Listener, rather than one
   * of Epoxy's model listeners.
   */
  GalroTroApiFailureFullSpanViewModelBuilder listener(GalroTroApiFailureFullSpanView.Listener listener);

  GalroTroApiFailureFullSpanViewModelBuilder domainFailure(GalroTroApiFailureDomain.Failure domainFailure);

  GalroTroApiFailureFullSpanViewModelBuilder id(long id);

  /**
   * The id overloads accept numbers, string keys or a mix of both; the item's id is what the
   * controller uses to tell items apart across rebuilds.
   */
  GalroTroApiFailureFullSpanViewModelBuilder id(Number... ids);

  GalroTroApiFailureFullSpanViewModelBuilder id(long id1, long id2);

  GalroTroApiFailureFullSpanViewModelBuilder id(CharSequence key);

  GalroTroApiFailureFullSpanViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GalroTroApiFailureFullSpanViewModelBuilder id(CharSequence key, long id);

  GalroTroApiFailureFullSpanViewModelBuilder onBind(OnModelBoundListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener);

  GalroTroApiFailureFullSpanViewModelBuilder onUnbind(OnModelUnboundListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener);

  GalroTroApiFailureFullSpanViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener);

  GalroTroApiFailureFullSpanViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener);

  /**
   * Lets a caller choose the span instead of using the model's own span size.
   */
  GalroTroApiFailureFullSpanViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

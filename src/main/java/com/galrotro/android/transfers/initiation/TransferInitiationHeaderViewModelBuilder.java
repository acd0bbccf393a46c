/*
 * Fluent builder for the generated Epoxy model of the transfer initiation header. It takes a
 * TransfersEventResponse.Header, whose primary and secondary texts are both nullable. Every setter
 * returns the builder for chaining inside an Epoxy build block, and EpoxyBuildScope marks that
 * block as a Kotlin DSL scope.
 */
package com.galrotro.android.transfers.initiation;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.transfers.api.model.TransfersEventResponse;
import java.util.BitSet;

/**
 * Builder of the generated TransferInitiationHeaderViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferInitiationHeaderViewModelBuilder {
  /**
   * Bind, unbind and visibility listeners all receive the generated model and the view it is
   * attached to.
   */
  TransferInitiationHeaderViewModelBuilder onBind(OnModelBoundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  TransferInitiationHeaderViewModelBuilder onUnbind(OnModelUnboundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  TransferInitiationHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  TransferInitiationHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  /**
   * Passes the whole header object, so both of its texts travel together and either may be null.
   */
  TransferInitiationHeaderViewModelBuilder header(TransfersEventResponse.Header header);

  /**
   * Sets the Epoxy id from one long, several numbers, two longs, or string keys. Each model in one
   * build needs its own id.
   */
  TransferInitiationHeaderViewModelBuilder id(long id);

  TransferInitiationHeaderViewModelBuilder id(Number... ids);

  TransferInitiationHeaderViewModelBuilder id(long id1, long id2);

  TransferInitiationHeaderViewModelBuilder id(CharSequence s);

  TransferInitiationHeaderViewModelBuilder id(CharSequence s1, CharSequence... s2);

  TransferInitiationHeaderViewModelBuilder id(CharSequence s, long id);

  /**
   * Gives a grid a span callback for this header in place of the model's default.
   */
  TransferInitiationHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

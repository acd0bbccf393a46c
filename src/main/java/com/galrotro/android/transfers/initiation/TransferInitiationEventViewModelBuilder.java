/*
 * Fluent builder for the generated Epoxy model of the event row on the transfer initiation screen.
 * Every setter returns the builder so calls chain inside an Epoxy build block, and EpoxyBuildScope
 * marks that block as a Kotlin DSL scope.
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
import com.galrotro.domain.common.model.event.Event;
import java.util.BitSet;

/**
 * Builder of the generated TransferInitiationEventViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferInitiationEventViewModelBuilder {
  /**
   * Registers callbacks that receive the model and its view on bind; the three setters below do
   * the same for unbind and the two kinds of visibility change.
   */
  TransferInitiationEventViewModelBuilder onBind(OnModelBoundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  TransferInitiationEventViewModelBuilder onUnbind(OnModelUnboundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  TransferInitiationEventViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  TransferInitiationEventViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  /**
   * The event is this row's only data setter.
   */
  TransferInitiationEventViewModelBuilder event(Event event);

  /**
   * Every id overload sets the model's Epoxy id, from numbers or from string keys that EpoxyModel
   * combines into one id. Models in one build need distinct ids.
   */
  TransferInitiationEventViewModelBuilder id(long id);

  TransferInitiationEventViewModelBuilder id(Number... ids);

  TransferInitiationEventViewModelBuilder id(long id1, long id2);

  TransferInitiationEventViewModelBuilder id(CharSequence s);

  TransferInitiationEventViewModelBuilder id(CharSequence s1, CharSequence... s2);

  TransferInitiationEventViewModelBuilder id(CharSequence s, long id);

  /**
   * Lets a grid layout choose this row's span instead of the model's default.
   */
  TransferInitiationEventViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Fluent builder for the generated Epoxy model of a section header in the recipient list. Every
 * setter returns the builder so calls chain inside an Epoxy build block, and EpoxyBuildScope marks
 * that block as a Kotlin DSL scope.
 */
package com.galrotro.android.transfers.recipient;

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
 * Builder of the generated TransferRecipientHeaderItemViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferRecipientHeaderItemViewModelBuilder {
  /**
   * Listener setters such as this one pass the generated model and its view to the callback on
   * bind, unbind, or visibility change.
   */
  TransferRecipientHeaderItemViewModelBuilder onBind(OnModelBoundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener);

  TransferRecipientHeaderItemViewModelBuilder onUnbind(OnModelUnboundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener);

  TransferRecipientHeaderItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener);

  TransferRecipientHeaderItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener);

  /**
   * The row's only content setter, which takes an int.
   */
  TransferRecipientHeaderItemViewModelBuilder titleResId(int titleResId);

  /**
   * Each overload derives the model's Epoxy id from numbers or string keys. Headers in one build
   * need distinct ids, for example one key per section.
   */
  TransferRecipientHeaderItemViewModelBuilder id(long id);

  TransferRecipientHeaderItemViewModelBuilder id(Number... ids);

  TransferRecipientHeaderItemViewModelBuilder id(long id1, long id2);

  TransferRecipientHeaderItemViewModelBuilder id(CharSequence key);

  TransferRecipientHeaderItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferRecipientHeaderItemViewModelBuilder id(CharSequence key, long id);

  /**
   * Lets a grid give this header a span other than the default.
   */
  TransferRecipientHeaderItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Fluent builder for the generated Epoxy model of one recipient row. It takes a Recipient and a
 * click listener, and the model hands both to the row's view when binding. Every setter returns
 * the builder for chaining inside an Epoxy build block, and EpoxyBuildScope marks that block as a
 * Kotlin DSL scope.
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
import java.util.BitSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder of the generated TransferRecipientItemViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferRecipientItemViewModelBuilder {
  /**
   * The bind, unbind and visibility listener setters each pass the generated model and the view to
   * their callback.
   */
  TransferRecipientItemViewModelBuilder onBind(OnModelBoundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener);

  TransferRecipientItemViewModelBuilder onUnbind(OnModelUnboundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener);

  TransferRecipientItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener);

  TransferRecipientItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> listener);

  /**
   * The recipient is compared by equals when Epoxy diffs models.
   */
  TransferRecipientItemViewModelBuilder recipient(Recipient recipient);

  /**
   * Only whether a listener is set affects diffing, not which function it is.
   */
  TransferRecipientItemViewModelBuilder clickListener(Function1<? super Recipient, Unit> clickListener);

  /**
   * All id overloads set the Epoxy id from numbers or string keys. Recipient rows in one build
   * need distinct ids.
   */
  TransferRecipientItemViewModelBuilder id(long id);

  TransferRecipientItemViewModelBuilder id(Number... ids);

  TransferRecipientItemViewModelBuilder id(long id1, long id2);

  TransferRecipientItemViewModelBuilder id(CharSequence key);

  TransferRecipientItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferRecipientItemViewModelBuilder id(CharSequence key, long id);

  /**
   * Optional grid span callback in place of the full-width default.
   */
  TransferRecipientItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

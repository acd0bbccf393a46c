/*
 * Declares the chainable setters of a list row that shows one Recipient: bind, unbind and
 * visibility listeners typed to that model and view, the recipient and its click callback, the
 * Epoxy id and the grid span size.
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
 * Builder of the generated TransferRecipientParsedItemViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferRecipientParsedItemViewModelBuilder {
  /**
   * Epoxy calls this listener after the model binds its view, passing the model, the view and the
   * adapter position.
   */
  TransferRecipientParsedItemViewModelBuilder onBind(OnModelBoundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener);

  TransferRecipientParsedItemViewModelBuilder onUnbind(OnModelUnboundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener);

  TransferRecipientParsedItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener);

  TransferRecipientParsedItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> listener);

  TransferRecipientParsedItemViewModelBuilder recipient(Recipient recipient);

  /**
   * The callback takes a Recipient and returns Unit, so a Kotlin lambda can be passed directly.
   */
  TransferRecipientParsedItemViewModelBuilder clickListener(Function1<? super Recipient, Unit> clickListener);

  /**
   * Each id overload folds its arguments into the model's single long id; models with equal ids
   * count as the same item when Epoxy diffs the list.
   */
  TransferRecipientParsedItemViewModelBuilder id(long id);

  TransferRecipientParsedItemViewModelBuilder id(Number... ids);

  TransferRecipientParsedItemViewModelBuilder id(long id1, long id2);

  TransferRecipientParsedItemViewModelBuilder id(CharSequence key);

  TransferRecipientParsedItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferRecipientParsedItemViewModelBuilder id(CharSequence key, long id);

  /**
   * The callback gets the total span count, the position and the item count, and returns the spans
   * this row takes.
   */
  TransferRecipientParsedItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

/*
 * Declares the chainable Epoxy setters for one implicit acknowledgement row on the accept screen:
 * bind and visibility listeners, the acknowledgement data, an optional link launcher, the model id
 * and the span size.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;
import java.util.BitSet;

/**
 * Builder of the generated TransferAcceptImplicitAcknowledgementViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferAcceptImplicitAcknowledgementViewModelBuilder {
  /**
   * Epoxy calls this listener with the model and its view each time the model is bound to a view.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onBind(OnModelBoundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelBoundListener);

  /**
   * Called when the model is unbound from its view, after which the view may be reused for another
   * row.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onUnbind(OnModelUnboundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelUnboundListener);

  /**
   * Reports visibility states such as visible and focused as the row scrolls.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityStateChangedListener);

  /**
   * Reports how much of the row is on screen, as a fraction of its height and width.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityChangedListener);

  /**
   * Unlike the explicit row, this one has no checked state, required error or change listener. It
   * is set up from its data and the link launcher alone.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder data(Acknowledgement.Implicit data);

  /**
   * Nullable, so the row can be built without a link launcher.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder linkLauncher(@Nullable LinkLauncher linkLauncher);

  /**
   * Epoxy tells models apart by id when it diffs the list, so every implicit row needs a different
   * id. The overloads build it from a number, several numbers, a string, several strings, or a
   * string with a number.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder id(long id);

  TransferAcceptImplicitAcknowledgementViewModelBuilder id(@Nullable Number... ids);

  TransferAcceptImplicitAcknowledgementViewModelBuilder id(long key1, long key2);

  TransferAcceptImplicitAcknowledgementViewModelBuilder id(@Nullable CharSequence key);

  TransferAcceptImplicitAcknowledgementViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  TransferAcceptImplicitAcknowledgementViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Lets the row take a different number of grid spans than the default.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

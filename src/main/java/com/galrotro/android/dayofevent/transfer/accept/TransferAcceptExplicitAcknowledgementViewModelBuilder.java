/*
 * Declares the chainable Epoxy setters for one explicit acknowledgement row on the accept screen.
 * They cover bind and visibility listeners, the acknowledgement data, its checked and
 * required-error state, the change listener, the link launcher, the model id and the span size.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.ViewGroup;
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
 * Builder of the generated TransferAcceptExplicitAcknowledgementViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface TransferAcceptExplicitAcknowledgementViewModelBuilder {
  /**
   * Epoxy calls this listener with the model and its view each time the model is bound to a view,
   * for example when the row scrolls into the list.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder onBind(OnModelBoundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  /**
   * Called when the model is unbound from its view, so a listener set here must not keep using
   * that view afterwards.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder onUnbind(OnModelUnboundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  /**
   * Reports visibility states such as visible and focused as the row scrolls.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  /**
   * Reports how much of the row is on screen, as a fraction of its height and width.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  /**
   * The row's state comes from the caller: whether its required error is shown and whether the
   * acknowledgement is checked. Changes made by the user come back through listener.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder showRequiredError(boolean showRequiredError);

  TransferAcceptExplicitAcknowledgementViewModelBuilder acknowledged(boolean acknowledged);

  TransferAcceptExplicitAcknowledgementViewModelBuilder data(com.galrotro.domain.common.model.acknowledgements.Acknowledgement.Explicit data);

  /**
   * Told when the user changes the acknowledgement, so the caller can update acknowledged and
   * rebuild the row.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder listener(TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener);

  TransferAcceptExplicitAcknowledgementViewModelBuilder linkLauncher(com.galrotro.android.ui.navigation.LinkLauncher linkLauncher);

  /**
   * Epoxy tells models apart by id when it diffs the list, so every acknowledgement row on a
   * screen needs a different id. These overloads build the id from a number, several numbers, a
   * string, several strings, or a string with a number.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder id(long id);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(Number... ids);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(long id1, long id2);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(CharSequence key);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(CharSequence key, long id);

  /**
   * Lets the row take a different number of grid spans than the default.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

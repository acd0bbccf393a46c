/*
 * Chainable setters of the header row's Epoxy model, whose content is one
 * MembershipCardHeaderUiModel. Each setter returns the builder, and the sheet's row builder chains
 * a fixed id and the ui model.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel;
import java.util.BitSet;

/**
 * The setters of MembershipCardHeaderViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface MembershipCardHeaderViewModelBuilder {
  MembershipCardHeaderViewModelBuilder onBind(OnModelBoundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

  MembershipCardHeaderViewModelBuilder onUnbind(OnModelUnboundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

  MembershipCardHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

  MembershipCardHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

  /**
   * Takes either the early header made from the My Tickets card or the full one from the loaded
   * card. Since the ui model is a data class, Epoxy's diff sees equal headers as unchanged and
   * skips the rebind.
   */
  MembershipCardHeaderViewModelBuilder uiModel(MembershipCardHeaderUiModel uiModel);

  MembershipCardHeaderViewModelBuilder id(long id);

  MembershipCardHeaderViewModelBuilder id(Number... ids);

  MembershipCardHeaderViewModelBuilder id(long id1, long id2);

  /**
   * The transformer keys the header as "membership_card_header" in every state, so it stays one
   * row while the body below it changes.
   */
  MembershipCardHeaderViewModelBuilder id(CharSequence key);

  MembershipCardHeaderViewModelBuilder id(CharSequence key1, CharSequence... keys);

  MembershipCardHeaderViewModelBuilder id(CharSequence key, long id);

  MembershipCardHeaderViewModelBuilder layout(int layoutRes);

  MembershipCardHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

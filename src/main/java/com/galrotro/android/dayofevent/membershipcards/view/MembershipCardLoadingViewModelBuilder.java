/*
 * Chainable setters of the loading row's Epoxy model. Apart from identity, layout, span and
 * callbacks, the only prop is the row's layout params. Each setter returns the builder, and the
 * sheet's row builder chains just an id.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;

/**
 * The setters of MembershipCardLoadingViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface MembershipCardLoadingViewModelBuilder {
  MembershipCardLoadingViewModelBuilder onBind(OnModelBoundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

  MembershipCardLoadingViewModelBuilder onUnbind(OnModelUnboundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

  MembershipCardLoadingViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

  /**
   * These percent and pixel visibility reports need a visibility tracker on the list.
   */
  MembershipCardLoadingViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

  /**
   * MembershipCardLoadingView applies these after all props are set; left null, the view keeps the
   * params it already has.
   */
  MembershipCardLoadingViewModelBuilder layoutParams(ConstraintLayout.LayoutParams layoutParams);

  MembershipCardLoadingViewModelBuilder id(long id);

  MembershipCardLoadingViewModelBuilder id(Number... ids);

  MembershipCardLoadingViewModelBuilder id(long id1, long id2);

  /**
   * The transformer uses the key "membership_card_loading" both before the first load and while
   * loading.
   */
  MembershipCardLoadingViewModelBuilder id(CharSequence key);

  MembershipCardLoadingViewModelBuilder id(CharSequence key1, CharSequence... keys);

  MembershipCardLoadingViewModelBuilder id(CharSequence key, long id);

  MembershipCardLoadingViewModelBuilder layout(int layoutRes);

  /**
   * With null, the model's own span size applies.
   */
  MembershipCardLoadingViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

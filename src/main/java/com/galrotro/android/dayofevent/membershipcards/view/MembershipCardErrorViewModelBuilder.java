/*
 * Chainable setters of the error row's Epoxy model: the layout params and retry listener the row
 * takes, plus identity, layout, span and callbacks. The sheet's row builder sets only an id and
 * the retry listener, and each setter returns the builder so the calls chain.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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
 * The setters of MembershipCardErrorViewModel_ that an Epoxy build block can call.
 */
@EpoxyBuildScope
public interface MembershipCardErrorViewModelBuilder {
  MembershipCardErrorViewModelBuilder onBind(OnModelBoundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

  MembershipCardErrorViewModelBuilder onUnbind(OnModelUnboundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

  MembershipCardErrorViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

  MembershipCardErrorViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

  /**
   * Takes ConstraintLayout params, the same type the loading row accepts.
   */
  MembershipCardErrorViewModelBuilder layoutParams(ConstraintLayout.LayoutParams layoutParams);

  /**
   * MembershipCardEpoxyTransformer passes its own retryListener argument here for failed loads.
   */
  MembershipCardErrorViewModelBuilder retryListener(@Nullable MembershipCardErrorView.RetryListener retryListener);

  MembershipCardErrorViewModelBuilder id(long id);

  MembershipCardErrorViewModelBuilder id(Number... ids);

  MembershipCardErrorViewModelBuilder id(long id1, long id2);

  /**
   * The transformer uses the fixed key "membership_card_error", so the error row keeps one
   * identity across retries.
   */
  MembershipCardErrorViewModelBuilder id(CharSequence key);

  MembershipCardErrorViewModelBuilder id(CharSequence key1, CharSequence... keys);

  MembershipCardErrorViewModelBuilder id(CharSequence key, long id);

  MembershipCardErrorViewModelBuilder layout(@LayoutRes int layoutRes);

  MembershipCardErrorViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

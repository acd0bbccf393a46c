/*
 * Binds the loading layout, which exposes no child views, only its root. inflate adds the layout
 * into the given parent and binds that parent, so getRoot returns the caller's parent rather than
 * a separately inflated view.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.membershipcards.R;

import java.util.Objects;

public final class SgViewMembershipCardLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SgViewMembershipCardLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewMembershipCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout must be attached to
    // it and the parent is what gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_view_membership_card_loading, parent);
    // The inflater's return value is ignored because, with a parent given, the layout is attached
    // to that parent.
    return bind(parent);
  }

  @NonNull
  public static SgViewMembershipCardLoadingBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only check bind makes is that the root itself is present.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SgViewMembershipCardLoadingBinding(rootView);
  }
}

/*
 * Binds the membership card bottom sheet layout: a FrameLayout root whose one required child is a
 * FragmentContainerView found by ID. Both inflate overloads inflate the layout detached,
 * optionally attach it, and then pass it through bind. A view inflated elsewhere and handed
 * straight to bind is therefore checked the same way.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.membershipcards.R;

public final class SgFragmentMembershipCardBottomsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView membershipCardFragmentContainer;

  private SgFragmentMembershipCardBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView membershipCardFragmentContainer) {
    this.rootView = rootView;
    this.membershipCardFragmentContainer = membershipCardFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentMembershipCardBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentMembershipCardBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater, so the returned root is always the inflated
    // layout itself and never the parent.
    View root = inflater.inflate(R.layout.sg_fragment_membership_card_bottomsheet, parent, false);
    if (attachToParent) {
      // The root is added only when attachToParent is true, and parent must then be non-null, or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentMembershipCardBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path below can report which view was
      // missing.
      id = R.id.membership_card_fragment_container;
      FragmentContainerView membershipCardFragmentContainer = rootView.findViewById(id);
      if (membershipCardFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises a
      // ClassCastException.
      return new SgFragmentMembershipCardBottomsheetBinding((FrameLayout) rootView,
          membershipCardFragmentContainer);
    }
    // getResourceName turns the numeric ID into its resource name, in package:id/entry form, so
    // the message is readable; the block above exits normally only when the lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the sg_fragment_phone_verification layout: the root
 * CoordinatorLayout, a BrandAppBarLayout and a MultiStateViewV2. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by id and either returns
 * a binding or throws, naming the first id it could not find. The root is also exposed as
 * layoutCoordinator, so that field and getRoot return the same object.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.msv2.MultiStateViewV2;

public final class SgFragmentPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final MultiStateViewV2 msv;

  private SgFragmentPhoneVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAppBarLayout appBarLayout, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull MultiStateViewV2 msv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutCoordinator = layoutCoordinator;
    this.msv = msv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root rather than the parent, with
    // the parent only supplying layout params. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.sg_fragment_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id. For
    // example, a missing msv leaves id as R.id.msv for the message below.
    missingId: {
      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The coordinator is the root itself, taken by a cast rather than a lookup, so a root of
      // another type throws ClassCastException here.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.msv;
      MultiStateViewV2 msv = rootView.findViewById(id);
      if (msv == null) {
        break missingId;
      }

      return new SgFragmentPhoneVerificationBinding((CoordinatorLayout) rootView, appBarLayout,
          layoutCoordinator, msv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

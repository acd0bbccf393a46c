/*
 * Binds the payouts fragment layout: a frame for child fragment content and a progress bar inside
 * an InterceptingCoordinatorLayout root. inflate ends in bind, which looks up the two children by
 * ID and throws naming the first missing one. The root is exposed twice, through getRoot and as
 * coordinatorLayout, and both refer to one object.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.view.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.view.GalroTroProgressBar;

public final class SgFragmentPayoutsBinding implements ViewBinding {
  @NonNull
  private final InterceptingCoordinatorLayout rootView;

  @NonNull
  public final FrameLayout childFragmentRoot;

  /**
   * Same object as rootView; bind fills it from the root itself instead of searching by ID.
   */
  @NonNull
  public final InterceptingCoordinatorLayout coordinatorLayout;

  @NonNull
  public final GalroTroProgressBar progressBar;

  private SgFragmentPayoutsBinding(@NonNull InterceptingCoordinatorLayout rootView,
      @NonNull FrameLayout childFragmentRoot,
      @NonNull InterceptingCoordinatorLayout coordinatorLayout,
      @NonNull GalroTroProgressBar progressBar) {
    this.rootView = rootView;
    this.childFragmentRoot = childFragmentRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public InterceptingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_fragment_payouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentPayoutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.child_fragment_root;
      FrameLayout childFragmentRoot = rootView.findViewById(id);
      if (childFragmentRoot == null) {
        break missingId;
      }

      // The root needs no lookup, so it can never be reported as the missing view. If the layout
      // root has another type, this cast throws ClassCastException instead of the missing-ID
      // exception.
      InterceptingCoordinatorLayout coordinatorLayout = (InterceptingCoordinatorLayout) rootView;

      id = R.id.progress_bar;
      GalroTroProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new SgFragmentPayoutsBinding((InterceptingCoordinatorLayout) rootView,
          childFragmentRoot, coordinatorLayout, progressBar);
    }
    // At this point id can only hold child_fragment_root or progress_bar, the two IDs that were
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

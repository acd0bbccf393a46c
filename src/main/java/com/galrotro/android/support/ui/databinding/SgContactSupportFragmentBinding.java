/*
 * Gives typed access to the views of the sg_contact_support_fragment layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * ID, casts it to its widget class and stores it in a final field, and getRoot hands back the top
 * CoordinatorLayout. When a required child is absent, bind throws a NullPointerException naming
 * that ID instead of returning a partly filled binding.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgContactSupportFragmentBinding implements ViewBinding {
  /**
   * Same object as layoutCoordinator, because bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final FrameLayout layoutContactSupportFragmentContainer;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final GalroTroTextView supportTitle;

  @NonNull
  public final View viewBackground;

  private SgContactSupportFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout layoutBottomSheet,
      @NonNull FrameLayout layoutContactSupportFragmentContainer,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull GalroTroTextView supportTitle,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutContactSupportFragmentContainer = layoutContactSupportFragmentContainer;
    this.layoutCoordinator = layoutCoordinator;
    this.supportTitle = supportTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgContactSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, so the parent only
    // supplies layout params. Passing attachToParent true needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.sg_contact_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgContactSupportFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // exception below.
    missingId: {
      View layoutBottomSheet;
      id = R.id.layout_bottom_sheet;
      layoutBottomSheet = rootView.findViewById(id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      View layoutContactSupportFragmentContainer;
      id = R.id.layout_contact_support_fragment_container;
      layoutContactSupportFragmentContainer = rootView.findViewById(id);
      if (layoutContactSupportFragmentContainer == null) {
        break missingId;
      }

      // The layout's root is itself the coordinator, so no lookup is done. A root of another class
      // fails this cast with ClassCastException.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      View supportTitle;
      id = R.id.support_title;
      supportTitle = rootView.findViewById(id);
      if (supportTitle == null) {
        break missingId;
      }

      View viewBackground;
      id = R.id.view_background;
      viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // Each found view is cast here, so a view of the wrong class under one of these IDs throws
      // ClassCastException rather than NullPointerException.
      return new SgContactSupportFragmentBinding((CoordinatorLayout) rootView,
          (ConstraintLayout) layoutBottomSheet,
          (FrameLayout) layoutContactSupportFragmentContainer, layoutCoordinator,
          (GalroTroTextView) supportTitle, viewBackground);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name; for example, a missing support_title gives a message ending in
    // id/support_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

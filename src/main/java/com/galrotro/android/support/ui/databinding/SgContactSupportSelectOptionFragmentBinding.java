/*
 * Gives typed access to the sg_contact_support_select_option_fragment layout, whose root is an
 * SgMaxHeightFrameLayout holding a RecyclerView. inflate builds the tree and hands the root to
 * bind. bind finds the recycler by ID, casts the root, and stores both in final fields. If the
 * recycler is missing, it throws a NullPointerException that names the ID.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.R;
import com.galrotro.android.ui.view.SgMaxHeightFrameLayout;

public final class SgContactSupportSelectOptionFragmentBinding implements ViewBinding {
  /**
   * Same object as layoutContactSupportSelectOptionFragmentContainer, because bind passes the root
   * for both.
   */
  @NonNull
  private final SgMaxHeightFrameLayout rootView;

  @NonNull
  public final SgMaxHeightFrameLayout layoutContactSupportSelectOptionFragmentContainer;

  @NonNull
  public final RecyclerView recyclerOptions;

  private SgContactSupportSelectOptionFragmentBinding(@NonNull SgMaxHeightFrameLayout rootView,
      @NonNull SgMaxHeightFrameLayout layoutContactSupportSelectOptionFragmentContainer,
      @NonNull RecyclerView recyclerOptions) {
    this.rootView = rootView;
    this.layoutContactSupportSelectOptionFragmentContainer = layoutContactSupportSelectOptionFragmentContainer;
    this.recyclerOptions = recyclerOptions;
  }

  @Override
  @NonNull
  public SgMaxHeightFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportSelectOptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgContactSupportSelectOptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent only supplies layout params. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_contact_support_select_option_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgContactSupportSelectOptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, taken by cast rather than by lookup. A root of another
      // class throws ClassCastException here, before the recycler is searched.
      SgMaxHeightFrameLayout layoutContactSupportSelectOptionFragmentContainer = (SgMaxHeightFrameLayout) rootView;

      RecyclerView recyclerOptions;
      id = R.id.recycler_options;
      recyclerOptions = rootView.findViewById(id);
      if (recyclerOptions == null) {
        break missingId;
      }

      return new SgContactSupportSelectOptionFragmentBinding((SgMaxHeightFrameLayout) rootView,
          layoutContactSupportSelectOptionFragmentContainer, recyclerOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

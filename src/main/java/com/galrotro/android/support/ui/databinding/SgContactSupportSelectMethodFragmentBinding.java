/*
 * Gives typed access to the sg_contact_support_select_method_fragment layout, whose
 * ConstraintLayout root holds one EpoxyRecyclerView. inflate builds the tree and passes the root
 * to bind. bind finds the recycler by ID and casts the root; a missing recycler makes it throw a
 * NullPointerException naming the ID.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.support.ui.R;

public final class SgContactSupportSelectMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerActions;

  private SgContactSupportSelectMethodFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerActions) {
    this.rootView = rootView;
    this.recyclerActions = recyclerActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so LayoutInflater does not apply the root's layout_ attributes
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sg_contact_support_select_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_actions;
      EpoxyRecyclerView recyclerActions = rootView.findViewById(id);
      if (recyclerActions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SgContactSupportSelectMethodFragmentBinding((ConstraintLayout) rootView,
          recyclerActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

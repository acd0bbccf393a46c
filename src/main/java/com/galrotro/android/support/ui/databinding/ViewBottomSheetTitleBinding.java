/*
 * Gives typed access to the GalroTroTextView of the view_bottom_sheet_title layout. inflate adds
 * the views into parent and binds parent as the root. bind throws a NullPointerException naming
 * the ID when titleView is missing.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class ViewBottomSheetTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView titleView;

  private ViewBottomSheetTitleBinding(@NonNull View rootView,
      @NonNull GalroTroTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent". The views are then inflated into it, so the parent is
    // the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_bottom_sheet_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomSheetTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      // A view of another class under title_view fails with ClassCastException at this assignment.
      GalroTroTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewBottomSheetTitleBinding(rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a keyline layout inflated into a supplied parent, exposing the view with id sort_divider
 * as a plain View. inflate attaches the views to the parent and binds the parent, so getRoot
 * returns that parent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

import java.util.Objects;

public final class SgKeylineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View sortDivider;

  private SgKeylineViewBinding(@NonNull View rootView, @NonNull View sortDivider) {
    this.rootView = rootView;
    this.sortDivider = sortDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgKeylineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_keyline_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgKeylineViewBinding bind(@NonNull View rootView) {
    int id = R.id.sort_divider;
    // The field is typed as View, so a view of any class under sort_divider passes; only its
    // absence throws.
    View sortDivider = rootView.findViewById(id);
    if (sortDivider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgKeylineViewBinding(rootView, sortDivider);
  }
}

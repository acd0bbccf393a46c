/*
 * Binds a merge-style toolbar layout whose only required child is the GalroTroTextView title.
 * inflate attaches the layout's views to a non-null parent and then binds that parent, so getRoot
 * returns the parent and the title is found among its descendants.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgBrandToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textToolbarTitle;

  private SgBrandToolbarBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textToolbarTitle) {
    this.rootView = rootView;
    this.textToolbarTitle = textToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the inflate root attaches the new views to it, which is why bind is given
    // parent here.
    inflater.inflate(R.layout.sg_brand_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.text_toolbar_title;
    GalroTroTextView textToolbarTitle = rootView.findViewById(id);
    if (textToolbarTitle == null) {
      // A missing title throws a NullPointerException carrying the id's resource name, so callers
      // never receive a binding whose title is null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgBrandToolbarBinding(rootView, textToolbarTitle);
  }
}

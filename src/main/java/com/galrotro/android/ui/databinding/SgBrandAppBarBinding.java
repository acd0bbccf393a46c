/*
 * Binds a merge-style app bar layout whose only required child is a BrandToolbar. inflate adds the
 * layout's views directly to the given parent and then binds that parent, so getRoot returns the
 * parent rather than a newly created view.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.BrandToolbar;

import java.util.Objects;

public final class SgBrandAppBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrandToolbar toolbar;

  private SgBrandAppBarBinding(@NonNull View rootView, @NonNull BrandToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_brand_app_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandAppBarBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    BrandToolbar toolbar = rootView.findViewById(id);
    // A missing toolbar throws instead of producing a binding with a null field, and the message
    // carries the id's resource name.
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgBrandAppBarBinding(rootView, toolbar);
  }
}

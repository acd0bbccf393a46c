/*
 * Binds an error message layout inflated into a supplied parent, exposing the GalroTroTextView
 * with id error_layout. inflate attaches the views to the parent and binds the parent, so getRoot
 * returns that parent rather than the text view.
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

public final class SgEpoxyErrorMessageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView errorLayout;

  private SgEpoxyErrorMessageViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView errorLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgEpoxyErrorMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent", before the inflater
    // runs.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_epoxy_error_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgEpoxyErrorMessageViewBinding bind(@NonNull View rootView) {
    int id = R.id.error_layout;
    // findViewById searches the parent and all of its descendants, not only the views that were
    // just inflated.
    GalroTroTextView errorLayout = rootView.findViewById(id);
    if (errorLayout == null) {
      // The message carries the resource name of error_layout so the failing layout can be
      // identified.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgEpoxyErrorMessageViewBinding(rootView, errorLayout);
  }
}

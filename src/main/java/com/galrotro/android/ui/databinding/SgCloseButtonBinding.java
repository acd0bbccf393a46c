/*
 * Binds a close button layout whose only required child is the ImageView with id x_button. inflate
 * attaches the layout to a non-null parent and binds that parent, so getRoot returns the parent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

import java.util.Objects;

public final class SgCloseButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView xButton;

  private SgCloseButtonBinding(@NonNull View rootView, @NonNull ImageView xButton) {
    this.rootView = rootView;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_close_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgCloseButtonBinding bind(@NonNull View rootView) {
    int id = R.id.x_button;
    ImageView xButton = rootView.findViewById(id);
    // A missing x_button throws a NullPointerException naming the id, so callers never see a
    // binding with a null button.
    if (xButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgCloseButtonBinding(rootView, xButton);
  }
}

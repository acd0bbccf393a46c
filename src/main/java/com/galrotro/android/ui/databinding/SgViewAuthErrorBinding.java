/*
 * Binds a layout whose root is itself the error text view, so root and error are one
 * GalroTroTextView. bind requires a non-null view and casts it. There is no child lookup, so no
 * missing-id message can occur.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewAuthErrorBinding implements ViewBinding {
  @NonNull
  private final GalroTroTextView rootView;

  /**
   * Same instance as rootView, exposed under its own field name for callers.
   */
  @NonNull
  public final GalroTroTextView error;

  private SgViewAuthErrorBinding(@NonNull GalroTroTextView rootView,
      @NonNull GalroTroTextView error) {
    this.rootView = rootView;
    this.error = error;
  }

  @Override
  @NonNull
  public GalroTroTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewAuthErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only. attachToParent true needs a non-null parent
   * because attaching is done by addView.
   */
  @NonNull
  public static SgViewAuthErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_view_auth_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewAuthErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a GalroTroTextView.
    GalroTroTextView error = (GalroTroTextView) rootView;
    return new SgViewAuthErrorBinding((GalroTroTextView) rootView, error);
  }
}

/*
 * Binds a layout made of a single GalroTroButton root. Inflation passes the inflated view to bind.
 * bind rejects null with a NullPointerException naming rootView, then casts the view to the button
 * type.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgViewButtonBlueBinding implements ViewBinding {
  @NonNull
  private final GalroTroButton rootView;

  /**
   * Keeps only the root, since the layout has no child views to reference.
   */
  private SgViewButtonBlueBinding(@NonNull GalroTroButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalroTroButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewButtonBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters only. With attachToParent true the view is added
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static SgViewButtonBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_view_button_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewButtonBlueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a GalroTroButton.
    return new SgViewButtonBlueBinding((GalroTroButton) rootView);
  }
}

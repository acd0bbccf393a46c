/*
 * Binds the flat-button layout, a single GalroTroButton root with no children. bind rejects null
 * explicitly before casting, since casting null would succeed and store a null root.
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

public final class SgViewButtonFlatBinding implements ViewBinding {
  @NonNull
  private final GalroTroButton rootView;

  private SgViewButtonFlatBinding(@NonNull GalroTroButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalroTroButton getRoot() {
    return rootView;
  }

  /**
   * This form inflates a detached view with no parent, so the view gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static SgViewButtonFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from addView. Otherwise the parent only guides
   * layout parameters.
   */
  @NonNull
  public static SgViewButtonFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_view_button_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewButtonFlatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a GalroTroButton.
    return new SgViewButtonFlatBinding((GalroTroButton) rootView);
  }
}

/*
 * Binds the green-button layout, exposing only its GalroTroButton root through getRoot. Each
 * inflate path ends in bind. bind throws a NullPointerException naming rootView for null input and
 * otherwise casts the view to GalroTroButton.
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

public final class SgViewButtonGreenBinding implements ViewBinding {
  @NonNull
  private final GalroTroButton rootView;

  private SgViewButtonGreenBinding(@NonNull GalroTroButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalroTroButton getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no container supplies layout parameters for the inflated button.
   */
  @NonNull
  public static SgViewButtonGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching, so the parent only provides layout parameters. addView
   * then attaches it when requested, which needs a non-null parent.
   */
  @NonNull
  public static SgViewButtonGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_view_button_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewButtonGreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GalroTroButton throws ClassCastException here.
    return new SgViewButtonGreenBinding((GalroTroButton) rootView);
  }
}

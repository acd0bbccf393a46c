/*
 * Wraps the delete-primary button layout, whose root is its only view and is cast to
 * GalroTroButton. Both inflate overloads reach bind, which checks for null before the cast. A null
 * root therefore fails at once instead of producing a binding that holds null.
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

public final class SgViewButtonDeletePrimaryBinding implements ViewBinding {
  @NonNull
  private final GalroTroButton rootView;

  private SgViewButtonDeletePrimaryBinding(@NonNull GalroTroButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalroTroButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewButtonDeletePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets the inflater build layout parameters from it without attaching.
   * Attaching is a separate addView call, so parent must exist when attachToParent is true.
   */
  @NonNull
  public static SgViewButtonDeletePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_view_button_delete_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewButtonDeletePrimaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than GalroTroButton fails here with ClassCastException.
    return new SgViewButtonDeletePrimaryBinding((GalroTroButton) rootView);
  }
}

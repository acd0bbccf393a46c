/*
 * Binds a spinner drop-down item layout whose root is itself the GalroTroTextView. Because of
 * this, textItem and getRoot return the same object. Both inflate overloads end in bind, which
 * performs no id lookup.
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

public final class SgItemSpinnerDropDownBinding implements ViewBinding {
  @NonNull
  private final GalroTroTextView rootView;

  @NonNull
  public final GalroTroTextView textItem;

  private SgItemSpinnerDropDownBinding(@NonNull GalroTroTextView rootView,
      @NonNull GalroTroTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public GalroTroTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgItemSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgItemSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sg_item_spinner_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgItemSpinnerDropDownBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null fields, so this explicit check is what makes a
    // null root fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a GalroTroTextView or this cast throws ClassCastException.
    GalroTroTextView textItem = (GalroTroTextView) rootView;
    // Root and textItem are the same reference, so changes made through either one affect the
    // single view.
    return new SgItemSpinnerDropDownBinding((GalroTroTextView) rootView, textItem);
  }
}

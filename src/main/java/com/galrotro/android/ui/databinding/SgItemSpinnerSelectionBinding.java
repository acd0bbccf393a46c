/*
 * Binds a spinner selection layout: a LinearLayout root holding a drop-down ImageView and a
 * GalroTroTextView item. Both inflate overloads end in bind, which requires both children before
 * it casts the root.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgItemSpinnerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final GalroTroTextView textItem;

  private SgItemSpinnerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDropDown, @NonNull GalroTroTextView textItem) {
    this.rootView = rootView;
    this.imageDropDown = imageDropDown;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added manually. attachToParent set to true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sg_item_spinner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // image_drop_down is searched first, then text_item. If only text_item is missing, id ends as
    // R.id.text_item and that name appears in the message.
    missingId: {
      id = R.id.image_drop_down;
      ImageView imageDropDown = rootView.findViewById(id);
      if (imageDropDown == null) {
        break missingId;
      }

      id = R.id.text_item;
      GalroTroTextView textItem = rootView.findViewById(id);
      if (textItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SgItemSpinnerSelectionBinding((LinearLayout) rootView, imageDropDown, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

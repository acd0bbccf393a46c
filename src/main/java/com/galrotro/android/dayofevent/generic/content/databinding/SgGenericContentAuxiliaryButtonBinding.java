/*
 * Binds the two buttons of the auxiliary button layout. inflate adds the layout to the given
 * parent and calls bind on that parent, so getRoot returns the parent itself. bind finds button1
 * and then button2 by ID, and throws a NullPointerException naming the first one that is missing.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

import java.util.Objects;

public final class SgGenericContentAuxiliaryButtonBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroButton button1;

  public final GalroTroButton button2;

  private SgGenericContentAuxiliaryButtonBinding(@NonNull View rootView,
      @NonNull GalroTroButton button1, @NonNull GalroTroButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentAuxiliaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because bind needs a non-null tree to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_auxiliary_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentAuxiliaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // When a null check breaks out, id still holds the ID of the failed lookup, so the message
    // names that button. If both are missing, only button1 is reported.
    missingId: {
      id = R.id.button1;
      GalroTroButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      GalroTroButton button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      return new SgGenericContentAuxiliaryButtonBinding(rootView, button1, button2);
    }
    // Runs only after a break. It converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

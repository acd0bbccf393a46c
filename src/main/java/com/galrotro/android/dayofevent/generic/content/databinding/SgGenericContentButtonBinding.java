/*
 * Binds the single button of the generic content button layout. inflate adds the layout to the
 * given parent, then hands that parent to bind. The parent is therefore the root that getRoot
 * returns, and the button is looked up anywhere in its tree.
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

public final class SgGenericContentButtonBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroButton button;

  private SgGenericContentButtonBinding(@NonNull View rootView, @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" instead of inflating into nothing.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentButtonBinding bind(@NonNull View rootView) {
    // With one view to find, a plain if replaces the labeled block the multi-view bindings use.
    int id = R.id.button;
    GalroTroButton button = rootView.findViewById(id);
    if (button == null) {
      // Computed only on failure; it turns the numeric ID into its package:type/entry name for the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgGenericContentButtonBinding(rootView, button);
  }
}

/*
 * Gives typed access to the GalroTroButton in the sg_support_contact_method_item_view layout.
 * inflate adds the layout's views straight into parent and binds parent as the root. bind finds
 * the button by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

import java.util.Objects;

public final class SgSupportContactMethodItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroButton buttonAction;

  private SgSupportContactMethodItemViewBinding(@NonNull View rootView,
      @NonNull GalroTroButton buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSupportContactMethodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the views to it, so parent, not the
    // returned view, becomes the binding's root.
    inflater.inflate(R.layout.sg_support_contact_method_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgSupportContactMethodItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_action;
      // A view of another class under button_action fails with ClassCastException at this
      // assignment.
      GalroTroButton buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      return new SgSupportContactMethodItemViewBinding(rootView, buttonAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

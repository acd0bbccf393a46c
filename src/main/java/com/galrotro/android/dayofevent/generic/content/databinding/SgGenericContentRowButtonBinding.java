/*
 * Gives typed access to the chevron image and the text view of the row-button layout. inflate
 * attaches that layout to a required parent and then binds against the parent, so getRoot returns
 * the parent. bind fails on the first child it cannot find.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgGenericContentRowButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final GalroTroTextView text;

  private SgGenericContentRowButtonBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and the views are then searched
    // from it. A null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_row_button, parent);
    // The binding is built on the parent, so the two views are found anywhere beneath it.
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentRowButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // A missing view breaks out of this labeled block with id still set to that view's id. Only
    // when both lookups succeed does the method return.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.text;
      GalroTroTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new SgGenericContentRowButtonBinding(rootView, chevron, text);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

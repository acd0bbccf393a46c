/*
 * Binds the single text view of the generic content label layout. inflate attaches the layout to a
 * parent and binds from that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming text_value if that view is absent.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgGenericContentLabelBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroTextView textValue;

  private SgGenericContentLabelBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation.
    Objects.requireNonNull(parent, "parent");
    // Attaching the layout to parent is what lets bind(parent) reach text_value. The search covers
    // the whole parent, including earlier children that may share this ID.
    inflater.inflate(R.layout.sg_generic_content_label, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLabelBinding bind(@NonNull View rootView) {
    int id = R.id.text_value;
    GalroTroTextView textValue = rootView.findViewById(id);
    if (textValue == null) {
      // Resolves the failed ID to its package:type/entry name so the message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgGenericContentLabelBinding(rootView, textValue);
  }
}

/*
 * Binds the label and value text views of the total line item layout. inflate attaches the layout
 * to a parent and binds from that parent, which then serves as the root. bind requires text_label
 * and then text_value, and throws a NullPointerException naming the first ID not found.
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

public final class SgGenericContentLineItemTotalBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroTextView textLabel;

  public final GalroTroTextView textValue;

  private SgGenericContentLineItemTotalBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentLineItemTotalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent lets bind(parent) find the views. It also means other children of parent
    // that carry the same text_label or text_value IDs are part of the search.
    inflater.inflate(R.layout.sg_generic_content_line_item_total, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLineItemTotalBinding bind(@NonNull View rootView) {
    int id;
    // Each null check leaves this block with id set to the ID that failed. The throw below
    // therefore reports exactly one missing view, the first in lookup order.
    missingId: {
      id = R.id.text_label;
      GalroTroTextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_value;
      GalroTroTextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      return new SgGenericContentLineItemTotalBinding(rootView, textLabel, textValue);
    }
    // Converts the failed ID to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

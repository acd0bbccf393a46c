/*
 * Binds the label and value text views of the normal line item layout. inflate attaches the layout
 * to the given parent and calls bind on that parent, so the parent is the root. bind requires
 * text_label and text_value in that order, and throws a NullPointerException naming the first ID
 * it cannot find.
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

public final class SgGenericContentLineItemNormalBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroTextView textLabel;

  public final GalroTroTextView textValue;

  private SgGenericContentLineItemNormalBinding(@NonNull View rootView,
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
  public static SgGenericContentLineItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" instead of inflating with no parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_line_item_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLineItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means that after a break it names the lookup that failed.
    // With both views missing, only text_label is reported, because it is checked first.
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

      return new SgGenericContentLineItemNormalBinding(rootView, textLabel, textValue);
    }
    // Runs only after a break; it resolves the ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

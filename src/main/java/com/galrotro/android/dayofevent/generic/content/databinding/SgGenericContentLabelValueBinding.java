/*
 * Binds the label and value text views of the generic content label-value layout. inflate attaches
 * the layout to a parent and binds from that parent, which becomes the root. bind looks up
 * text_label and then text_value, and builds the binding only if both are found; otherwise a
 * NullPointerException names the first one missing.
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

public final class SgGenericContentLabelValueBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroTextView textLabel;

  public final GalroTroTextView textValue;

  private SgGenericContentLabelValueBinding(@NonNull View rootView,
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
  public static SgGenericContentLabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, since bind needs it as the tree to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_label_value, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentLabelValueBinding bind(@NonNull View rootView) {
    int id;
    // A null check breaks out of this block with id still holding the failed ID. For example, a
    // tree with text_label but no text_value skips the constructor and reports text_value.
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

      return new SgGenericContentLabelValueBinding(rootView, textLabel, textValue);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single text view of the generic content headline layout. inflate attaches the layout
 * to a parent and then binds from that parent, which becomes the root. bind throws a
 * NullPointerException naming text_value when that ID is not in the tree.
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

public final class SgGenericContentHeadlineBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroTextView textValue;

  private SgGenericContentHeadlineBinding(@NonNull View rootView,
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
  public static SgGenericContentHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the lookup in bind has to start from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_headline, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentHeadlineBinding bind(@NonNull View rootView) {
    // text_value is the same ID that the label and paragraph bindings in this package look up.
    // Inflating several of these layouts into one parent leaves several matching views, and
    // findViewById returns only one of them.
    int id = R.id.text_value;
    GalroTroTextView textValue = rootView.findViewById(id);
    if (textValue == null) {
      // Converts the ID to its package:type/entry name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgGenericContentHeadlineBinding(rootView, textValue);
  }
}

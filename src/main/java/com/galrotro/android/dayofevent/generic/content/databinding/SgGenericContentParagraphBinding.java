/*
 * Binds the single text view of the generic content paragraph layout. inflate attaches the layout
 * to the given parent and binds from that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming text_value when that view is not in the tree.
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

public final class SgGenericContentParagraphBinding implements ViewBinding {
  private final View rootView;

  public final GalroTroTextView textValue;

  private SgGenericContentParagraphBinding(@NonNull View rootView,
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
  public static SgGenericContentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the lookup in bind starts from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_paragraph, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentParagraphBinding bind(@NonNull View rootView) {
    // The same text_value ID is used by the headline and label bindings in this package. The
    // lookup accepts whichever matching view findViewById returns from the parent's tree.
    int id = R.id.text_value;
    GalroTroTextView textValue = rootView.findViewById(id);
    if (textValue == null) {
      // Only on failure: resolves the ID to its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgGenericContentParagraphBinding(rootView, textValue);
  }
}

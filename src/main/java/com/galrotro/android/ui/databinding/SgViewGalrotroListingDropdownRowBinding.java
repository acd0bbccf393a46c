/*
 * Binds the inner constraint layout, text and toggle image of one dropdown row layout to typed
 * fields. inflate attaches the row's views to the given parent and then binds that parent, so
 * getRoot returns the parent rather than a separate row view. bind can also be used on any view
 * that already contains the three ids. Lookups run in field order, and the first missing view
 * stops the lookups with an exception.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link R.layout#sg_view_galrotro_listing_dropdown_row}.
 * <p>
 * This is intended as a convenience for accessing views within a layout resource from code.
 */
public final class SgViewGalrotroListingDropdownRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ForegroundConstraintLayout innerConstraint;

  @NonNull
  public final GalroTroTextView text;

  @NonNull
  public final ImageView toggle;

  private SgViewGalrotroListingDropdownRowBinding(@NonNull View rootView,
      @NonNull ForegroundConstraintLayout innerConstraint, @NonNull GalroTroTextView text,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.innerConstraint = innerConstraint;
    this.text = text;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this is the parent that was passed in.
    return rootView;
  }

  @NonNull
  public static SgViewGalrotroListingDropdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_view_galrotro_listing_dropdown_row, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewGalrotroListingDropdownRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run inner_constraint, then text, then toggle; if both text and toggle are missing,
    // only text is reported, because the first null breaks out.
    missingId: {
      id = R.id.inner_constraint;
      ForegroundConstraintLayout innerConstraint = (ForegroundConstraintLayout) rootView.findViewById(id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.text;
      GalroTroTextView text = (GalroTroTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = (ImageView) rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      return new SgViewGalrotroListingDropdownRowBinding(rootView, innerConstraint, text, toggle);
    }
    // getResourceName gives the full name of the id that failed, in the form package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

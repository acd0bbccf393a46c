/*
 * Binds the chevron image and sort-by text of the listing dropdown layout to typed fields. inflate
 * adds the layout's views straight into the given parent, then hands that parent to bind, which
 * finds each child by id and builds the binding. bind can also be called alone on a view that
 * already holds those children. A binding either has every field non-null or is never created,
 * because bind throws on the first missing view.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link R.layout#sg_view_galrotro_listing_dropdown}.
 * <p>
 * This is intended as a convenience for accessing views within a layout resource from code.
 */
public final class SgViewGalrotroListingDropdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final GalroTroTextView sortByText;

  private SgViewGalrotroListingDropdownBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull GalroTroTextView sortByText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.sortByText = sortByText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewGalrotroListingDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent becomes the root, so a null parent is rejected
    // before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_view_galrotro_listing_dropdown, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewGalrotroListingDropdownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this block with id still naming that view; the
    // return inside runs only when every lookup succeeds.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = (ImageView) rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      GalroTroTextView sortByText = (GalroTroTextView) rootView.findViewById(id);
      if (sortByText == null) {
        break missingId;
      }

      return new SgViewGalrotroListingDropdownBinding(rootView, chevron, sortByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two text views and the SgDummyTextView of the
 * sg_contact_support_option_item_view layout. inflate places the layout's views straight into the
 * given parent and binds that parent, so the parent is the root. bind can also be called on its
 * own to wrap a view that already holds these children. A missing child makes bind throw a
 * NullPointerException naming its ID.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.R;
import com.galrotro.android.ui.view.SgDummyTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgContactSupportOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textPrimary;

  @NonNull
  public final GalroTroTextView textSecondary;

  @NonNull
  public final SgDummyTextView viewDummy;

  private SgContactSupportOptionItemViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textPrimary, @NonNull GalroTroTextView textSecondary,
      @NonNull SgDummyTextView viewDummy) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.viewDummy = viewDummy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind receives parent and not the return value.
    inflater.inflate(R.layout.sg_contact_support_option_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgContactSupportOptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_primary;
      // findViewById infers the target type here, so a view of another class under this ID fails
      // with ClassCastException at the assignment.
      GalroTroTextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      GalroTroTextView textSecondary = rootView.findViewById(id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.view_dummy;
      SgDummyTextView viewDummy = rootView.findViewById(id);
      if (viewDummy == null) {
        break missingId;
      }

      return new SgContactSupportOptionItemViewBinding(rootView, textPrimary, textSecondary, viewDummy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

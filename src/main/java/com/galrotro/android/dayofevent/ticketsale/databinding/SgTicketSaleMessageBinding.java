/*
 * Binds sg_ticket_sale_message: a LinearLayout root under which bind finds a header layout, a
 * header title, a header arrow, a description frame and a description text view.
 * SgTicketSaleFragmentBinding creates it through bind with the view it finds under
 * R.id.header_message, and it can also be inflated alone with either inflate overload. bind needs
 * all five child IDs, and the first absent one stops it with a NullPointerException.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout descriptionLayout;

  /**
   * This is a plain ImageView cast, so any ImageView subclass in the layout also passes.
   */
  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final GalroTroTextView headerDescription;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final GalroTroTextView headerTitle;

  private SgTicketSaleMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout descriptionLayout, @NonNull ImageView headerArrow,
      @NonNull GalroTroTextView headerDescription, @NonNull LinearLayout headerLayout,
      @NonNull GalroTroTextView headerTitle) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.headerArrow = headerArrow;
    this.headerDescription = headerDescription;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_ticket_sale_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.description_layout;
      // When called from SgTicketSaleFragmentBinding.bind, a failure in any of these five lookups
      // stops the whole fragment binding.
      FrameLayout descriptionLayout = (FrameLayout) rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      ImageView headerArrow = (ImageView) rootView.findViewById(id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.header_description;
      GalroTroTextView headerDescription = (GalroTroTextView) rootView.findViewById(id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      GalroTroTextView headerTitle = (GalroTroTextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is detected only after all
      // five children are found.
      return new SgTicketSaleMessageBinding((LinearLayout) rootView, descriptionLayout, headerArrow,
          headerDescription, headerLayout, headerTitle);
    }
    // Example: if header_title is absent, id still holds R.id.header_title from the last
    // assignment, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the sg_ticket_sale_edit_listing_bottom_sheet layout: two
 * buttons, a loading progress bar, a title and a subtitle under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds each child by ID and builds the binding only once
 * every view is present. The root is held twice, privately for getRoot and publicly as
 * galrotroBottomsheet. If a view is absent, bind throws a NullPointerException that names the
 * first missing ID.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleEditListingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroButton listTickets;

  @NonNull
  public final GalroTroButton otherPartners;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressListing;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * an ID. A root that is not a ConstraintLayout therefore throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout galrotroBottomsheet;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  private SgTicketSaleEditListingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroButton listTickets, @NonNull GalroTroButton otherPartners,
      @NonNull GalroTroContentLoadingProgressBar progressListing,
      @NonNull ConstraintLayout galrotroBottomsheet, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.listTickets = listTickets;
    this.otherPartners = otherPartners;
    this.progressListing = progressListing;
    this.galrotroBottomsheet = galrotroBottomsheet;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies LayoutParams for
    // the root, and the addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.sg_ticket_sale_edit_listing_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the ID that failed.
    // Example: if list_tickets is found but other_partners is not, id equals R.id.other_partners
    // when the block exits.
    missingId: {
      id = R.id.list_tickets;
      GalroTroButton listTickets = (GalroTroButton) rootView.findViewById(id);
      if (listTickets == null) {
        break missingId;
      }

      id = R.id.other_partners;
      GalroTroButton otherPartners = (GalroTroButton) rootView.findViewById(id);
      if (otherPartners == null) {
        break missingId;
      }

      id = R.id.progress_listing;
      GalroTroContentLoadingProgressBar progressListing = (GalroTroContentLoadingProgressBar) rootView.findViewById(id);
      if (progressListing == null) {
        break missingId;
      }

      // This cast needs no null check because it takes the root directly. It runs after the
      // progress bar check, so a wrong root type surfaces here only once the first three views are
      // found.
      ConstraintLayout galrotroBottomsheet = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      GalroTroTextView subtitle = (GalroTroTextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = (GalroTroTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SgTicketSaleEditListingBottomSheetBinding((ConstraintLayout) rootView, listTickets,
          otherPartners, progressListing, galrotroBottomsheet, subtitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. In the example above,
    // the message therefore ends in id/other_partners.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

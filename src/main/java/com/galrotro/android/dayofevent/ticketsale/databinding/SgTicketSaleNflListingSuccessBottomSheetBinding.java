/*
 * Gives typed access to the views of the NFL listing success bottom sheet: a button, an image and
 * three text views. Both inflate overloads build the view tree and pass its root to bind; bind can
 * also be called directly on a view inflated elsewhere. bind looks up each required child by ID
 * and builds the holder through the private constructor. The root ConstraintLayout is held twice:
 * privately for getRoot and publicly as galrotroBottomsheet.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleNflListingSuccessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroButton continueButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout galrotroBottomsheet;

  @NonNull
  public final GalroTroTextView subtitleLine1;

  @NonNull
  public final GalroTroTextView subtitleLine2;

  @NonNull
  public final GalroTroTextView title;

  private SgTicketSaleNflListingSuccessBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroButton continueButton, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout galrotroBottomsheet, @NonNull GalroTroTextView subtitleLine1,
      @NonNull GalroTroTextView subtitleLine2, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.image = image;
    this.galrotroBottomsheet = galrotroBottomsheet;
    this.subtitleLine1 = subtitleLine1;
    this.subtitleLine2 = subtitleLine2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because true would make inflate return the parent
    // rather than the layout root that bind needs; the parent still supplies layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sg_ticket_sale_nfl_listing_success_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing child. For example, if continue_button is absent, that ID is reported and no later
    // view is checked.
    missingId: {
      id = R.id.continue_button;
      GalroTroButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root needs no lookup, but a root that is not a ConstraintLayout throws
      // ClassCastException here, only after continue_button and image were found.
      ConstraintLayout galrotroBottomsheet = (ConstraintLayout) rootView;

      id = R.id.subtitle_line_1;
      GalroTroTextView subtitleLine1 = rootView.findViewById(id);
      if (subtitleLine1 == null) {
        break missingId;
      }

      id = R.id.subtitle_line_2;
      GalroTroTextView subtitleLine2 = rootView.findViewById(id);
      if (subtitleLine2 == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SgTicketSaleNflListingSuccessBottomSheetBinding((ConstraintLayout) rootView,
          continueButton, image, galrotroBottomsheet, subtitleLine1, subtitleLine2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of sg_ticket_sale_list_on_galrotro_bottom_sheet: a negative
 * button, a positive ProgressButton, an image, a title and a subtitle under a CoordinatorLayout
 * root. Both inflate overloads end in bind, which checks each ID in the order the fields are
 * declared. The binding is built only when every view is present, and otherwise bind throws a
 * NullPointerException naming the missing resource.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds typed references for sg_ticket_sale_list_on_galrotro_bottom_sheet. The root
 * CoordinatorLayout is also exposed as listOnGalrotroBottomSheet.
 */
public final class SgTicketSaleListOnGalrotroBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton buttonNegative;

  @NonNull
  public final ProgressButton buttonPositive;

  /**
   * bind casts the view under R.id.image to AppCompatImageView, so the layout must declare that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CoordinatorLayout listOnGalrotroBottomSheet;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  private SgTicketSaleListOnGalrotroBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroButton buttonNegative, @NonNull ProgressButton buttonPositive,
      @NonNull AppCompatImageView image, @NonNull CoordinatorLayout listOnGalrotroBottomSheet,
      @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.image = image;
    this.listOnGalrotroBottomSheet = listOnGalrotroBottomSheet;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is requested, it happens through the
    // addView call below, before bind runs.
    View root = inflater.inflate(R.layout.sg_ticket_sale_list_on_galrotro_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.button_negative;
      // Assigning id first keeps it pointing at button_negative if this lookup returns null.
      GalroTroButton buttonNegative = (GalroTroButton) rootView.findViewById(id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      // The positive button is a ProgressButton while the negative one is a GalroTroButton.
      // Swapping their types in the layout breaks these casts.
      ProgressButton buttonPositive = (ProgressButton) rootView.findViewById(id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This is taken from the root, not by ID, so no null check is needed. A root of another
      // class throws ClassCastException here, after the image check has passed.
      CoordinatorLayout listOnGalrotroBottomSheet = (CoordinatorLayout) rootView;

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

      // listOnGalrotroBottomSheet and getRoot() refer to the same object.
      return new SgTicketSaleListOnGalrotroBottomSheetBinding((CoordinatorLayout) rootView,
          buttonNegative, buttonPositive, image, listOnGalrotroBottomSheet, subtitle, title);
    }
    // Example: if every view is present except title, id is R.id.title and the message ends with
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

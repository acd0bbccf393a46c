/*
 * Gives typed access to the quantity and seat selection section. It holds a loading frame, two
 * LinearLayouts, two MaterialSpinners and two label text views inside an ErrorTextLayout root.
 * Each inflate overload builds the tree and passes the root to bind. bind resolves the seven
 * children by ID in a fixed order, casts the root, and builds the holder through the private
 * constructor. The root is returned by getRoot and also published as seatSelection. A missing
 * child stops binding with a NullPointerException naming that ID, so a holder never carries a null
 * view.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.view.MaterialSpinner;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleQuantitySeatSelectionBinding implements ViewBinding {
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout loadingQuantitySeatSelection;

  @NonNull
  public final LinearLayout quantitySelectionLayout;

  @NonNull
  public final MaterialSpinner quantitySpinner;

  @NonNull
  public final ErrorTextLayout seatSelection;

  @NonNull
  public final LinearLayout seatsLayout;

  @NonNull
  public final MaterialSpinner seatsSpinner;

  @NonNull
  public final GalroTroTextView textLabelQuantity;

  @NonNull
  public final GalroTroTextView textLabelSeats;

  private SgTicketSaleQuantitySeatSelectionBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ContentLoadingFrameLayout loadingQuantitySeatSelection,
      @NonNull LinearLayout quantitySelectionLayout, @NonNull MaterialSpinner quantitySpinner,
      @NonNull ErrorTextLayout seatSelection, @NonNull LinearLayout seatsLayout,
      @NonNull MaterialSpinner seatsSpinner, @NonNull GalroTroTextView textLabelQuantity,
      @NonNull GalroTroTextView textLabelSeats) {
    this.rootView = rootView;
    this.loadingQuantitySeatSelection = loadingQuantitySeatSelection;
    this.quantitySelectionLayout = quantitySelectionLayout;
    this.quantitySpinner = quantitySpinner;
    this.seatSelection = seatSelection;
    this.seatsLayout = seatsLayout;
    this.seatsSpinner = seatsSpinner;
    this.textLabelQuantity = textLabelQuantity;
    this.textLabelSeats = textLabelSeats;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleQuantitySeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleQuantitySeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of parent; addView then
    // attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_ticket_sale_quantity_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleQuantitySeatSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and each sets id first. The first null result jumps to the throw
      // below, so at most one missing ID is reported even when several are absent.
      id = R.id.loading_quantity_seat_selection;
      ContentLoadingFrameLayout loadingQuantitySeatSelection = rootView.findViewById(id);
      if (loadingQuantitySeatSelection == null) {
        break missingId;
      }

      id = R.id.quantity_selection_layout;
      LinearLayout quantitySelectionLayout = rootView.findViewById(id);
      if (quantitySelectionLayout == null) {
        break missingId;
      }

      id = R.id.quantity_spinner;
      MaterialSpinner quantitySpinner = rootView.findViewById(id);
      if (quantitySpinner == null) {
        break missingId;
      }

      // The root is cast, not searched. If it is not an ErrorTextLayout, a ClassCastException is
      // thrown here, after the first three lookups have passed and before the seat views are
      // checked.
      ErrorTextLayout seatSelection = (ErrorTextLayout) rootView;

      id = R.id.seats_layout;
      LinearLayout seatsLayout = rootView.findViewById(id);
      if (seatsLayout == null) {
        break missingId;
      }

      id = R.id.seats_spinner;
      MaterialSpinner seatsSpinner = rootView.findViewById(id);
      if (seatsSpinner == null) {
        break missingId;
      }

      id = R.id.text_label_quantity;
      GalroTroTextView textLabelQuantity = rootView.findViewById(id);
      if (textLabelQuantity == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, every field passed to the constructor is non-null,
      // which the NonNull fields rely on.
      id = R.id.text_label_seats;
      GalroTroTextView textLabelSeats = rootView.findViewById(id);
      if (textLabelSeats == null) {
        break missingId;
      }

      return new SgTicketSaleQuantitySeatSelectionBinding((ErrorTextLayout) rootView,
          loadingQuantitySeatSelection, quantitySelectionLayout, quantitySpinner, seatSelection,
          seatsLayout, seatsSpinner, textLabelQuantity, textLabelSeats);
    }
    // getResourceName maps the stored ID back to its resource name, such as one ending in
    // seats_spinner when that spinner is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

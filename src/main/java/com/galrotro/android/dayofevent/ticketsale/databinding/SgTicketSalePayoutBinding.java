/*
 * Gives typed access to the payout row: an image, a ConstraintLayout and two text views inside an
 * ErrorTextLayout root. Both inflate overloads hand the inflated root to bind, which finds each
 * child by ID in a fixed order and throws on the first missing one. The root is stored twice, as
 * the private value of getRoot and as the public payout field.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePayoutBinding implements ViewBinding {
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imagePayoutMethod;

  @NonNull
  public final ConstraintLayout layoutPayoutMethod;

  @NonNull
  public final ErrorTextLayout payout;

  @NonNull
  public final GalroTroTextView textLabelPayout;

  @NonNull
  public final GalroTroTextView textPayoutMethod;

  private SgTicketSalePayoutBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imagePayoutMethod, @NonNull ConstraintLayout layoutPayoutMethod,
      @NonNull ErrorTextLayout payout, @NonNull GalroTroTextView textLabelPayout,
      @NonNull GalroTroTextView textPayoutMethod) {
    this.rootView = rootView;
    this.imagePayoutMethod = imagePayoutMethod;
    this.layoutPayoutMethod = layoutPayoutMethod;
    this.payout = payout;
    this.textLabelPayout = textLabelPayout;
    this.textPayoutMethod = textPayoutMethod;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent; attachment, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_ticket_sale_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_payout_method;
      ImageView imagePayoutMethod = rootView.findViewById(id);
      if (imagePayoutMethod == null) {
        break missingId;
      }

      id = R.id.layout_payout_method;
      ConstraintLayout layoutPayoutMethod = rootView.findViewById(id);
      if (layoutPayoutMethod == null) {
        break missingId;
      }

      // payout is the root itself, cast rather than looked up. A root of another type fails with
      // ClassCastException once both earlier lookups have succeeded.
      ErrorTextLayout payout = (ErrorTextLayout) rootView;

      id = R.id.text_label_payout;
      GalroTroTextView textLabelPayout = rootView.findViewById(id);
      if (textLabelPayout == null) {
        break missingId;
      }

      id = R.id.text_payout_method;
      GalroTroTextView textPayoutMethod = rootView.findViewById(id);
      if (textPayoutMethod == null) {
        break missingId;
      }

      return new SgTicketSalePayoutBinding((ErrorTextLayout) rootView, imagePayoutMethod,
          layoutPayoutMethod, payout, textLabelPayout, textPayoutMethod);
    }
    // Reached only by a break, so id holds the ID of the first missing view; for example, if
    // text_label_payout is absent the message names it and text_payout_method is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

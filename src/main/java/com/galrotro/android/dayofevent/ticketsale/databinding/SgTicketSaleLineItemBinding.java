/*
 * Wraps sg_ticket_sale_line_item: a LinearLayout root holding a label text view and a price text
 * view. Both inflate overloads go through bind, which requires both children and otherwise throws
 * a NullPointerException naming the absent ID.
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
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textPrice;

  private SgTicketSaleLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textPrice) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_ticket_sale_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleLineItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.text_label;
      // The view is cast to GalroTroTextView. If the layout declares an unrelated class under
      // text_label, the cast throws ClassCastException instead of reaching the null check.
      GalroTroTextView textLabel = (GalroTroTextView) rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_price;
      GalroTroTextView textPrice = (GalroTroTextView) rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout is
      // detected only once both children are found.
      return new SgTicketSaleLineItemBinding((LinearLayout) rootView, textLabel, textPrice);
    }
    // This point is reached with id equal to R.id.text_label when the first lookup fails. If the
    // label exists but the price view does not, id is R.id.text_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

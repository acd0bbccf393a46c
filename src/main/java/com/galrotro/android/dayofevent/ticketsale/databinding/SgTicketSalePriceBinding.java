/*
 * Gives typed access to the price input section: an edit text, its input layout and a text view
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which checks
 * each required child by ID before constructing the holder. The root is exposed both by getRoot
 * and as the public price field.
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
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroEditText editPrice;

  @NonNull
  public final GalroTroTextInputLayout layoutEditPrice;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final GalroTroTextView textUseRecommended;

  private SgTicketSalePriceBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroEditText editPrice, @NonNull GalroTroTextInputLayout layoutEditPrice,
      @NonNull LinearLayout price, @NonNull GalroTroTextView textUseRecommended) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.layoutEditPrice = layoutEditPrice;
    this.price = price;
    this.textUseRecommended = textUseRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_ticket_sale_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_price;
      GalroTroEditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.layout_edit_price;
      GalroTroTextInputLayout layoutEditPrice = rootView.findViewById(id);
      if (layoutEditPrice == null) {
        break missingId;
      }

      // Cast instead of lookup because price is the root; findViewById would also match the root,
      // but the cast needs no ID check.
      LinearLayout price = (LinearLayout) rootView;

      id = R.id.text_use_recommended;
      GalroTroTextView textUseRecommended = rootView.findViewById(id);
      if (textUseRecommended == null) {
        break missingId;
      }

      return new SgTicketSalePriceBinding((LinearLayout) rootView, editPrice, layoutEditPrice,
          price, textUseRecommended);
    }
    // id still holds the ID that failed. For example, a layout lacking layout_edit_price reports
    // that ID even though edit_price was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds sg_ticket_sale_line_items: a FrameLayout root holding a ContentLoadingFrameLayout, a
 * divider view and an EpoxyRecyclerView. The root is exposed both through getRoot and as
 * lineItems. SgTicketSaleFragmentBinding reaches this class by passing it the view found under
 * R.id.line_items, and it can also be inflated alone.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;

public final class SgTicketSaleLineItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout layoutProgress;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final FrameLayout lineItems;

  @NonNull
  public final View lineItemsDivider;

  /**
   * The layout must declare an EpoxyRecyclerView or a subclass under line_items_list, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView lineItemsList;

  private SgTicketSaleLineItemsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingFrameLayout layoutProgress, @NonNull FrameLayout lineItems,
      @NonNull View lineItemsDivider, @NonNull EpoxyRecyclerView lineItemsList) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.lineItems = lineItems;
    this.lineItemsDivider = lineItemsDivider;
    this.lineItemsList = lineItemsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleLineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_ticket_sale_line_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleLineItemsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.layout_progress;
      ContentLoadingFrameLayout layoutProgress = (ContentLoadingFrameLayout) rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      // The cast happens between lookups. With a root that is not a FrameLayout, a missing
      // layout_progress is still reported first; otherwise this cast throws before the divider is
      // checked.
      FrameLayout lineItems = (FrameLayout) rootView;

      id = R.id.line_items_divider;
      View lineItemsDivider = rootView.findViewById(id);
      if (lineItemsDivider == null) {
        break missingId;
      }

      id = R.id.line_items_list;
      EpoxyRecyclerView lineItemsList = (EpoxyRecyclerView) rootView.findViewById(id);
      if (lineItemsList == null) {
        break missingId;
      }

      return new SgTicketSaleLineItemsBinding((FrameLayout) rootView, layoutProgress, lineItems,
          lineItemsDivider, lineItemsList);
    }
    // When this binding is built from SgTicketSaleFragmentBinding.bind, this exception passes
    // straight out of that method unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout made of one text view and exposes it as priceExplain. Both inflate overloads end
 * in bind, which makes no ID lookups and only checks and casts the given root.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * The layout consists of a single GalroTroTextView, so the root and priceExplain are the same
 * view.
 */
public final class SgTicketSalePriceExplainBinding implements ViewBinding {
  @NonNull
  private final GalroTroTextView rootView;

  @NonNull
  public final GalroTroTextView priceExplain;

  private SgTicketSalePriceExplainBinding(@NonNull GalroTroTextView rootView,
      @NonNull GalroTroTextView priceExplain) {
    this.rootView = rootView;
    this.priceExplain = priceExplain;
  }

  @Override
  @NonNull
  public GalroTroTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePriceExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePriceExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_ticket_sale_price_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePriceExplainBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GalroTroTextView throws ClassCastException. Because no child is
    // searched, a missing-view error cannot arise in this binding.
    GalroTroTextView priceExplain = (GalroTroTextView) rootView;

    return new SgTicketSalePriceExplainBinding((GalroTroTextView) rootView, priceExplain);
  }
}

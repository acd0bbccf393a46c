/*
 * Gives typed access to the partner codes bottom sheet: a divider, a RecyclerView and two text
 * views under a LinearLayout root. inflate always ends in bind, which resolves each child by ID
 * and fails on the first one absent. The root is kept both privately for getRoot and publicly as
 * partnerBottomSheet.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePartnerCodesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View codesDivider;

  @NonNull
  public final LinearLayout partnerBottomSheet;

  @NonNull
  public final RecyclerView partnerCodesList;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  private SgTicketSalePartnerCodesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View codesDivider, @NonNull LinearLayout partnerBottomSheet,
      @NonNull RecyclerView partnerCodesList, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.codesDivider = codesDivider;
    this.partnerBottomSheet = partnerBottomSheet;
    this.partnerCodesList = partnerCodesList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater uses it only to build layout params; attaching is done by
    // addView below so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.sg_ticket_sale_partner_codes_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codes_divider;
      View codesDivider = rootView.findViewById(id);
      if (codesDivider == null) {
        break missingId;
      }

      // The root is cast instead of searched. A root of another type throws ClassCastException
      // here, after codes_divider was already found.
      LinearLayout partnerBottomSheet = (LinearLayout) rootView;

      id = R.id.partner_codes_list;
      RecyclerView partnerCodesList = rootView.findViewById(id);
      if (partnerCodesList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      GalroTroTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SgTicketSalePartnerCodesBottomSheetBinding((LinearLayout) rootView, codesDivider,
          partnerBottomSheet, partnerCodesList, subtitle, title);
    }
    // getResourceName turns the numeric ID held in id into its readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

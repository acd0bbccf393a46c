/*
 * Binds the bank confirmation dialog content, which shows account and routing values each inside
 * its own LinearLayout group, below a body text and an included top divider. inflate inflates the
 * layout and passes its root to bind. bind finds the six children in field order, wraps the
 * divider in its own binding, and throws naming the first missing ID. Only bind reaches the
 * private constructor.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.databinding.SgViewDividerHorizontalBinding;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgDialogBankConfirmationContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView account;

  @NonNull
  public final LinearLayout accountGroup;

  @NonNull
  public final GalroTroTextView body;

  @NonNull
  public final GalroTroTextView routing;

  @NonNull
  public final LinearLayout routingGroup;

  /**
   * A binding over the included divider, built in bind from the found view.
   */
  @NonNull
  public final SgViewDividerHorizontalBinding topDivider;

  private SgDialogBankConfirmationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView account, @NonNull LinearLayout accountGroup,
      @NonNull GalroTroTextView body, @NonNull GalroTroTextView routing,
      @NonNull LinearLayout routingGroup, @NonNull SgViewDividerHorizontalBinding topDivider) {
    this.rootView = rootView;
    this.account = account;
    this.accountGroup = accountGroup;
    this.body = body;
    this.routing = routing;
    this.routingGroup = routingGroup;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgDialogBankConfirmationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgDialogBankConfirmationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root rather than the
    // parent. When attachToParent is true, the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sg_dialog_bank_confirmation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgDialogBankConfirmationContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on the missing view. For example, a layout without
    // routing_group fails after account, account_group, body and routing were found, and the
    // message ends with routing_group's resource name.
    missingId: {
      id = R.id.account;
      GalroTroTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_group;
      LinearLayout accountGroup = rootView.findViewById(id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.body;
      GalroTroTextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.routing;
      GalroTroTextView routing = rootView.findViewById(id);
      if (routing == null) {
        break missingId;
      }

      id = R.id.routing_group;
      LinearLayout routingGroup = rootView.findViewById(id);
      if (routingGroup == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }
      SgViewDividerHorizontalBinding binding_topDivider = SgViewDividerHorizontalBinding.bind(topDivider);

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new SgDialogBankConfirmationContentBinding((ConstraintLayout) rootView, account,
          accountGroup, body, routing, routingGroup, binding_topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

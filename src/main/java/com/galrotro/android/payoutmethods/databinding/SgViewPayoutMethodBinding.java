/*
 * Binds the views of the sg_view_payout_method layout, one payout option row, into typed public
 * fields. The inflate overloads load the layout and hand its root to bind. bind finds the overlay,
 * edit icon, body, image, title and selection border by ID and builds the holder through the
 * private constructor. It throws at the first required child that is missing, naming its ID.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewPayoutMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, since bind only needs it found, not cast to a widget type.
   */
  @NonNull
  public final View disabledOverlay;

  @NonNull
  public final ForegroundImageView editPayout;

  @NonNull
  public final GalroTroTextView payoutBody;

  @NonNull
  public final RoundedCornerImageView payoutImage;

  @NonNull
  public final GalroTroTextView payoutTitle;

  @NonNull
  public final View selectedBorder;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private SgViewPayoutMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View disabledOverlay, @NonNull ForegroundImageView editPayout,
      @NonNull GalroTroTextView payoutBody, @NonNull RoundedCornerImageView payoutImage,
      @NonNull GalroTroTextView payoutTitle, @NonNull View selectedBorder) {
    this.rootView = rootView;
    this.disabledOverlay = disabledOverlay;
    this.editPayout = editPayout;
    this.payoutBody = payoutBody;
    this.payoutImage = payoutImage;
    this.payoutTitle = payoutTitle;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPayoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; when attachToParent is true it
    // is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sg_view_payout_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewPayoutMethodBinding bind(@NonNull View rootView) {
    // Tracks the last ID looked up, so the throw after the labeled block reports the missing view.
    int id;
    missingId: {
      // The assignment inside the call updates id before the lookup, so a miss still reports
      // disabled_overlay.
      View disabledOverlay = rootView.findViewById(id = R.id.disabled_overlay);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.edit_payout;
      ForegroundImageView editPayout = rootView.findViewById(id);
      if (editPayout == null) {
        break missingId;
      }

      id = R.id.payout_body;
      GalroTroTextView payoutBody = rootView.findViewById(id);
      if (payoutBody == null) {
        break missingId;
      }

      id = R.id.payout_image;
      RoundedCornerImageView payoutImage = rootView.findViewById(id);
      if (payoutImage == null) {
        break missingId;
      }

      id = R.id.payout_title;
      GalroTroTextView payoutTitle = rootView.findViewById(id);
      if (payoutTitle == null) {
        break missingId;
      }

      View selectedBorder = rootView.findViewById(id = R.id.selected_border);
      if (selectedBorder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SgViewPayoutMethodBinding((ConstraintLayout) rootView, disabledOverlay, editPayout,
          payoutBody, payoutImage, payoutTitle, selectedBorder);
    }
    // The resource name stands in for the bare integer in the message, e.g. a missing
    // selected_border reports that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

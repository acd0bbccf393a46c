/*
 * Binds the splits layout, whose root is an ErrorTextLayout, into a holder of typed references to
 * its child views. Both inflate overloads read the layout without attaching it and hand its root
 * to bind, which looks up each child by id in a fixed order and throws on the first one missing,
 * naming it in the message. The root is reachable both through getRoot and through the splits
 * field, and both give the same object.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.view.MaterialSpinner;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleSplitsBinding implements ViewBinding {
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imageSplits;

  @NonNull
  public final RelativeLayout layoutAnchorSplits;

  @NonNull
  public final LinearLayout layoutSplits;

  /**
   * Always the same object as rootView, since bind assigns the root to it instead of searching for
   * an id.
   */
  @NonNull
  public final ErrorTextLayout splits;

  @NonNull
  public final MaterialSpinner splitsSpinner;

  @NonNull
  public final GalroTroTextView textLabelSplits;

  private SgTicketSaleSplitsBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imageSplits, @NonNull RelativeLayout layoutAnchorSplits,
      @NonNull LinearLayout layoutSplits, @NonNull ErrorTextLayout splits,
      @NonNull MaterialSpinner splitsSpinner, @NonNull GalroTroTextView textLabelSplits) {
    this.rootView = rootView;
    this.imageSplits = imageSplits;
    this.layoutAnchorSplits = layoutAnchorSplits;
    this.layoutSplits = layoutSplits;
    this.splits = splits;
    this.splitsSpinner = splitsSpinner;
    this.textLabelSplits = textLabelSplits;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleSplitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleSplitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, not the parent; parent only
    // supplies layout params here, and the view is added to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_ticket_sale_splits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleSplitsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported.
    int id;
    // A missing view breaks out of this block with id left at the id that failed, and the code
    // after the block turns it into the error message; returning from inside the block is the only
    // success path.
    missingId: {
      id = R.id.image_splits;
      ImageView imageSplits = rootView.findViewById(id);
      if (imageSplits == null) {
        break missingId;
      }

      id = R.id.layout_anchor_splits;
      RelativeLayout layoutAnchorSplits = rootView.findViewById(id);
      if (layoutAnchorSplits == null) {
        break missingId;
      }

      id = R.id.layout_splits;
      LinearLayout layoutSplits = rootView.findViewById(id);
      if (layoutSplits == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed, so if a later lookup fails, the message
      // still names that later id. The cast throws ClassCastException if the root is not an
      // ErrorTextLayout.
      ErrorTextLayout splits = (ErrorTextLayout) rootView;

      id = R.id.splits_spinner;
      MaterialSpinner splitsSpinner = rootView.findViewById(id);
      if (splitsSpinner == null) {
        break missingId;
      }

      id = R.id.text_label_splits;
      GalroTroTextView textLabelSplits = rootView.findViewById(id);
      if (textLabelSplits == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as splits.
      return new SgTicketSaleSplitsBinding((ErrorTextLayout) rootView, imageSplits,
          layoutAnchorSplits, layoutSplits, splits, splitsSpinner, textLabelSplits);
    }
    // getResourceName gives the full name of the id that was not found, of the form
    // package:id/splits_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inner collapsed seat-bar layout: a ConstraintLayout root, also exposed as
 * seatBarInnerConstraints, holding an icon and a text view. bind checks the icon, then casts the
 * root, then checks the text. The first missing or mistyped item in that order decides which
 * exception is thrown.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgSeatBarInnerCollapsedStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView seatBarIcon;

  /**
   * Alias for the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout seatBarInnerConstraints;

  @NonNull
  public final TextView seatBarText;

  private SgSeatBarInnerCollapsedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView seatBarIcon, @NonNull ConstraintLayout seatBarInnerConstraints,
      @NonNull TextView seatBarText) {
    this.rootView = rootView;
    this.seatBarIcon = seatBarIcon;
    this.seatBarInnerConstraints = seatBarInnerConstraints;
    this.seatBarText = seatBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only, and attaching is a separate addView call. Passing
   * true with a null parent therefore throws.
   */
  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_seat_bar_inner_collapsed_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarInnerCollapsedStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // A break leaves id naming the lookup that failed. For example, a missing text view leaves id
    // at R.id.seat_bar_text, and the message names that entry.
    missingId: {
      id = R.id.seat_bar_icon;
      ImageView seatBarIcon = rootView.findViewById(id);
      if (seatBarIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the icon was
      // found but before the text is checked.
      ConstraintLayout seatBarInnerConstraints = (ConstraintLayout) rootView;

      id = R.id.seat_bar_text;
      TextView seatBarText = rootView.findViewById(id);
      if (seatBarText == null) {
        break missingId;
      }

      return new SgSeatBarInnerCollapsedStateBinding((ConstraintLayout) rootView, seatBarIcon,
          seatBarInnerConstraints, seatBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

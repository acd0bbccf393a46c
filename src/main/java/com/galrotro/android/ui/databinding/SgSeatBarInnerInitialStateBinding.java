/*
 * Binds the inner initial-state seat-bar layout, exposing an icon, a text view and the
 * ConstraintLayout root. The root is published twice, once as root and once as
 * seatBarInnerConstraints. Inflation ends in bind, which checks the icon, casts the root, then
 * checks the text, and fails at the first problem in that order.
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

public final class SgSeatBarInnerInitialStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView seatBarIcon;

  /**
   * Same view instance as rootView.
   */
  @NonNull
  public final ConstraintLayout seatBarInnerConstraints;

  @NonNull
  public final TextView seatBarText;

  private SgSeatBarInnerInitialStateBinding(@NonNull ConstraintLayout rootView,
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
  public static SgSeatBarInnerInitialStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout parameters during inflation. With attachToParent true the view
   * is then added by hand, which requires a non-null parent.
   */
  @NonNull
  public static SgSeatBarInnerInitialStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_seat_bar_inner_initial_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarInnerInitialStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // Each failed lookup breaks here with id set to that view. For example, a missing icon leaves
    // R.id.seat_bar_icon, and the text is never searched.
    missingId: {
      id = R.id.seat_bar_icon;
      ImageView seatBarIcon = rootView.findViewById(id);
      if (seatBarIcon == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a wrong root type surfaces as
      // ClassCastException only once the icon exists.
      ConstraintLayout seatBarInnerConstraints = (ConstraintLayout) rootView;

      id = R.id.seat_bar_text;
      TextView seatBarText = rootView.findViewById(id);
      if (seatBarText == null) {
        break missingId;
      }

      return new SgSeatBarInnerInitialStateBinding((ConstraintLayout) rootView, seatBarIcon,
          seatBarInnerConstraints, seatBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

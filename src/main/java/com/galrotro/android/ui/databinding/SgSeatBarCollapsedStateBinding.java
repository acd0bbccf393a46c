/*
 * Binds the collapsed seat-bar layout, whose ConstraintLayout root also serves as seatBar, plus
 * the CardView background found inside it. Both inflate overloads end in bind, which casts the
 * root and then looks up the background by id. If the background is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgSeatBarCollapsedStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout seatBar;

  @NonNull
  public final CardView seatBarBackground;

  private SgSeatBarCollapsedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seatBar, @NonNull CardView seatBarBackground) {
    this.rootView = rootView;
    this.seatBar = seatBar;
    this.seatBarBackground = seatBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSeatBarCollapsedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent only shapes layout parameters. When it is true, parent
   * must be non-null for the addView call.
   */
  @NonNull
  public static SgSeatBarCollapsedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_seat_bar_collapsed_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgSeatBarCollapsedStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException ahead of
      // the missing-view check.
      ConstraintLayout seatBar = (ConstraintLayout) rootView;

      id = R.id.seat_bar_background;
      CardView seatBarBackground = rootView.findViewById(id);
      if (seatBarBackground == null) {
        break missingId;
      }

      return new SgSeatBarCollapsedStateBinding((ConstraintLayout) rootView, seatBar,
          seatBarBackground);
    }
    // Here id still holds seat_bar_background, the only id this block checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout inflated straight into a caller-supplied parent, keeping that parent as root and
 * a CardView background found within it. Because the parent becomes part of the binding, getRoot
 * returns the caller's own view rather than one created by inflation.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

public final class SgSeatBarInitialStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView seatBarBackground;

  private SgSeatBarInitialStateBinding(@NonNull View rootView,
      @NonNull CardView seatBarBackground) {
    this.rootView = rootView;
    this.seatBarBackground = seatBarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class has no detached inflate form: the two-argument inflate attaches the content to
   * parent. bind then searches the whole parent, including any children it already had.
   */
  @NonNull
  public static SgSeatBarInitialStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_seat_bar_initial_state, parent);
    return bind(parent);
  }

  @NonNull
  public static SgSeatBarInitialStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.seat_bar_background;
      CardView seatBarBackground = rootView.findViewById(id);
      if (seatBarBackground == null) {
        break missingId;
      }

      return new SgSeatBarInitialStateBinding(rootView, seatBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

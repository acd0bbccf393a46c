/*
 * Binds the tracker layout's views: a ConstraintLayout container, four numbered image and text
 * pairs (0 to 3), a plain View named statusCurrentView and a GalroTroProgressBar. inflate adds the
 * layout into the given parent and hands that parent to bind. bind looks up each view by id in a
 * fixed order. It either builds the binding with all eleven references or throws, naming the first
 * id it could not find. The references are final, so a binding never changes after it is built; to
 * rebind, call bind again.
 */
package com.galrotro.android.dayofevent.rally.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.rally.orderstatus.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;

import java.util.Objects;

public final class SgRallyOrderStatusTrackerViewBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. When the binding is built through inflate, it is the
   * parent passed in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView status0ImageView;

  @NonNull
  public final TextView status0TextView;

  @NonNull
  public final ImageView status1ImageView;

  @NonNull
  public final TextView status1TextView;

  @NonNull
  public final ImageView status2ImageView;

  @NonNull
  public final TextView status2TextView;

  @NonNull
  public final ImageView status3ImageView;

  @NonNull
  public final TextView status3TextView;

  @NonNull
  public final View statusCurrentView;

  @NonNull
  public final GalroTroProgressBar statusProgressBar;

  /**
   * The constructor is private, so instances come only from bind, which first checks that each
   * argument was found and is non-null.
   */
  private SgRallyOrderStatusTrackerViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView status0ImageView,
      @NonNull TextView status0TextView, @NonNull ImageView status1ImageView,
      @NonNull TextView status1TextView, @NonNull ImageView status2ImageView,
      @NonNull TextView status2TextView, @NonNull ImageView status3ImageView,
      @NonNull TextView status3TextView, @NonNull View statusCurrentView,
      @NonNull GalroTroProgressBar statusProgressBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.status0ImageView = status0ImageView;
    this.status0TextView = status0TextView;
    this.status1ImageView = status1ImageView;
    this.status1TextView = status1TextView;
    this.status2ImageView = status2ImageView;
    this.status2TextView = status2TextView;
    this.status3ImageView = status3ImageView;
    this.status3TextView = status3TextView;
    this.statusCurrentView = statusCurrentView;
    this.statusProgressBar = statusProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgRallyOrderStatusTrackerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent", before the
    // inflater is touched.
    Objects.requireNonNull(parent, "parent");
    // Passing parent to inflate attaches the inflated views to it. That is why the next line binds
    // parent rather than the result of inflate.
    inflater.inflate(R.layout.sg_rally_order_status_tracker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgRallyOrderStatusTrackerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first and breaks out of this block on a null result. After the
    // block, id holds the failing id and the later lookups are skipped. The checks run in
    // constructor-argument order, so only the first missing view is reported.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.status_0_image_view;
      ImageView status0ImageView = rootView.findViewById(id);
      if (status0ImageView == null) {
        break missingId;
      }

      id = R.id.status_0_text_view;
      TextView status0TextView = rootView.findViewById(id);
      if (status0TextView == null) {
        break missingId;
      }

      id = R.id.status_1_image_view;
      ImageView status1ImageView = rootView.findViewById(id);
      if (status1ImageView == null) {
        break missingId;
      }

      id = R.id.status_1_text_view;
      TextView status1TextView = rootView.findViewById(id);
      if (status1TextView == null) {
        break missingId;
      }

      id = R.id.status_2_image_view;
      ImageView status2ImageView = rootView.findViewById(id);
      if (status2ImageView == null) {
        break missingId;
      }

      id = R.id.status_2_text_view;
      TextView status2TextView = rootView.findViewById(id);
      if (status2TextView == null) {
        break missingId;
      }

      id = R.id.status_3_image_view;
      ImageView status3ImageView = rootView.findViewById(id);
      if (status3ImageView == null) {
        break missingId;
      }

      id = R.id.status_3_text_view;
      TextView status3TextView = rootView.findViewById(id);
      if (status3TextView == null) {
        break missingId;
      }

      id = R.id.status_current_view;
      View statusCurrentView = rootView.findViewById(id);
      if (statusCurrentView == null) {
        break missingId;
      }

      id = R.id.status_progress_bar;
      GalroTroProgressBar statusProgressBar = rootView.findViewById(id);
      if (statusProgressBar == null) {
        break missingId;
      }

      return new SgRallyOrderStatusTrackerViewBinding(rootView, containerLayout, status0ImageView,
          status0TextView, status1ImageView, status1TextView, status2ImageView, status2TextView,
          status3ImageView, status3TextView, statusCurrentView, statusProgressBar);
    }
    // getResourceName gives the package:type/entry form. For example, a missing status_2_text_view
    // yields a message ending in id/status_2_text_view, prefixed by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

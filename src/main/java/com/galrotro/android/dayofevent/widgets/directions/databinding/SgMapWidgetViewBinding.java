/*
 * Binds the nine views of the sg_map_widget_view layout: two headers, a permissions button, a
 * shimmer frame, a map frame, an overlay, a frame for destination times, a MapWidgetLyftView
 * sub-view and a constraint barrier. inflate attaches the layout to the given parent and binds
 * against that parent, so the parent is the root. bind resolves every id in a fixed order and
 * returns a binding only when all are found, throwing with the resource name of the first missing
 * one otherwise.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrotro.android.dayofevent.widgets.directions.R;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;

import java.util.Objects;

public final class SgMapWidgetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Barrier is a constraint-layout helper without visible content, yet bind still treats it as
   * required.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout destinationTimes;

  @NonNull
  public final RoundedBackgroundFrameLayout frameOverlay;

  @NonNull
  public final TextView headerPrimary;

  @NonNull
  public final TextView headerSecondary;

  @NonNull
  public final MapWidgetLyftView lyftView;

  @NonNull
  public final RoundedBackgroundFrameLayout mapFrame;

  @NonNull
  public final GalroTroButton permissionsButton;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  private SgMapWidgetViewBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout destinationTimes,
      @NonNull RoundedBackgroundFrameLayout frameOverlay, @NonNull TextView headerPrimary,
      @NonNull TextView headerSecondary, @NonNull MapWidgetLyftView lyftView,
      @NonNull RoundedBackgroundFrameLayout mapFrame, @NonNull GalroTroButton permissionsButton,
      @NonNull ShimmerFrameLayout shimmerFrame) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.destinationTimes = destinationTimes;
    this.frameOverlay = frameOverlay;
    this.headerPrimary = headerPrimary;
    this.headerSecondary = headerSecondary;
    this.lyftView = lyftView;
    this.mapFrame = mapFrame;
    this.permissionsButton = permissionsButton;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMapWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent makes parent the root that bind searches and that getRoot returns.
    inflater.inflate(R.layout.sg_map_widget_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgMapWidgetViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss; with barrier and shimmer_frame both
      // absent, the message names barrier.
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.destination_times;
      FrameLayout destinationTimes = (FrameLayout) rootView.findViewById(id);
      if (destinationTimes == null) {
        break missingId;
      }

      id = R.id.frame_overlay;
      // frame_overlay and shimmer_frame are the same ids the hover view binding looks up;
      // findViewById searches only rootView and its descendants, so each binding finds its own
      // copies and the two layouts can share the names.
      RoundedBackgroundFrameLayout frameOverlay = (RoundedBackgroundFrameLayout) rootView.findViewById(id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.header_primary;
      TextView headerPrimary = (TextView) rootView.findViewById(id);
      if (headerPrimary == null) {
        break missingId;
      }

      id = R.id.header_secondary;
      TextView headerSecondary = (TextView) rootView.findViewById(id);
      if (headerSecondary == null) {
        break missingId;
      }

      id = R.id.lyft_view;
      // The found view must be a MapWidgetLyftView; any other view type under lyft_view fails the
      // cast with ClassCastException.
      MapWidgetLyftView lyftView = (MapWidgetLyftView) rootView.findViewById(id);
      if (lyftView == null) {
        break missingId;
      }

      id = R.id.map_frame;
      RoundedBackgroundFrameLayout mapFrame = (RoundedBackgroundFrameLayout) rootView.findViewById(id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      GalroTroButton permissionsButton = (GalroTroButton) rootView.findViewById(id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.shimmer_frame;
      ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerFrame == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every field of the new binding is non-null.
      return new SgMapWidgetViewBinding(rootView, barrier, destinationTimes, frameOverlay,
          headerPrimary, headerSecondary, lyftView, mapFrame, permissionsButton, shimmerFrame);
    }
    // Only reached via break, where id is the id whose lookup returned null; its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

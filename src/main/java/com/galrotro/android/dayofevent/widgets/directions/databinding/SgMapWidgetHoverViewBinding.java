/*
 * Gives typed access to the five views of the sg_map_widget_hover_view layout: a card, an overlay
 * frame, a directions button, a map view and a shimmer frame. inflate attaches the layout to the
 * supplied parent and binds against that parent, which becomes the root; bind works on any tree
 * that already contains these ids. Each id is looked up in turn and the first one not found ends
 * the search with an exception, so a returned binding has all fields set.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.galrotro.android.dayofevent.widgets.directions.R;
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;

import java.util.Objects;

public final class SgMapWidgetHoverViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedBackgroundFrameLayout frameOverlay;

  @NonNull
  public final GalroTroButton getDirections;

  @NonNull
  public final MapView map;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  private SgMapWidgetHoverViewBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull RoundedBackgroundFrameLayout frameOverlay, @NonNull GalroTroButton getDirections,
      @NonNull MapView map, @NonNull ShimmerFrameLayout shimmerFrame) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameOverlay = frameOverlay;
    this.getDirections = getDirections;
    this.map = map;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMapWidgetHoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating into parent attaches the layout to it, so the views are searched for under parent
    // and getRoot returns parent itself.
    inflater.inflate(R.layout.sg_map_widget_hover_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgMapWidgetHoverViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With several ids missing, only the first in this sequence is named; if both card_view and
      // map are absent the message reports card_view.
      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame_overlay;
      RoundedBackgroundFrameLayout frameOverlay = (RoundedBackgroundFrameLayout) rootView.findViewById(id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.get_directions;
      GalroTroButton getDirections = (GalroTroButton) rootView.findViewById(id);
      if (getDirections == null) {
        break missingId;
      }

      id = R.id.map;
      // The map view is only located here; the binding makes no map lifecycle calls, so starting
      // and stopping the map is left to whoever uses it.
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.shimmer_frame;
      ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerFrame == null) {
        break missingId;
      }

      return new SgMapWidgetHoverViewBinding(rootView, cardView, frameOverlay, getDirections, map,
          shimmerFrame);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

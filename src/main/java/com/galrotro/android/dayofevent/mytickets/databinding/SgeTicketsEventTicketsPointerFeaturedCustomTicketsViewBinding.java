/*
 * Holds typed references to the three views of the featured pointer layout that uses a custom
 * tickets image. inflate adds the layout's views to the given parent and binds that parent, so
 * getRoot returns the caller's container. bind may also be called directly on any view that
 * contains the three IDs. Lookups run in field order, and the first missing one aborts with an
 * exception naming its ID.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

import java.util.Objects;

public final class SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  private SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout backgroundContainer,
      @NonNull EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView,
      @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.customTicketsImageView = customTicketsImageView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Supplying a non-null root to this overload attaches the views to it, so the binding must be
    // built on parent itself.
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_featured_custom_tickets_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding bind(
      @NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID of the view just looked up, so the message below names
    // exactly the first missing view; the IDs after it are not checked.
    missingId: {
      id = R.id.background_container;
      ConstraintLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.custom_tickets_image_view;
      EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView = rootView.findViewById(id);
      if (customTicketsImageView == null) {
        break missingId;
      }

      id = R.id.large_card_text_view;
      EventTicketsLargeCardTextView largeCardTextView = rootView.findViewById(id);
      if (largeCardTextView == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding(rootView,
          backgroundContainer, customTicketsImageView, largeCardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

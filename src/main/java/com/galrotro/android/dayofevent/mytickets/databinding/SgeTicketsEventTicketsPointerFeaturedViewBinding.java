/*
 * Gives typed access to the background view and the text view of the featured pointer layout.
 * inflate places the layout in the given parent and binds that parent. bind works on any view
 * holding both IDs and fails fast if either lookup returns null.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

import java.util.Objects;

public final class SgeTicketsEventTicketsPointerFeaturedViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EventTicketsLargeCardBackgroundView largeCardBackgroundView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  private SgeTicketsEventTicketsPointerFeaturedViewBinding(@NonNull View rootView,
      @NonNull EventTicketsLargeCardBackgroundView largeCardBackgroundView,
      @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.largeCardBackgroundView = largeCardBackgroundView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because a parent is supplied, the inflated views join it directly, and the parent becomes
    // the root that bind searches.
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_featured_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerFeaturedViewBinding bind(@NonNull View rootView) {
    int id;
    // The background view is looked up first, then the text view; whichever is missing first ends
    // the block with id still pointing at it, so a missing text view yields a message naming
    // large_card_text_view.
    missingId: {
      id = R.id.large_card_background_view;
      EventTicketsLargeCardBackgroundView largeCardBackgroundView = rootView.findViewById(id);
      if (largeCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.large_card_text_view;
      EventTicketsLargeCardTextView largeCardTextView = rootView.findViewById(id);
      if (largeCardTextView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, which keeps the @NonNull fields
      // true.
      return new SgeTicketsEventTicketsPointerFeaturedViewBinding(rootView, largeCardBackgroundView,
          largeCardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

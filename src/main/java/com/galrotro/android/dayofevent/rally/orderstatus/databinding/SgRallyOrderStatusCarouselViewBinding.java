/*
 * Binds the carousel layout's single EpoxyRecyclerView. inflate adds the layout into a parent the
 * caller supplies and then binds that parent. bind finds the recycler by id under any root view
 * and throws when it is absent.
 */
package com.galrotro.android.dayofevent.rally.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.rally.orderstatus.R;

import java.util.Objects;

public final class SgRallyOrderStatusCarouselViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private SgRallyOrderStatusCarouselViewBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgRallyOrderStatusCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent. So parent itself, not a fresh
    // child, becomes the root that bind searches and getRoot returns.
    inflater.inflate(R.layout.sg_rally_order_status_carousel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgRallyOrderStatusCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it still holds the id of the view that
      // was not found. getResourceName then turns it into a readable name for the exception.
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SgRallyOrderStatusCarouselViewBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

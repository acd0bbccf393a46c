/*
 * Binds the Epoxy-backed RecyclerView of the generic content carousel layout. inflate adds the
 * layout to a parent and binds against that parent, so getRoot returns the parent and not the
 * layout's own top view. bind fails with a NullPointerException if no view with the recycler_view
 * ID is in the tree.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.generic.content.R;

import java.util.Objects;

public final class SgGenericContentCarouselBinding implements ViewBinding {
  private final View rootView;

  public final EpoxyRecyclerView recyclerView;

  private SgGenericContentCarouselBinding(@NonNull View rootView,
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
  public static SgGenericContentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind searches from parent, so a null parent must be rejected before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Because the layout is attached to parent, the list ends up as a descendant of parent, where
    // the lookup in bind can reach it.
    inflater.inflate(R.layout.sg_generic_content_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentCarouselBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_view;
    EpoxyRecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      // The ID is turned into its resource name only on this failure path, to make the message
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgGenericContentCarouselBinding(rootView, recyclerView);
  }
}

/*
 * Binds the order status layout: an EpoxyRecyclerView for actions, a divider View, heading,
 * description and status text views, a status image and a RallyOrderStatusTrackerView. inflate
 * attaches the layout into a supplied parent and binds that parent. bind resolves all seven
 * children by id, in the order of the constructor arguments, and throws a NullPointerException
 * naming the first id it cannot find. A returned binding therefore always has every field set.
 */
package com.galrotro.android.dayofevent.rally.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.rally.RallyOrderStatusTrackerView;
import com.galrotro.android.dayofevent.rally.orderstatus.R;

import java.util.Objects;

public final class SgRallyOrderStatusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EpoxyRecyclerView actionRecyclerView;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusTextView;

  /**
   * This field is typed as the custom RallyOrderStatusTrackerView, so the view found under
   * tracker_view must be of that class. The generic result of findViewById is cast on assignment,
   * and a different view type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RallyOrderStatusTrackerView trackerView;

  private SgRallyOrderStatusViewBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView actionRecyclerView, @NonNull View buttonDivider,
      @NonNull TextView descriptionTextView, @NonNull TextView headingTextView,
      @NonNull ImageView statusImageView, @NonNull TextView statusTextView,
      @NonNull RallyOrderStatusTrackerView trackerView) {
    this.rootView = rootView;
    this.actionRecyclerView = actionRecyclerView;
    this.buttonDivider = buttonDivider;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.trackerView = trackerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgRallyOrderStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent makes parent the binding root, so getRoot returns the caller's view
    // group rather than a child of the layout.
    inflater.inflate(R.layout.sg_rally_order_status_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgRallyOrderStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id already set to the failing id, which skips the
    // remaining lookups.
    missingId: {
      id = R.id.action_recycler_view;
      EpoxyRecyclerView actionRecyclerView = rootView.findViewById(id);
      if (actionRecyclerView == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = rootView.findViewById(id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.heading_text_view;
      TextView headingTextView = rootView.findViewById(id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      ImageView statusImageView = rootView.findViewById(id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tracker_view;
      RallyOrderStatusTrackerView trackerView = rootView.findViewById(id);
      if (trackerView == null) {
        break missingId;
      }

      return new SgRallyOrderStatusViewBinding(rootView, actionRecyclerView, buttonDivider,
          descriptionTextView, headingTextView, statusImageView, statusTextView, trackerView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

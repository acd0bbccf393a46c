/*
 * Binds the views of the sge_my_tickets_buzzfeed_banner_view layout, whose content is inflated
 * straight into a parent supplied by the caller. inflate requires a non-null parent, inflates into
 * it and then binds the parent itself, so the binding's root is that parent rather than a new
 * view. bind finds five required children by ID and throws NullPointerException naming the first
 * one that is missing.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgeMyTicketsBuzzfeedBannerViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's parent, not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView alertBody;

  @NonNull
  public final GalroTroTextView alertHeader;

  @NonNull
  public final GalroTroTextView alertTitle;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  private SgeMyTicketsBuzzfeedBannerViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView alertBody, @NonNull GalroTroTextView alertHeader,
      @NonNull GalroTroTextView alertTitle, @NonNull Barrier barrier, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.alertBody = alertBody;
    this.alertHeader = alertHeader;
    this.alertTitle = alertTitle;
    this.barrier = barrier;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeMyTicketsBuzzfeedBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added to it and it becomes the binding's root.
    // Without a parent there would be nothing to bind.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the layout to the parent. Binding
    // therefore starts from the parent, which now contains the new views.
    inflater.inflate(R.layout.sge_my_tickets_buzzfeed_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeMyTicketsBuzzfeedBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: id tracks the current lookup, and any break jumps to the error
    // below.
    missingId: {
      id = R.id.alert_body;
      GalroTroTextView alertBody = rootView.findViewById(id);
      if (alertBody == null) {
        break missingId;
      }

      id = R.id.alert_header;
      GalroTroTextView alertHeader = rootView.findViewById(id);
      if (alertHeader == null) {
        break missingId;
      }

      id = R.id.alert_title;
      GalroTroTextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      // The Barrier is a ConstraintLayout helper with no visible content, but it is still
      // required, and its absence fails the bind.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new SgeMyTicketsBuzzfeedBannerViewBinding(rootView, alertBody, alertHeader, alertTitle,
          barrier, icon);
    }
    // The thrown message names the first missing ID in lookup order, for example alert_title when
    // both the title and the icon are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

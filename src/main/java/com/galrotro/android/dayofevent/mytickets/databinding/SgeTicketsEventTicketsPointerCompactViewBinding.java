/*
 * Wraps the views of the compact pointer layout so callers reach them as typed fields instead of
 * repeated lookups. inflate adds the layout's views straight into the given parent and then passes
 * that parent to bind, so the parent itself becomes the root. bind can also be called alone on a
 * view that already holds the layout. It resolves six IDs in a fixed order and builds the binding
 * only when all of them are found; otherwise it throws naming the first missing ID. Every field is
 * set once in the private constructor.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgeTicketsEventTicketsPointerCompactViewBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; after inflate it is the caller's parent, not
   * a freshly inflated child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageLogoSecondary;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final GalroTroTextView textDatetime;

  @NonNull
  public final GalroTroTextView textTitlePrimary;

  @NonNull
  public final GalroTroTextView textTitleSecondary;

  @NonNull
  public final EventTicketsImageBackgroundView viewBackground;

  private SgeTicketsEventTicketsPointerCompactViewBinding(@NonNull View rootView,
      @NonNull ImageView imageLogoSecondary, @NonNull ConstraintLayout layoutConstraint,
      @NonNull GalroTroTextView textDatetime, @NonNull GalroTroTextView textTitlePrimary,
      @NonNull GalroTroTextView textTitleSecondary,
      @NonNull EventTicketsImageBackgroundView viewBackground) {
    this.rootView = rootView;
    this.imageLogoSecondary = imageLogoSecondary;
    this.layoutConstraint = layoutConstraint;
    this.textDatetime = textDatetime;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerCompactViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null parent to this overload attaches the inflated views to it, which is why
    // the next line binds parent and no separate root is kept.
    inflater.inflate(R.layout.sge_tickets_event_tickets_pointer_compact_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsPointerCompactViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path below; id is
    // reassigned before every lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.image_logo_secondary;
      ImageView imageLogoSecondary = rootView.findViewById(id);
      if (imageLogoSecondary == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.text_datetime;
      GalroTroTextView textDatetime = rootView.findViewById(id);
      if (textDatetime == null) {
        break missingId;
      }

      id = R.id.text_title_primary;
      GalroTroTextView textTitlePrimary = rootView.findViewById(id);
      if (textTitlePrimary == null) {
        break missingId;
      }

      id = R.id.text_title_secondary;
      GalroTroTextView textTitleSecondary = rootView.findViewById(id);
      if (textTitleSecondary == null) {
        break missingId;
      }

      id = R.id.view_background;
      EventTicketsImageBackgroundView viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsPointerCompactViewBinding(rootView, imageLogoSecondary,
          layoutConstraint, textDatetime, textTitlePrimary, textTitleSecondary, viewBackground);
    }
    // Example: if view_background is absent, the first five lookups succeed, id is left as
    // R.id.view_background, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the nine views of the ingestion layout into one object with typed fields, including
 * layout helpers such as a barrier, a space and a plain divider view. inflate adds the layout to a
 * required parent and binds that parent, so the parent is the root that getRoot returns. bind
 * checks the IDs in the same order as the fields and constructs the object only after all nine are
 * found. A missing view produces a NullPointerException whose message holds the resource name of
 * the first absent ID, not a list of every missing one.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgeTicketsIngestionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A constraint helper rather than a visible widget; bind still requires it, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierDivider;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageDismiss;

  @NonNull
  public final RoundedCornerImageView imageStatus;

  @NonNull
  public final Space spaceTextSecondary;

  @NonNull
  public final GalroTroTextView textFileName;

  @NonNull
  public final GalroTroTextView textPrimary;

  @NonNull
  public final GalroTroTextView textSecondary;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private SgeTicketsIngestionViewBinding(@NonNull View rootView,
      @NonNull Barrier barrierDivider, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageDismiss, @NonNull RoundedCornerImageView imageStatus,
      @NonNull Space spaceTextSecondary, @NonNull GalroTroTextView textFileName,
      @NonNull GalroTroTextView textPrimary, @NonNull GalroTroTextView textSecondary,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierDivider = barrierDivider;
    this.constraintLayout = constraintLayout;
    this.imageDismiss = imageDismiss;
    this.imageStatus = imageStatus;
    this.spaceTextSecondary = spaceTextSecondary;
    this.textFileName = textFileName;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsIngestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent when parent is null, before any inflation takes place.
    Objects.requireNonNull(parent, "parent");
    // The two-argument call attaches the views to parent, so the next line binds parent rather
    // than a returned child.
    inflater.inflate(R.layout.sge_tickets_ingestion_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsIngestionViewBinding bind(@NonNull View rootView) {
    int id;
    // Every branch below breaks out to the shared error path, and id is written just before each
    // findViewById, so it names the lookup that failed. For example, a missing text_secondary
    // stops the chain after seven successful lookups, and view_divider is never checked.
    missingId: {
      id = R.id.barrier_divider;
      Barrier barrierDivider = rootView.findViewById(id);
      if (barrierDivider == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_dismiss;
      ImageView imageDismiss = rootView.findViewById(id);
      if (imageDismiss == null) {
        break missingId;
      }

      id = R.id.image_status;
      RoundedCornerImageView imageStatus = rootView.findViewById(id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.space_text_secondary;
      Space spaceTextSecondary = rootView.findViewById(id);
      if (spaceTextSecondary == null) {
        break missingId;
      }

      id = R.id.text_file_name;
      GalroTroTextView textFileName = rootView.findViewById(id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.text_primary;
      GalroTroTextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      GalroTroTextView textSecondary = rootView.findViewById(id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SgeTicketsIngestionViewBinding(rootView, barrierDivider, constraintLayout,
          imageDismiss, imageStatus, spaceTextSecondary, textFileName, textPrimary, textSecondary,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the incoming ticket-transfer layout, so callers reach
 * them without repeated lookups. inflate adds the layout's views into a supplied parent and then
 * hands that parent to bind, so the parent itself becomes the root. bind looks up each of fifteen
 * child views by ID in a fixed order and builds the binding only once all of them are found. The
 * first missing view stops the lookup with an exception naming its resource. The constructor is
 * private, so instances come only from bind, either directly or through inflate.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.KeylineView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgeTicketsTransferIncomingNormalViewBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent group rather than a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public view field is final and set once in the constructor, so a binding keeps pointing
   * at the views found at bind time even if the hierarchy changes later.
   */
  @NonNull
  public final EpoxyRecyclerView acknowledgements;

  @NonNull
  public final Space acknowledgementsBottomSpace;

  @NonNull
  public final KeylineView acknowledgementsKeyline;

  @NonNull
  public final GalroTroButton buttonAccept;

  /**
   * Typed as a plain ImageView, unlike the accept control, so only ImageView APIs are available
   * through this field.
   */
  @NonNull
  public final ImageView buttonDecline;

  @NonNull
  public final RoundedCornerImageView imageEvent;

  @NonNull
  public final UserAvatarView imageUser;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressAccept;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressDecline;

  @NonNull
  public final GalroTroTextView textEventDatetime;

  @NonNull
  public final GalroTroTextView textEventInfo;

  @NonNull
  public final GalroTroTextView textEventTitlePrimary;

  @NonNull
  public final GalroTroTextView textEventTitleSecondary;

  @NonNull
  public final GalroTroTextView textPrimary;

  @NonNull
  public final GalroTroTextView textSecondary;

  /**
   * Expects every view already resolved and non-null; bind is the only caller and checks each one
   * before getting here.
   */
  private SgeTicketsTransferIncomingNormalViewBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView acknowledgements, @NonNull Space acknowledgementsBottomSpace,
      @NonNull KeylineView acknowledgementsKeyline, @NonNull GalroTroButton buttonAccept,
      @NonNull ImageView buttonDecline, @NonNull RoundedCornerImageView imageEvent,
      @NonNull UserAvatarView imageUser, @NonNull GalroTroContentLoadingProgressBar progressAccept,
      @NonNull GalroTroContentLoadingProgressBar progressDecline,
      @NonNull GalroTroTextView textEventDatetime, @NonNull GalroTroTextView textEventInfo,
      @NonNull GalroTroTextView textEventTitlePrimary,
      @NonNull GalroTroTextView textEventTitleSecondary, @NonNull GalroTroTextView textPrimary,
      @NonNull GalroTroTextView textSecondary) {
    this.rootView = rootView;
    this.acknowledgements = acknowledgements;
    this.acknowledgementsBottomSpace = acknowledgementsBottomSpace;
    this.acknowledgementsKeyline = acknowledgementsKeyline;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.imageEvent = imageEvent;
    this.imageUser = imageUser;
    this.progressAccept = progressAccept;
    this.progressDecline = progressDecline;
    this.textEventDatetime = textEventDatetime;
    this.textEventInfo = textEventInfo;
    this.textEventTitlePrimary = textEventTitlePrimary;
    this.textEventTitleSecondary = textEventTitleSecondary;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view that was given to bind; when the binding came from inflate, that is
    // the parent group, not a newly created child.
    return rootView;
  }

  @NonNull
  public static SgeTicketsTransferIncomingNormalViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked up front because the layout is attached into parent and parent is then used as the
    // root, so a null parent leaves nothing to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent as
    // children, which is what lets bind find them by searching from parent.
    inflater.inflate(R.layout.sge_tickets_transfer_incoming_normal_view, parent);
    return SgeTicketsTransferIncomingNormalViewBinding.bind(parent);
  }

  @NonNull
  public static SgeTicketsTransferIncomingNormalViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that was not found, which
    // the error message then reports.
    int id;
    // Labelled block: any break skips the return at the end and falls through to the exception
    // after the block.
    missingId: {
      id = R.id.acknowledgements;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth below the root.
      EpoxyRecyclerView acknowledgements = rootView.findViewById(id);
      if (acknowledgements == null) {
        break missingId;
      }

      id = R.id.acknowledgements_bottom_space;
      Space acknowledgementsBottomSpace = rootView.findViewById(id);
      if (acknowledgementsBottomSpace == null) {
        break missingId;
      }

      id = R.id.acknowledgements_keyline;
      KeylineView acknowledgementsKeyline = rootView.findViewById(id);
      if (acknowledgementsKeyline == null) {
        break missingId;
      }

      id = R.id.button_accept;
      GalroTroButton buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_decline;
      ImageView buttonDecline = rootView.findViewById(id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.image_event;
      RoundedCornerImageView imageEvent = rootView.findViewById(id);
      if (imageEvent == null) {
        break missingId;
      }

      id = R.id.image_user;
      UserAvatarView imageUser = rootView.findViewById(id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.progress_accept;
      GalroTroContentLoadingProgressBar progressAccept = rootView.findViewById(id);
      if (progressAccept == null) {
        break missingId;
      }

      id = R.id.progress_decline;
      GalroTroContentLoadingProgressBar progressDecline = rootView.findViewById(id);
      if (progressDecline == null) {
        break missingId;
      }

      id = R.id.text_event_datetime;
      GalroTroTextView textEventDatetime = rootView.findViewById(id);
      if (textEventDatetime == null) {
        break missingId;
      }

      id = R.id.text_event_info;
      GalroTroTextView textEventInfo = rootView.findViewById(id);
      if (textEventInfo == null) {
        break missingId;
      }

      id = R.id.text_event_title_primary;
      GalroTroTextView textEventTitlePrimary = rootView.findViewById(id);
      if (textEventTitlePrimary == null) {
        break missingId;
      }

      id = R.id.text_event_title_secondary;
      GalroTroTextView textEventTitleSecondary = rootView.findViewById(id);
      if (textEventTitleSecondary == null) {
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

      // Reached only when all fifteen lookups succeeded. Argument order must match the
      // constructor, and several parameters share the GalroTroTextView type, so a swap would still
      // compile but bind the wrong views.
      return new SgeTicketsTransferIncomingNormalViewBinding(rootView, acknowledgements,
          acknowledgementsBottomSpace, acknowledgementsKeyline, buttonAccept, buttonDecline,
          imageEvent, imageUser, progressAccept, progressDecline, textEventDatetime, textEventInfo,
          textEventTitlePrimary, textEventTitleSecondary, textPrimary, textSecondary);
    }
    // Example: if button_accept is absent, id holds R.id.button_accept here, and the message ends
    // with that ID's full resource name as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception rather than returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the sge_tickets_card layout, which is inflated into a parent supplied by the
 * caller. inflate requires a non-null parent, adds the layout to it and binds the parent, so
 * getRoot returns that parent. bind looks up ten required children by ID in a fixed order and
 * throws NullPointerException naming the first one missing. Because lookup searches the parent's
 * whole subtree, it returns the first view in traversal order with each ID.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgeTicketsCardBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's parent rather than a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final GalroTroTextView heroTitle;

  /**
   * A Space is only a spacer and draws nothing, but the binding still requires it to be present.
   */
  @NonNull
  public final Space labelSpacer;

  /**
   * Typed as a plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View labelUnderlay;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout subtitle;

  @NonNull
  public final GalroTroTextView subtitleLabel;

  @NonNull
  public final GalroTroTextView subtitleValue;

  @NonNull
  public final GalroTroTextView titleLabel;

  @NonNull
  public final GalroTroTextView titleValue;

  private SgeTicketsCardBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull GalroTroTextView heroTitle, @NonNull Space labelSpacer,
      @NonNull View labelUnderlay, @NonNull ImageView logoImage, @NonNull LinearLayout subtitle,
      @NonNull GalroTroTextView subtitleLabel, @NonNull GalroTroTextView subtitleValue,
      @NonNull GalroTroTextView titleLabel, @NonNull GalroTroTextView titleValue) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.heroTitle = heroTitle;
    this.labelSpacer = labelSpacer;
    this.labelUnderlay = labelUnderlay;
    this.logoImage = logoImage;
    this.subtitle = subtitle;
    this.subtitleLabel = subtitleLabel;
    this.subtitleValue = subtitleValue;
    this.titleLabel = titleLabel;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the layout is added to it and it is then used as the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the card's views become
    // children of the parent.
    inflater.inflate(R.layout.sge_tickets_card, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsCardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error after the block reports the ID that failed.
    int id;
    // A break at any step skips the constructor. For example, if logo_image is absent, the five
    // views after it are never searched for.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.hero_title;
      GalroTroTextView heroTitle = rootView.findViewById(id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.label_spacer;
      Space labelSpacer = rootView.findViewById(id);
      if (labelSpacer == null) {
        break missingId;
      }

      id = R.id.label_underlay;
      View labelUnderlay = rootView.findViewById(id);
      if (labelUnderlay == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // subtitle is a LinearLayout container, while subtitle_label and subtitle_value are looked
      // up separately from the same root, not from inside this container.
      LinearLayout subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      GalroTroTextView subtitleLabel = rootView.findViewById(id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_value;
      GalroTroTextView subtitleValue = rootView.findViewById(id);
      if (subtitleValue == null) {
        break missingId;
      }

      id = R.id.title_label;
      GalroTroTextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_value;
      GalroTroTextView titleValue = rootView.findViewById(id);
      if (titleValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view, so every public field is non-null.
      return new SgeTicketsCardBinding(rootView, backgroundImage, heroTitle, labelSpacer,
          labelUnderlay, logoImage, subtitle, subtitleLabel, subtitleValue, titleLabel, titleValue);
    }
    // getResourceName turns the numeric ID back into its resource name for the message, for
    // example the name ending in title_value when that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

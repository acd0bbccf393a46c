/*
 * Binds the membership card header layout, giving typed references to its twelve required child
 * views. inflate adds the layout's views directly into the given parent and then binds that
 * parent, so the parent itself becomes the root. bind looks up each child by ID in a fixed order
 * and stops at the first one that is missing, reporting it by resource name. Callers reach the
 * children through the public final fields.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.membershipcards.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgViewMembershipCardHeaderBinding implements ViewBinding {
  /**
   * Typed as a plain View because, on the inflate path, the root is the caller's parent rather
   * than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedCornerImageView backgroundImage;

  @NonNull
  public final FrameLayout backgroundImageContainer;

  @NonNull
  public final FrameLayout barcodeContainer;

  @NonNull
  public final EventTicketMsv barcodeRectangle;

  @NonNull
  public final EventTicketMsv barcodeSquare;

  @NonNull
  public final View divider;

  @NonNull
  public final View labelUnderlay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final GalroTroTextView memberId;

  @NonNull
  public final GalroTroTextView memberName;

  @NonNull
  public final GalroTroTextView ticketText;

  @NonNull
  public final GalroTroTextView title;

  private SgViewMembershipCardHeaderBinding(@NonNull View rootView,
      @NonNull RoundedCornerImageView backgroundImage,
      @NonNull FrameLayout backgroundImageContainer, @NonNull FrameLayout barcodeContainer,
      @NonNull EventTicketMsv barcodeRectangle, @NonNull EventTicketMsv barcodeSquare,
      @NonNull View divider, @NonNull View labelUnderlay, @NonNull ImageView logo,
      @NonNull GalroTroTextView memberId, @NonNull GalroTroTextView memberName,
      @NonNull GalroTroTextView ticketText, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.barcodeContainer = barcodeContainer;
    this.barcodeRectangle = barcodeRectangle;
    this.barcodeSquare = barcodeSquare;
    this.divider = divider;
    this.labelUnderlay = labelUnderlay;
    this.logo = logo;
    this.memberId = memberId;
    this.memberName = memberName;
    this.ticketText = ticketText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewMembershipCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it serves as the
    // root for bind; a null parent fails here with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why the inflater's
    // return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.sg_view_membership_card_header, parent);
    // The lookups below search the whole parent, so views already in the parent before this call
    // can satisfy an ID as well.
    return bind(parent);
  }

  @NonNull
  public static SgViewMembershipCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before it searches, so a failed search leaves id naming the failed
    // view. Lookups run in declaration order, so if both logo and title were absent, the error
    // would name logo because it is checked first.
    missingId: {
      id = R.id.background_image;
      RoundedCornerImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_image_container;
      FrameLayout backgroundImageContainer = rootView.findViewById(id);
      if (backgroundImageContainer == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      FrameLayout barcodeContainer = rootView.findViewById(id);
      if (barcodeContainer == null) {
        break missingId;
      }

      // barcodeRectangle and barcodeSquare have the same type but different IDs, and both must be
      // present for binding to succeed.
      id = R.id.barcode_rectangle;
      EventTicketMsv barcodeRectangle = rootView.findViewById(id);
      if (barcodeRectangle == null) {
        break missingId;
      }

      id = R.id.barcode_square;
      EventTicketMsv barcodeSquare = rootView.findViewById(id);
      if (barcodeSquare == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_underlay;
      View labelUnderlay = rootView.findViewById(id);
      if (labelUnderlay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.member_id;
      GalroTroTextView memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_name;
      GalroTroTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.ticket_text;
      GalroTroTextView ticketText = rootView.findViewById(id);
      if (ticketText == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only if all twelve lookups returned non-null views, so every field
      // of the binding is set.
      return new SgViewMembershipCardHeaderBinding(rootView, backgroundImage,
          backgroundImageContainer, barcodeContainer, barcodeRectangle, barcodeSquare, divider,
          labelUnderlay, logo, memberId, memberName, ticketText, title);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null;
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

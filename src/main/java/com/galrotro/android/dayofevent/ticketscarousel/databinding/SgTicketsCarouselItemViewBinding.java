/*
 * Binds the carousel item layout into a holder of typed references to its child views. Unlike the
 * other binding classes in this package tree, the layout is inflated straight into a required
 * parent, and that parent becomes the root, so the holder describes children added to an existing
 * container. bind searches the given view for all eighteen child ids in alphabetical order by id
 * name. It stops on the first one missing and throws with that view's name.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgTicketsCarouselItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; after inflate it is the
   * caller's parent, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout barcodeTextContent;

  @NonNull
  public final Space bottomSpace;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references. The same holds for groupHeader and secureEntryGroup.
   */
  @NonNull
  public final Group groupAdditionalInfo;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final EventTicketMsv imageBarcode;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final View keyline;

  /**
   * This ConstraintLayout is found by id as a child, because the root here is the caller's
   * container rather than a view from this layout.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final Group secureEntryGroup;

  @NonNull
  public final Space spaceHeaderBottom;

  @NonNull
  public final GalroTroTextView textAdditionalInfo;

  @NonNull
  public final GalroTroTextView textBarcode;

  @NonNull
  public final GalroTroTextView textHeader;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewHeaderBackground;

  private SgTicketsCarouselItemViewBinding(@NonNull View rootView,
      @NonNull LinearLayout barcodeTextContent, @NonNull Space bottomSpace,
      @NonNull Group groupAdditionalInfo, @NonNull Group groupHeader,
      @NonNull EventTicketMsv imageBarcode, @NonNull ImageView imageHeader,
      @NonNull ImageView imageInfo, @NonNull View keyline, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ScrollView scrollInner, @NonNull Group secureEntryGroup,
      @NonNull Space spaceHeaderBottom, @NonNull GalroTroTextView textAdditionalInfo,
      @NonNull GalroTroTextView textBarcode, @NonNull GalroTroTextView textHeader,
      @NonNull ImageView toggle, @NonNull View viewDividerBottom,
      @NonNull View viewHeaderBackground) {
    this.rootView = rootView;
    this.barcodeTextContent = barcodeTextContent;
    this.bottomSpace = bottomSpace;
    this.groupAdditionalInfo = groupAdditionalInfo;
    this.groupHeader = groupHeader;
    this.imageBarcode = imageBarcode;
    this.imageHeader = imageHeader;
    this.imageInfo = imageInfo;
    this.keyline = keyline;
    this.layoutConstraint = layoutConstraint;
    this.scrollInner = scrollInner;
    this.secureEntryGroup = secureEntryGroup;
    this.spaceHeaderBottom = spaceHeaderBottom;
    this.textAdditionalInfo = textAdditionalInfo;
    this.textBarcode = textBarcode;
    this.textHeader = textHeader;
    this.toggle = toggle;
    this.viewDividerBottom = viewDividerBottom;
    this.viewHeaderBackground = viewHeaderBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first so that a null parent fails with a message naming the argument, before the
    // inflater is asked to add views to it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent;
    // its return value is ignored because bind is given the parent itself.
    inflater.inflate(R.layout.sg_tickets_carousel_item_view, parent);
    // The lookups in bind then search parent and all of its descendants, including any views it
    // already held before this call.
    return bind(parent);
  }

  @NonNull
  public static SgTicketsCarouselItemViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, if image_info is absent, the six lookups before it succeed, id is left as
    // R.id.image_info, and the break skips straight to the exception after the block.
    missingId: {
      id = R.id.barcode_text_content;
      LinearLayout barcodeTextContent = rootView.findViewById(id);
      if (barcodeTextContent == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.group_additional_info;
      Group groupAdditionalInfo = rootView.findViewById(id);
      if (groupAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.group_header;
      Group groupHeader = rootView.findViewById(id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.image_barcode;
      EventTicketMsv imageBarcode = rootView.findViewById(id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.keyline;
      // Looked up as a plain View, so a view of any type with this id satisfies the check; the
      // same applies to viewDividerBottom and viewHeaderBackground.
      View keyline = rootView.findViewById(id);
      if (keyline == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.scroll_inner;
      ScrollView scrollInner = rootView.findViewById(id);
      if (scrollInner == null) {
        break missingId;
      }

      id = R.id.secure_entry_group;
      Group secureEntryGroup = rootView.findViewById(id);
      if (secureEntryGroup == null) {
        break missingId;
      }

      id = R.id.space_header_bottom;
      Space spaceHeaderBottom = rootView.findViewById(id);
      if (spaceHeaderBottom == null) {
        break missingId;
      }

      id = R.id.text_additional_info;
      GalroTroTextView textAdditionalInfo = rootView.findViewById(id);
      if (textAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      GalroTroTextView textBarcode = rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_header;
      GalroTroTextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = rootView.findViewById(id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_header_background;
      View viewHeaderBackground = rootView.findViewById(id);
      if (viewHeaderBackground == null) {
        break missingId;
      }

      // rootView is stored as is, with no cast, so any View can serve as the root as long as all
      // eighteen ids are found within it.
      return new SgTicketsCarouselItemViewBinding(rootView, barcodeTextContent, bottomSpace,
          groupAdditionalInfo, groupHeader, imageBarcode, imageHeader, imageInfo, keyline,
          layoutConstraint, scrollInner, secureEntryGroup, spaceHeaderBottom, textAdditionalInfo,
          textBarcode, textHeader, toggle, viewDividerBottom, viewHeaderBackground);
    }
    // getResourceName converts the numeric id of the missing view into its full name, of the form
    // package:id/toggle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the nine views of the featured carousel card: a banner image, two
 * layout containers, a rounded price container and five text views for price, titles and
 * promotion. inflate adds the card layout to a parent ViewGroup and then runs bind on that parent,
 * so the parent becomes the binding's root. bind can also wrap a tree that was inflated elsewhere.
 * bind looks up each view by ID in a fixed order and builds the binding only when all nine are
 * found; otherwise it throws, naming the first ID that was absent.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.view.RoundedFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgCarouselItemFeaturedCardBinding implements ViewBinding {
  /**
   * The view that was handed to bind. After inflate this is the caller's parent ViewGroup, not the
   * top view of the card layout.
   */
  private final View rootView;

  public final ImageView bannerImage;

  public final ConstraintLayout contentContainer;

  public final FrameLayout contentLayout;

  public final RoundedFrameLayout featuredCardPriceContainer;

  public final GalroTroTextView featuredCardPriceDescription;

  public final GalroTroTextView featuredCardPriceTitle;

  public final GalroTroTextView featuredCardPrimaryTitle;

  public final GalroTroTextView featuredCardPromotionalTitle;

  public final GalroTroTextView featuredCardSecondaryTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * refers to a view found in the root's tree.
   */
  private SgCarouselItemFeaturedCardBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout contentLayout,
      @NonNull RoundedFrameLayout featuredCardPriceContainer,
      @NonNull GalroTroTextView featuredCardPriceDescription,
      @NonNull GalroTroTextView featuredCardPriceTitle,
      @NonNull GalroTroTextView featuredCardPrimaryTitle,
      @NonNull GalroTroTextView featuredCardPromotionalTitle,
      @NonNull GalroTroTextView featuredCardSecondaryTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.featuredCardPriceContainer = featuredCardPriceContainer;
    this.featuredCardPriceDescription = featuredCardPriceDescription;
    this.featuredCardPriceTitle = featuredCardPriceTitle;
    this.featuredCardPrimaryTitle = featuredCardPrimaryTitle;
    this.featuredCardPromotionalTitle = featuredCardPromotionalTitle;
    this.featuredCardSecondaryTitle = featuredCardSecondaryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
   * the lookups in bind can start from parent.
   */
  @NonNull
  public static SgCarouselItemFeaturedCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated; bind would
    // otherwise have no tree to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_carousel_item_featured_card, parent);
    // The search starts at parent, so if parent already held a view with one of these IDs from an
    // earlier child, findViewById may return that view rather than the newly inflated one.
    return bind(parent);
  }

  /**
   * Looks up the nine views in a fixed order. For example, if the tree has banner_image but lacks
   * content_container, the second lookup returns null and control breaks out with id still set to
   * content_container. The exception then reports that name, and the later IDs are never checked.
   */
  @NonNull
  public static SgCarouselItemFeaturedCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the ID of the failed lookup when a
    // null check breaks out.
    int id;
    // Any null check breaks out of this block, skips the constructor and lands on the throw below.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.featured_card_price_container;
      RoundedFrameLayout featuredCardPriceContainer = rootView.findViewById(id);
      if (featuredCardPriceContainer == null) {
        break missingId;
      }

      id = R.id.featured_card_price_description;
      GalroTroTextView featuredCardPriceDescription = rootView.findViewById(id);
      if (featuredCardPriceDescription == null) {
        break missingId;
      }

      id = R.id.featured_card_price_title;
      GalroTroTextView featuredCardPriceTitle = rootView.findViewById(id);
      if (featuredCardPriceTitle == null) {
        break missingId;
      }

      id = R.id.featured_card_primary_title;
      GalroTroTextView featuredCardPrimaryTitle = rootView.findViewById(id);
      if (featuredCardPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.featured_card_promotional_title;
      GalroTroTextView featuredCardPromotionalTitle = rootView.findViewById(id);
      if (featuredCardPromotionalTitle == null) {
        break missingId;
      }

      id = R.id.featured_card_secondary_title;
      GalroTroTextView featuredCardSecondaryTitle = rootView.findViewById(id);
      if (featuredCardSecondaryTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new SgCarouselItemFeaturedCardBinding(rootView, bannerImage, contentContainer,
          contentLayout, featuredCardPriceContainer, featuredCardPriceDescription,
          featuredCardPriceTitle, featuredCardPrimaryTitle, featuredCardPromotionalTitle,
          featuredCardSecondaryTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

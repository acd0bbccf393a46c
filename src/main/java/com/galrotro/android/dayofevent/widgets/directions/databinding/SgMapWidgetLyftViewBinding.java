/*
 * Exposes the ten views of the sg_map_widget_lyft_view layout as typed final fields: the ride
 * button and a card, two images, header, description, price, ride and time-estimate texts, and a
 * constraint guideline. inflate attaches the layout to the given parent and then binds against
 * that parent, so the parent is the binding's root. bind searches for each id in a fixed order and
 * builds the binding only when all ten are present; otherwise it throws naming the first missing
 * id.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lyft.lyftbutton.LyftButton;
import com.galrotro.android.dayofevent.widgets.directions.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgMapWidgetLyftViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LyftButton buttonLyft;

  @NonNull
  public final GalroTroTextView getARideText;

  /**
   * A Guideline is a layout helper with no drawn content; it is bound like the other views and is
   * just as required, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineMeridian;

  @NonNull
  public final ImageView imageLyft;

  @NonNull
  public final ImageView lyftIcon;

  @NonNull
  public final GalroTroTextView priceText;

  /**
   * The card and the LyftButton are separate views with separate ids; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final CardView sgButtonLyft;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textHeader;

  @NonNull
  public final GalroTroTextView timeEstimate;

  private SgMapWidgetLyftViewBinding(@NonNull View rootView, @NonNull LyftButton buttonLyft,
      @NonNull GalroTroTextView getARideText, @NonNull Guideline guidelineMeridian,
      @NonNull ImageView imageLyft, @NonNull ImageView lyftIcon, @NonNull GalroTroTextView priceText,
      @NonNull CardView sgButtonLyft, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textHeader, @NonNull GalroTroTextView timeEstimate) {
    this.rootView = rootView;
    this.buttonLyft = buttonLyft;
    this.getARideText = getARideText;
    this.guidelineMeridian = guidelineMeridian;
    this.imageLyft = imageLyft;
    this.lyftIcon = lyftIcon;
    this.priceText = priceText;
    this.sgButtonLyft = sgButtonLyft;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.timeEstimate = timeEstimate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMapWidgetLyftViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked before inflating because it is both the attach target and the root that
    // bind searches, so a null fails at once with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_map_widget_lyft_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgMapWidgetLyftViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The search follows this sequence, so with both button_lyft and time_estimate missing the
      // exception names button_lyft only.
      id = R.id.button_lyft;
      // Each cast trusts the layout to declare the matching type under this id; a mismatch fails
      // with ClassCastException rather than the missing-view error below.
      LyftButton buttonLyft = (LyftButton) rootView.findViewById(id);
      if (buttonLyft == null) {
        break missingId;
      }

      id = R.id.get_a_ride_text;
      GalroTroTextView getARideText = (GalroTroTextView) rootView.findViewById(id);
      if (getARideText == null) {
        break missingId;
      }

      id = R.id.guideline_meridian;
      Guideline guidelineMeridian = (Guideline) rootView.findViewById(id);
      if (guidelineMeridian == null) {
        break missingId;
      }

      id = R.id.image_lyft;
      ImageView imageLyft = (ImageView) rootView.findViewById(id);
      if (imageLyft == null) {
        break missingId;
      }

      id = R.id.lyft_icon;
      ImageView lyftIcon = (ImageView) rootView.findViewById(id);
      if (lyftIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      GalroTroTextView priceText = (GalroTroTextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sg_button_lyft;
      CardView sgButtonLyft = (CardView) rootView.findViewById(id);
      if (sgButtonLyft == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = (GalroTroTextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_header;
      GalroTroTextView textHeader = (GalroTroTextView) rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.time_estimate;
      GalroTroTextView timeEstimate = (GalroTroTextView) rootView.findViewById(id);
      if (timeEstimate == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned non-null views.
      return new SgMapWidgetLyftViewBinding(rootView, buttonLyft, getARideText, guidelineMeridian,
          imageLyft, lyftIcon, priceText, sgButtonLyft, textDescription, textHeader, timeEstimate);
    }
    // id still holds the last id attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the nine views of the sg_map_widget_destination_times layout: car,
 * transit and walking each have a button, an icon and a text view. inflate attaches the layout to
 * the given parent and then binds against that parent, so the parent itself becomes the binding's
 * root; bind can also be used on an already inflated tree. bind looks up each view by id and
 * either returns a fully populated binding or throws, so every public field is non-null once an
 * instance exists.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.widgets.directions.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

import java.util.Objects;

public final class SgMapWidgetDestinationTimesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroButton carButton;

  @NonNull
  public final ImageView imageCar;

  @NonNull
  public final ImageView imageTransit;

  @NonNull
  public final ImageView imageWalking;

  @NonNull
  public final TextView textCar;

  @NonNull
  public final TextView textTransit;

  @NonNull
  public final TextView textWalking;

  @NonNull
  public final GalroTroButton transitButton;

  @NonNull
  public final GalroTroButton walkingButton;

  private SgMapWidgetDestinationTimesBinding(@NonNull View rootView,
      @NonNull GalroTroButton carButton, @NonNull ImageView imageCar, @NonNull ImageView imageTransit,
      @NonNull ImageView imageWalking, @NonNull TextView textCar, @NonNull TextView textTransit,
      @NonNull TextView textWalking, @NonNull GalroTroButton transitButton,
      @NonNull GalroTroButton walkingButton) {
    this.rootView = rootView;
    this.carButton = carButton;
    this.imageCar = imageCar;
    this.imageTransit = imageTransit;
    this.imageWalking = imageWalking;
    this.textCar = textCar;
    this.textTransit = textTransit;
    this.textWalking = textWalking;
    this.transitButton = transitButton;
    this.walkingButton = walkingButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMapWidgetDestinationTimesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout is attached to it and it becomes the root; a null
    // fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why the lookup
    // below runs on parent rather than on a separate inflated view.
    inflater.inflate(R.layout.sg_map_widget_destination_times, parent);
    return bind(parent);
  }

  @NonNull
  public static SgMapWidgetDestinationTimesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported; for example, if both image_car and text_car are absent the message
      // names image_car.
      id = R.id.car_button;
      // The cast assumes the view with this id is a GalroTroButton; a view of another type under
      // the same id raises ClassCastException instead of the missing-view error.
      GalroTroButton carButton = (GalroTroButton) rootView.findViewById(id);
      if (carButton == null) {
        break missingId;
      }

      id = R.id.image_car;
      ImageView imageCar = (ImageView) rootView.findViewById(id);
      if (imageCar == null) {
        break missingId;
      }

      id = R.id.image_transit;
      ImageView imageTransit = (ImageView) rootView.findViewById(id);
      if (imageTransit == null) {
        break missingId;
      }

      id = R.id.image_walking;
      ImageView imageWalking = (ImageView) rootView.findViewById(id);
      if (imageWalking == null) {
        break missingId;
      }

      id = R.id.text_car;
      TextView textCar = (TextView) rootView.findViewById(id);
      if (textCar == null) {
        break missingId;
      }

      id = R.id.text_transit;
      TextView textTransit = (TextView) rootView.findViewById(id);
      if (textTransit == null) {
        break missingId;
      }

      id = R.id.text_walking;
      TextView textWalking = (TextView) rootView.findViewById(id);
      if (textWalking == null) {
        break missingId;
      }

      id = R.id.transit_button;
      GalroTroButton transitButton = (GalroTroButton) rootView.findViewById(id);
      if (transitButton == null) {
        break missingId;
      }

      id = R.id.walking_button;
      GalroTroButton walkingButton = (GalroTroButton) rootView.findViewById(id);
      if (walkingButton == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded.
      return new SgMapWidgetDestinationTimesBinding(rootView, carButton, imageCar, imageTransit,
          imageWalking, textCar, textTransit, textWalking, transitButton, walkingButton);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

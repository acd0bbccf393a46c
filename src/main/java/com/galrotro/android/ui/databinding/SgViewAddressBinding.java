/*
 * Binds an address form of six edit fields, each paired with a wrapping input layout. inflate adds
 * the form content directly into a caller-supplied parent and hands that parent to bind as the
 * root. bind looks up all twelve views by id in a fixed order. The first view not found stops the
 * search and raises a NullPointerException naming its id, so later views are never checked.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

public final class SgViewAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each edit field is paired with the input layout of the same name plus the Wrap suffix, and
   * bind requires both.
   */
  @NonNull
  public final GalroTroEditText address1;

  @NonNull
  public final GalroTroTextInputLayout address1Wrap;

  @NonNull
  public final GalroTroEditText address2;

  @NonNull
  public final GalroTroTextInputLayout address2Wrap;

  @NonNull
  public final GalroTroEditText city;

  @NonNull
  public final GalroTroTextInputLayout cityWrap;

  @NonNull
  public final GalroTroEditText country;

  @NonNull
  public final GalroTroTextInputLayout countryWrap;

  @NonNull
  public final GalroTroEditText postalCode;

  @NonNull
  public final GalroTroTextInputLayout postalCodeWrap;

  @NonNull
  public final GalroTroEditText state;

  @NonNull
  public final GalroTroTextInputLayout stateWrap;

  private SgViewAddressBinding(@NonNull View rootView, @NonNull GalroTroEditText address1,
      @NonNull GalroTroTextInputLayout address1Wrap, @NonNull GalroTroEditText address2,
      @NonNull GalroTroTextInputLayout address2Wrap, @NonNull GalroTroEditText city,
      @NonNull GalroTroTextInputLayout cityWrap, @NonNull GalroTroEditText country,
      @NonNull GalroTroTextInputLayout countryWrap, @NonNull GalroTroEditText postalCode,
      @NonNull GalroTroTextInputLayout postalCodeWrap, @NonNull GalroTroEditText state,
      @NonNull GalroTroTextInputLayout stateWrap) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Wrap = address1Wrap;
    this.address2 = address2;
    this.address2Wrap = address2Wrap;
    this.city = city;
    this.cityWrap = cityWrap;
    this.country = country;
    this.countryWrap = countryWrap;
    this.postalCode = postalCode;
    this.postalCodeWrap = postalCodeWrap;
    this.state = state;
    this.stateWrap = stateWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing the parent to the two-argument inflate attaches the content to it, so getRoot returns
   * parent itself. bind then searches the whole parent, including any children it held before.
   */
  @NonNull
  public static SgViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_address, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // Order matters for error reporting: address1 is checked first and stateWrap last, so the
    // message names the earliest missing view.
    missingId: {
      id = R.id.address1;
      GalroTroEditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1_wrap;
      GalroTroTextInputLayout address1Wrap = rootView.findViewById(id);
      if (address1Wrap == null) {
        break missingId;
      }

      id = R.id.address2;
      GalroTroEditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2_wrap;
      GalroTroTextInputLayout address2Wrap = rootView.findViewById(id);
      if (address2Wrap == null) {
        break missingId;
      }

      // For example, if the layout lacks city, id is R.id.city at the break and the thrown message
      // ends with the resource name for city. Country and the later fields are not searched.
      id = R.id.city;
      GalroTroEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_wrap;
      GalroTroTextInputLayout cityWrap = rootView.findViewById(id);
      if (cityWrap == null) {
        break missingId;
      }

      id = R.id.country;
      GalroTroEditText country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_wrap;
      GalroTroTextInputLayout countryWrap = rootView.findViewById(id);
      if (countryWrap == null) {
        break missingId;
      }

      id = R.id.postal_code;
      GalroTroEditText postalCode = rootView.findViewById(id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_wrap;
      GalroTroTextInputLayout postalCodeWrap = rootView.findViewById(id);
      if (postalCodeWrap == null) {
        break missingId;
      }

      id = R.id.state;
      GalroTroEditText state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_wrap;
      GalroTroTextInputLayout stateWrap = rootView.findViewById(id);
      if (stateWrap == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as root here.
      return new SgViewAddressBinding(rootView, address1, address1Wrap, address2, address2Wrap,
          city, cityWrap, country, countryWrap, postalCode, postalCodeWrap, state, stateWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

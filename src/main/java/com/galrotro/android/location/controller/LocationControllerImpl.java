/*
 * Adds reverse geocoding to the fused-provider location controller. After each successful
 * current-location lookup, it resolves the city name for the fix and writes it onto the same
 * CityLocation, so the response that subscribers receive already carries the city.
 */
package com.galrotro.android.location.controller;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.domain.common.model.CityLocation;
import com.galrotro.domain.common.model.LatLonLocation;

import kotlin.Pair;

public class LocationControllerImpl extends NoGeocoderLocationControllerImpl {

  private final GeocodeMapper geocodeMapper;

  public LocationControllerImpl(
      final FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper,
      final RxSchedulerFactory2 rxSchedulerFactory,
      final PreferencesLocation preferences,
      final GeocodeMapper geocodeMapper,
      final PermissionChecker checker) {
    super(fusedLocationProviderApiWrapper, rxSchedulerFactory, preferences, checker);
    this.geocodeMapper = geocodeMapper;
  }

  /**
   * Runs from the doOnSuccess step of getCurrentLocation, before observeOn, so the geocoder call
   * runs on the io scheduler rather than the caller's thread.
   */
  @Override
  protected void augmentLocationInformation(final Pair<LocationResponse, LocationSource> responseLocationSourcePair) {
    // Get city from geocoder
    final CityLocation cityLocation = responseLocationSourcePair.getFirst().cityLocation;
    // The city location is null when permission is missing or the provider has no last fix; in
    // that case there is nothing to geocode.
    if (cityLocation == null) {
      return;
    }

    final LatLonLocation location = cityLocation.getLocation();
    if (location == null) {
      return;
    }

    // Mutates the CityLocation in place instead of building a new one, which is why the hook needs
    // no return value.
    cityLocation.setCity(geocodeMapper.getCity(location.getLat(), location.getLon()));
  }
}

package com.galrotro.android.location.controller;

import arrow.core.Option;

import com.galrotro.domain.common.model.CityLocation;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Pair;

/**
 * The user's city location: looked up from the device, or set by the user, and kept for later
 * reads.
 */
public interface LocationController {

  /**
   * Looks the device location up now; an explicit request marks the result as asked for by the
   * user.
   */
  Single<Pair<LocationResponse, LocationSource>> getCurrentLocation(boolean isExplicitUserRequest);

  /**
   * The latest location and every later one.
   */
  Observable<Pair<Option<CityLocation>, LocationSource>> observeLocationUpdates();

  /**
   * The latest location, once.
   */
  Single<Pair<Option<CityLocation>, LocationSource>> lastLocationSingle();

  /**
   * An empty Option means no known location. The source records how this one was obtained.
   */
  void setLocation(Option<CityLocation> cityLocation, LocationSource locationSource);
}

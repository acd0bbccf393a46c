package com.galrotro.android.location.controller;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.galrotro.domain.common.model.CityLocation;

/**
 * Result of one device location lookup: the location when one was found, or the resolution the
 * user can act on when location services were not usable.
 */
public class LocationResponse {

  @Nullable public final CityLocation cityLocation;

  @Nullable public final PendingIntent resolution;

  public final boolean hasPermission;

  /**
   * Either reference may be null. hasPermission separates a refused permission from a lookup that
   * found nothing.
   */
  public LocationResponse(@Nullable final CityLocation cityLocation, @Nullable final PendingIntent resolution, final boolean hasPermission) {
    this.cityLocation = cityLocation;
    this.resolution = resolution;
    this.hasPermission = hasPermission;
  }
}

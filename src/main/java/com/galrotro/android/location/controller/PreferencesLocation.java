package com.galrotro.android.location.controller;

import androidx.annotation.Nullable;

import arrow.core.Option;

import com.galrotro.domain.common.model.CityLocation;

import kotlin.Pair;

/**
 * Where the last location and how it was obtained are kept between launches.
 */
public interface PreferencesLocation {

  /**
   * source may be null, matching what getCityLocation returns when nothing was stored.
   */
  void setCityLocation(Option<CityLocation> option, @Nullable LocationSource source);

  /**
   * The stored location and its source; either may be null when nothing was stored.
   */
  Pair<Option<CityLocation>, LocationSource> getCityLocation();
}

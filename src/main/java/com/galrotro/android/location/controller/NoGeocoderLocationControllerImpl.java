/*
 * Keeps the latest location and its source in a replaying relay, and every value that enters the
 * relay is also written back to preferences. getCurrentLocation connects to location services,
 * checks the settings, reads the last fix and packs it with any resolution intent, then passes the
 * result through the augmentLocationInformation hook. observeLocationUpdates and
 * lastLocationSingle call loadLocation on subscribe, which fills an empty relay once, either from
 * the cached value or from a fresh lookup. setLocation pushes a value into the relay directly.
 */
package com.galrotro.android.location.controller;

import android.app.PendingIntent;
import android.location.Location;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.domain.common.model.CityLocation;
import com.galrotro.domain.common.model.LatLonLocation;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Fetches the last known location from the fused location provider and also publishes it to a
 * stream.
 * <p>
 * Published locations are cached in the preferences. When no location has been published yet, the
 * cached one is used, or a fresh one is requested for auto-located entries.
 */
public class NoGeocoderLocationControllerImpl implements LocationController {

  private final FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper;
  private final RxSchedulerFactory2 rxSchedulerFactory;
  private final PreferencesLocation preferences;
  private final PermissionChecker permissionChecker;
  /**
   * The relay replays its latest pair to each new subscriber. This is what lets loadLocation skip
   * work once any value, including one from setLocation, has arrived.
   */
  private BehaviorRelay<Pair<Option<CityLocation>, LocationSource>> locationRelay = BehaviorRelay.create();

  /**
   * Holds the background load that is in flight, so overlapping subscribers do not each start
   * their own lookup.
   */
  private Disposable subscription;

  public NoGeocoderLocationControllerImpl(
      final FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper,
      final RxSchedulerFactory2 rxSchedulerFactory,
      final PreferencesLocation preferences,
      final PermissionChecker checker) {
    this.fusedLocationProviderApiWrapper = fusedLocationProviderApiWrapper;
    this.rxSchedulerFactory = rxSchedulerFactory;
    this.preferences = preferences;
    this.permissionChecker = checker;

    // Persist every location update to the preferences
    locationRelay.subscribe(update -> {
      preferences.setCityLocation(update.getFirst(), update.getSecond());
    });
  }


  @Override
  public Single<Pair<LocationResponse, LocationSource>> getCurrentLocation(final boolean isExplicitUserRequest) {
    final boolean hasCoarseLocationPermission = permissionChecker.hasCoarseLocation();
    final boolean hasFineLocationPermission = permissionChecker.hasFineLocation();
    // Both permissions are required. If either is missing, the Single emits at once with no
    // location, no resolution and a false permission flag, and never touches location services.
    final boolean hasLocationPermission = hasCoarseLocationPermission && hasFineLocationPermission;
    final LocationSource locationSource;
    if (isExplicitUserRequest) {
      locationSource = LocationSource.USER_AUTO_LOCATE;
    } else {
      locationSource = LocationSource.AUTO_LOCATE;
    }

    if (!hasLocationPermission) {
      return Single.just(new Pair<>(new LocationResponse(null, null, false), locationSource));
    }

    // Wrapping the wrapper in Single.just defers each blocking step until subscription, so the
    // whole chain runs on the io scheduler set below.
    return Single.just(fusedLocationProviderApiWrapper)
        // Wait on services to connect
        .map(wrapper -> wrapper.blockingConnect(2, TimeUnit.SECONDS))
        .map((ConnectionResult connectionResult) -> {
          Location lastLocation = null;
          PendingIntent resolution;
          // There are three outcomes. If connected with good settings, the last fix is read and
          // there is no resolution. If the settings fail, the settings resolution is used when one
          // exists. If the connection fails, the connection's resolution is used. The fix can
          // still be null when the provider has none.
          if (connectionResult.isSuccess()) {
            // Check location settings so we know we can get last location
            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create())
                .setAlwaysShow(true)
                .build();

            Status settingsStatus = ((LocationSettingsResult) fusedLocationProviderApiWrapper
                .checkLocationSettings(locationSettingsRequest)
                .await(2, TimeUnit.SECONDS)).getStatus();
            if (settingsStatus.isSuccess()) {
              lastLocation = fusedLocationProviderApiWrapper.getLastLocation();
              resolution = null;
            } else {
              // User needs to change settings, surface the resolution on the way out
              resolution = settingsStatus.hasResolution() ? settingsStatus.getResolution() : null;
            }
          } else {
            // Failed to connect to services, surface the resolution on the way out
            resolution = connectionResult.getResolution();
          }

          return new Pair<>(lastLocation, resolution);
        })
        .map(pair -> {
          // If we have a last location, return it
          final Location lastLocation = pair.getFirst();
          CityLocation cityLocation = null;
          // For example, latitude 51.5, longitude -0.12 and accuracy 20 become
          // LatLonLocation(51.5, -0.12, 20f). A null fix leaves cityLocation null, but the
          // permission flag is still true.
          if (lastLocation != null) {
            cityLocation = new CityLocation();
            cityLocation.setLocation(new LatLonLocation(Double.valueOf(lastLocation.getLatitude()),
                Double.valueOf(lastLocation.getLongitude()), Float.valueOf(lastLocation.getAccuracy())));
          }

          return new LocationResponse(cityLocation, pair.getSecond(), true);
        })
        .zipWith(Single.just(locationSource), Pair::new)
        .doOnSuccess(this::augmentLocationInformation)
        .subscribeOn(rxSchedulerFactory.io())
        .observeOn(rxSchedulerFactory.trampoline());
  }

  @Override
  public Observable<Pair<Option<CityLocation>, LocationSource>> observeLocationUpdates() {
    // loadLocation runs on every subscription but exits early once the relay holds a value, which
    // is then replayed straight away.
    return locationRelay
        .doOnSubscribe(disposable -> {
          loadLocation();
        });
  }

  @Override
  public Single<Pair<Option<CityLocation>, LocationSource>> lastLocationSingle() {
    return locationRelay.doOnSubscribe(disposable -> {
      loadLocation();
    })
        .take(1)
        .singleOrError();
  }

  @Override
  public void setLocation(Option<CityLocation> cityLocation, LocationSource locationSource) {
    locationRelay.accept(new Pair<>(cityLocation, locationSource));
  }

  private void loadLocation() {
    if (locationRelay.hasValue()) {
      // Location relay already has a value
      return;
    }

    if (subscription != null && !subscription.isDisposed()) {
      // A background subscription is already in progress
      return;
    }

    final NoGeocoderLocationControllerImpl self = this;
    // Deferring the work means preferences are read, and the choice between cache and lookup is
    // made, on the io thread at subscription time rather than on the caller's thread.
    subscription = Single.defer(() -> {
      // Did we get a cached location that we can trust?
      final Pair<Option<CityLocation>, LocationSource> preferencesCityLocation = preferences.getCityLocation();
      final boolean locationIsEligibleForAutoUpdate;
      // A missing pair or a null Option triggers a fresh AUTO_LOCATE lookup. A cached AUTO_LOCATE
      // or USER_AUTO_LOCATE is refreshed and keeps its explicit flag. Any other source is
      // published unchanged. A cached none is not null, so it still takes the second branch.
      if (preferencesCityLocation == null || preferencesCityLocation.getFirst() == null) {
        locationIsEligibleForAutoUpdate = false;
      } else if (preferencesCityLocation.getSecond() == LocationSource.USER_AUTO_LOCATE || preferencesCityLocation.getSecond() == LocationSource.AUTO_LOCATE) {
        locationIsEligibleForAutoUpdate = preferencesCityLocation.getSecond() == LocationSource.USER_AUTO_LOCATE;
      } else {
        return Single.just(preferencesCityLocation);
      }

      // For example, a cached USER_AUTO_LOCATE gives true here, so the lookup runs as an explicit
      // request and the result is tagged USER_AUTO_LOCATE.
      final LocationSource locationSource = locationIsEligibleForAutoUpdate ? LocationSource.USER_AUTO_LOCATE : LocationSource.AUTO_LOCATE;

      return self.getCurrentLocation(locationIsEligibleForAutoUpdate)
          .map(pair -> {
            // With no permission or no fix, an empty Option is published under the chosen source.
            // Otherwise the source comes from getCurrentLocation, which matches it.
            if (!pair.getFirst().hasPermission || pair.getFirst().cityLocation == null) {
              return new Pair<Option<CityLocation>, LocationSource>(OptionKt.none(), locationSource);
            }

            return new Pair<Option<CityLocation>, LocationSource>(OptionKt.toOption(pair.getFirst().cityLocation), pair.getSecond());
          })
          .onErrorReturn(throwable -> new Pair<>(OptionKt.none(), locationSource));
    })
        .subscribeOn(rxSchedulerFactory.io())
        .subscribe((update) -> self.publishUpdate(update));
  }

  private void publishUpdate(Pair<Option<CityLocation>, LocationSource> update) {
    // Replaces a null update with an empty UNKNOWN pair before it reaches the relay.
    if (update == null) {
      update = new Pair<>(OptionKt.none(), LocationSource.UNKNOWN);
    }

    locationRelay.accept(update);
  }

  /**
   * Called with the response and its source on every successful getCurrentLocation result, before
   * it reaches subscribers. Overrides may mutate the contained CityLocation.
   */
  protected void augmentLocationInformation(final Pair<LocationResponse, LocationSource> responseLocationSourcePair) {
    // no-op
  }
}

/*
 * Fills the geofenceWorkRepository field of a DeviceRebootReceiver that already exists, using a
 * GeofencingWorkRepository taken from the provider stored at construction. The static create and
 * injectGeofenceWorkRepository methods let callers build the injector or set the field directly.
 */
package com.galrotro.android.geofencing.receiver;

import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRebootReceiver_MembersInjector implements MembersInjector<DeviceRebootReceiver> {
  private final Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider;

  public DeviceRebootReceiver_MembersInjector(
      Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider) {
    this.geofenceWorkRepositoryProvider = geofenceWorkRepositoryProvider;
  }

  public static MembersInjector<DeviceRebootReceiver> create(
      Provider<GeofencingWorkRepository> geofenceWorkRepositoryProvider) {
    return new DeviceRebootReceiver_MembersInjector(geofenceWorkRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceRebootReceiver instance) {
    // The provider is queried on each injection, so every receiver gets whatever repository it
    // returns at that moment.
    injectGeofenceWorkRepository(instance, geofenceWorkRepositoryProvider.get());
  }

  public static void injectGeofenceWorkRepository(DeviceRebootReceiver instance,
      GeofencingWorkRepository geofenceWorkRepository) {
    instance.geofenceWorkRepository = geofenceWorkRepository;
  }
}

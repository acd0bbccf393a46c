/*
 * Sets the single GeofenceAddController field on a GeofencedNotificationWorker. injectMembers
 * reads the stored provider at injection time and hands the value to the static setter, which
 * assigns the worker's non-private field directly.
 */
package com.galrotro.android.localnotifications.worker.geofence_notification;

import com.galrotro.android.geofencing.logic.GeofenceAddController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofencedNotificationWorker_MembersInjector implements MembersInjector<GeofencedNotificationWorker> {
  private final Provider<GeofenceAddController> geofenceAddControllerProvider;

  public GeofencedNotificationWorker_MembersInjector(
      Provider<GeofenceAddController> geofenceAddControllerProvider) {
    this.geofenceAddControllerProvider = geofenceAddControllerProvider;
  }

  public static MembersInjector<GeofencedNotificationWorker> create(
      Provider<GeofenceAddController> geofenceAddControllerProvider) {
    return new GeofencedNotificationWorker_MembersInjector(geofenceAddControllerProvider);
  }

  @Override
  public void injectMembers(GeofencedNotificationWorker instance) {
    // The provider is called only here, once per injected worker, so whether each worker gets its
    // own controller depends on how the binding is scoped.
    injectGeofenceAddController(instance, geofenceAddControllerProvider.get());
  }

  public static void injectGeofenceAddController(GeofencedNotificationWorker instance,
      GeofenceAddController geofenceAddController) {
    instance.geofenceAddController = geofenceAddController;
  }
}

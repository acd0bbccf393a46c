/*
 * Sets a NotificationWorker's geofence-removal controller, counting repository and logger from
 * three stored providers. injectMembers reads each provider in turn and passes the value to a
 * static setter that writes the worker's field directly, so a component may also call the setters
 * individually.
 */
package com.galrotro.android.localnotifications.worker.notification;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.geofencing.logic.GeofenceRemovalController;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class NotificationWorker_MembersInjector implements MembersInjector<NotificationWorker> {
  private final Provider<GeofenceRemovalController> geofenceRemovalControllerProvider;

  private final Provider<CountingRepository> countingRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public NotificationWorker_MembersInjector(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<CountingRepository> countingRepositoryProvider, Provider<Logger> loggerProvider) {
    this.geofenceRemovalControllerProvider = geofenceRemovalControllerProvider;
    this.countingRepositoryProvider = countingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<NotificationWorker> create(
      Provider<GeofenceRemovalController> geofenceRemovalControllerProvider,
      Provider<CountingRepository> countingRepositoryProvider, Provider<Logger> loggerProvider) {
    return new NotificationWorker_MembersInjector(geofenceRemovalControllerProvider, countingRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(NotificationWorker instance) {
    // If a provider throws, the fields after it in this order stay unset.
    injectGeofenceRemovalController(instance, geofenceRemovalControllerProvider.get());
    injectCountingRepository(instance, countingRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectGeofenceRemovalController(NotificationWorker instance,
      GeofenceRemovalController geofenceRemovalController) {
    instance.geofenceRemovalController = geofenceRemovalController;
  }

  /**
   * The qualifier ties this setter to the CountingRepository binding named for notifications, so
   * when several CountingRepository bindings exist the component supplies that particular one
   * rather than any unqualified binding.
   */
  @Named("notifications_counting_repository")
  public static void injectCountingRepository(NotificationWorker instance,
      CountingRepository countingRepository) {
    instance.countingRepository = countingRepository;
  }

  public static void injectLogger(NotificationWorker instance, Logger logger) {
    instance.logger = logger;
  }
}

/*
 * Sets two fields on an existing GeofenceRegistrationWorker: the GeofenceRegistrationController
 * and the CrashReporter, each taken from a provider stored at construction. injectMembers resolves
 * both and calls the two static setters, controller first and crash reporter second. Either static
 * setter can also be called alone to fill just one field.
 */
package com.galrotro.android.geofencing.worker;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.geofencing.logic.GeofenceRegistrationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceRegistrationWorker_MembersInjector implements MembersInjector<GeofenceRegistrationWorker> {
  private final Provider<GeofenceRegistrationController> geofenceRegistrationControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public GeofenceRegistrationWorker_MembersInjector(
      Provider<GeofenceRegistrationController> geofenceRegistrationControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.geofenceRegistrationControllerProvider = geofenceRegistrationControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<GeofenceRegistrationWorker> create(
      Provider<GeofenceRegistrationController> geofenceRegistrationControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new GeofenceRegistrationWorker_MembersInjector(geofenceRegistrationControllerProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(GeofenceRegistrationWorker instance) {
    // Both fields are filled on every call, so calling injectMembers again replaces them with
    // whatever the providers return at that point.
    injectGeofenceRegistrationController(instance, geofenceRegistrationControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectGeofenceRegistrationController(GeofenceRegistrationWorker instance,
      GeofenceRegistrationController geofenceRegistrationController) {
    // Writes the field directly, so the worker's field must be visible within this package rather
    // than private.
    instance.geofenceRegistrationController = geofenceRegistrationController;
  }

  public static void injectCrashReporter(GeofenceRegistrationWorker instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}

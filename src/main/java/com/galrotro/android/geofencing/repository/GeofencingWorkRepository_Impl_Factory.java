/*
 * Wires GeofencingWorkRepository.Impl into Dagger around a single GalroTroWorkManager dependency.
 * The constructor keeps the provider, and get() resolves it and delegates to newInstance. The
 * static create and newInstance methods let callers build the factory, or the Impl, without going
 * through a provider.
 */
package com.galrotro.android.geofencing.repository;

import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new GeofencingWorkRepository.Impl around whatever GalroTroWorkManager the
 * provider returns at that moment.
 */
public final class GeofencingWorkRepository_Impl_Factory implements Factory<GeofencingWorkRepository.Impl> {
  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  public GeofencingWorkRepository_Impl_Factory(
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider) {
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
  }

  @Override
  public GeofencingWorkRepository.Impl get() {
    return newInstance(galroTroWorkManagerProvider.get());
  }

  public static GeofencingWorkRepository_Impl_Factory create(
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider) {
    return new GeofencingWorkRepository_Impl_Factory(galroTroWorkManagerProvider);
  }

  public static GeofencingWorkRepository.Impl newInstance(
      GalroTroWorkManager galroTroWorkManager) {
    // Static, so it reads no factory state and can be used with a manager obtained elsewhere.
    return new GeofencingWorkRepository.Impl(galroTroWorkManager);
  }
}

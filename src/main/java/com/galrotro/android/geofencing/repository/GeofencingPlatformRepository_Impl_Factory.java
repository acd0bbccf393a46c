/*
 * Builds GeofencingPlatformRepository.Impl for Dagger from five dependencies: the Application, a
 * Play services GeofencingClient, an RxSchedulerFactory2, a CountingRepository and a Logger. The
 * constructor only stores the five providers. get() resolves each one and passes the results to
 * newInstance, which forwards them unchanged to the Impl constructor. The static create method
 * wraps the same providers into a factory, and newInstance can be called directly when the
 * dependencies are already at hand.
 */
package com.galrotro.android.geofencing.repository;

import android.app.Application;

import com.google.android.gms.location.GeofencingClient;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofencingPlatformRepository_Impl_Factory implements Factory<GeofencingPlatformRepository.Impl> {
  private final Provider<Application> applicationProvider;

  private final Provider<GeofencingClient> geofencingClientProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<CountingRepository> countingRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public GeofencingPlatformRepository_Impl_Factory(Provider<Application> applicationProvider,
      Provider<GeofencingClient> geofencingClientProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CountingRepository> countingRepositoryProvider, Provider<Logger> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.geofencingClientProvider = geofencingClientProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.countingRepositoryProvider = countingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeofencingPlatformRepository.Impl get() {
    // Each get() resolves all five providers anew, in the order application, client, scheduler
    // factory, counting repository, logger. It passes them positionally, so this order must track
    // the Impl constructor's parameter list.
    return newInstance(applicationProvider.get(), geofencingClientProvider.get(), rxSchedulerFactoryProvider.get(), countingRepositoryProvider.get(), loggerProvider.get());
  }

  public static GeofencingPlatformRepository_Impl_Factory create(Provider<Application> applicationProvider,
      Provider<GeofencingClient> geofencingClientProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CountingRepository> countingRepositoryProvider, Provider<Logger> loggerProvider) {
    return new GeofencingPlatformRepository_Impl_Factory(applicationProvider, geofencingClientProvider, rxSchedulerFactoryProvider, countingRepositoryProvider, loggerProvider);
  }

  public static GeofencingPlatformRepository.Impl newInstance(Application application,
      GeofencingClient geofencingClient, RxSchedulerFactory2 rxSchedulerFactory,
      CountingRepository countingRepository, Logger logger) {
    return new GeofencingPlatformRepository.Impl(application, geofencingClient, rxSchedulerFactory, countingRepository, logger);
  }
}

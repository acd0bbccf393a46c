/*
 * A Dagger Factory that builds an AdvertisingInfoControllerImpl from an AdvertisingInfoProvider
 * and an RxSchedulerFactory2. Each dependency is resolved from its own Provider at the moment an
 * instance is requested.
 */
package com.galrotro.android.ui.advertising;

import com.galrotro.android.contract.AdvertisingInfoProvider;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingInfoControllerImpl_Factory implements Factory<AdvertisingInfoControllerImpl> {
  private final Provider<AdvertisingInfoProvider> providerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public AdvertisingInfoControllerImpl_Factory(Provider<AdvertisingInfoProvider> providerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.providerProvider = providerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public AdvertisingInfoControllerImpl get() {
    // Both providers are asked again on every call, and each call returns a new controller, with
    // no caching here.
    return newInstance(providerProvider.get(), schedulerFactoryProvider.get());
  }

  /**
   * Wraps the two providers in a factory without resolving them yet.
   */
  public static AdvertisingInfoControllerImpl_Factory create(
      Provider<AdvertisingInfoProvider> providerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new AdvertisingInfoControllerImpl_Factory(providerProvider, schedulerFactoryProvider);
  }

  /**
   * Builds the controller straight from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static AdvertisingInfoControllerImpl newInstance(AdvertisingInfoProvider provider,
      RxSchedulerFactory2 schedulerFactory) {
    return new AdvertisingInfoControllerImpl(provider, schedulerFactory);
  }
}

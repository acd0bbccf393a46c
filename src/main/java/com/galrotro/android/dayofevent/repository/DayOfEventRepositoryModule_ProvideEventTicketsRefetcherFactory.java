/*
 * Supplies an EventTicketsRefetcher by resolving one RxSchedulerFactory2 from its Provider on each
 * get. It passes that factory to the module's provideEventTicketsRefetcher, which must not return
 * null.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory implements Factory<EventTicketsRefetcher> {
  private final DayOfEventRepositoryModule module;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory(
      DayOfEventRepositoryModule module,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public EventTicketsRefetcher get() {
    // Nothing is stored, so each call runs the module method again with a fresh lookup of the
    // scheduler factory.
    return provideEventTicketsRefetcher(module, rxSchedulerFactoryProvider.get());
  }

  /**
   * create builds the same factory as the constructor.
   */
  public static DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory create(
      DayOfEventRepositoryModule module,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory(module, rxSchedulerFactoryProvider);
  }

  public static EventTicketsRefetcher provideEventTicketsRefetcher(
      DayOfEventRepositoryModule instance, RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsRefetcher(rxSchedulerFactory));
  }
}

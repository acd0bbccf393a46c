/*
 * Supplies ScreenshotImageCache instances for dependency injection. get resolves an
 * EventTicketsScreenshotStore and an RxSchedulerFactory2 from their Providers. It passes them,
 * with the module, to the static eventTicketsImageCache, which calls the module method of the same
 * name. Nothing is cached here, so every get resolves both providers and calls the module again.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_EventTicketsImageCacheFactory implements Factory<ScreenshotImageCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_EventTicketsImageCacheFactory(DayOfEventRepositoryModule module,
      Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.eventTicketsScreenshotStoreProvider = eventTicketsScreenshotStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the store provider is resolved before the scheduler
   * factory provider. A failure in either one surfaces from this call.
   */
  @Override
  public ScreenshotImageCache get() {
    return eventTicketsImageCache(module, eventTicketsScreenshotStoreProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_EventTicketsImageCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_EventTicketsImageCacheFactory(module, eventTicketsScreenshotStoreProvider, rxSchedulerFactoryProvider);
  }

  public static ScreenshotImageCache eventTicketsImageCache(DayOfEventRepositoryModule instance,
      EventTicketsScreenshotStore eventTicketsScreenshotStore,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.eventTicketsImageCache(eventTicketsScreenshotStore, rxSchedulerFactory));
  }
}

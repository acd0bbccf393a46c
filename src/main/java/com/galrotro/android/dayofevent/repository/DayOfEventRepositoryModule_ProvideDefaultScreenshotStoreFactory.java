/*
 * Supplies the EventTicketsScreenshotStore. get resolves a PicassoCompat, an RxSchedulerFactory2
 * and a DayOfEventRepositoryFileManager, left to right. It passes them to the module's
 * provideDefaultScreenshotStore through the static method. The store is an input of
 * DayOfEventRepositoryModule_EventTicketsImageCacheFactory, which receives it through its own
 * Provider.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory implements Factory<EventTicketsScreenshotStore> {
  private final DayOfEventRepositoryModule module;

  private final Provider<PicassoCompat> screenshotPicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * The same DayOfEventRepositoryFileManager type is also an input of the event tickets disk cache
   * factory. Whether both receive one instance depends on the Providers they are given.
   */
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> screenshotPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.module = module;
    this.screenshotPicassoProvider = screenshotPicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public EventTicketsScreenshotStore get() {
    return provideDefaultScreenshotStore(module, screenshotPicassoProvider.get(), rxSchedulerFactoryProvider.get(), fileManagerProvider.get());
  }

  /**
   * create builds the same factory as the public constructor, with the dependencies in the same
   * order.
   */
  public static DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory create(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> screenshotPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return new DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory(module, screenshotPicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static EventTicketsScreenshotStore provideDefaultScreenshotStore(
      DayOfEventRepositoryModule instance, PicassoCompat screenshotPicasso,
      RxSchedulerFactory2 rxSchedulerFactory, DayOfEventRepositoryFileManager fileManager) {
    // Throws a NullPointerException if the module's provideDefaultScreenshotStore returns null, so
    // a null store never reaches the image cache that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultScreenshotStore(screenshotPicasso, rxSchedulerFactory, fileManager));
  }
}

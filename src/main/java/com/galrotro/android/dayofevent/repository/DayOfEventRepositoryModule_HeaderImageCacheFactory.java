/*
 * Supplies a HeaderImagePrefetcher by resolving a Context, a PicassoCompat and an
 * RxSchedulerFactory2 from their Providers on each get. It passes them to the module's
 * headerImageCache through the static method below. The static form lets code that already holds
 * the three objects call the module without Providers, and both paths share its null check.
 */
package com.galrotro.android.dayofevent.repository;

import android.content.Context;

import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_HeaderImageCacheFactory implements Factory<HeaderImagePrefetcher> {
  private final DayOfEventRepositoryModule module;

  /**
   * Each dependency is kept as a Provider and resolved only inside get. Building this factory
   * therefore does not obtain a Context, a Picasso instance or a scheduler factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PicassoCompat> dayOfEventPicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_HeaderImageCacheFactory(DayOfEventRepositoryModule module,
      Provider<Context> contextProvider, Provider<PicassoCompat> dayOfEventPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dayOfEventPicassoProvider = dayOfEventPicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public HeaderImagePrefetcher get() {
    return headerImageCache(module, contextProvider.get(), dayOfEventPicassoProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_HeaderImageCacheFactory create(
      DayOfEventRepositoryModule module, Provider<Context> contextProvider,
      Provider<PicassoCompat> dayOfEventPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_HeaderImageCacheFactory(module, contextProvider, dayOfEventPicassoProvider, rxSchedulerFactoryProvider);
  }

  public static HeaderImagePrefetcher headerImageCache(DayOfEventRepositoryModule instance,
      Context context, PicassoCompat dayOfEventPicasso,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // A null return from the module is turned into a NullPointerException here rather than
    // reaching the class that receives the injection.
    return Preconditions.checkNotNullFromProvides(instance.headerImageCache(context, dayOfEventPicasso, rxSchedulerFactory));
  }
}

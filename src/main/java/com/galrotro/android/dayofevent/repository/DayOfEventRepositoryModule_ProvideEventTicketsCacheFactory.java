/*
 * Supplies the EventTicketsDiskCache. get resolves a DayOfEventRepositoryFileManager, an RxJava
 * Scheduler, a Gson instance and a CrashReporter, in that order. It passes them to the module's
 * provideEventTicketsCache, whose result is checked for null. Unlike the image cache, header and
 * refetcher factories, this one takes a plain io.reactivex Scheduler rather than an
 * RxSchedulerFactory2.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory implements Factory<EventTicketsDiskCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Every call resolves all four providers before the module runs. A failure in any of them, such
   * as a Gson provider that throws, stops the call before provideEventTicketsCache is reached.
   */
  @Override
  public EventTicketsDiskCache get() {
    return provideEventTicketsCache(module, fileManagerProvider.get(), schedulerProvider.get(), gsonProvider.get(), crashReporterProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  public static EventTicketsDiskCache provideEventTicketsCache(DayOfEventRepositoryModule instance,
      DayOfEventRepositoryFileManager fileManager, Scheduler scheduler, Gson gson,
      CrashReporter crashReporter) {
    // A null return from the module becomes a NullPointerException here instead of an unusable
    // disk cache.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsCache(fileManager, scheduler, gson, crashReporter));
  }
}

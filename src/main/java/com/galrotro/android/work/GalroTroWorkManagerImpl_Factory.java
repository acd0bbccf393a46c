/*
 * Dagger Factory that builds a new GalroTroWorkManagerImpl from a WorkManager and a Logger,
 * pulling both from their providers each time get is called.
 */
package com.galrotro.android.work;

import androidx.work.WorkManager;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GalroTroWorkManagerImpl_Factory implements Factory<GalroTroWorkManagerImpl> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Logger> loggerProvider;

  public GalroTroWorkManagerImpl_Factory(Provider<WorkManager> workManagerProvider,
      Provider<Logger> loggerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GalroTroWorkManagerImpl get() {
    // Both providers are resolved again on every call, so whether instances are shared depends on
    // the providers passed in, not on this factory.
    return newInstance(workManagerProvider.get(), loggerProvider.get());
  }

  public static GalroTroWorkManagerImpl_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<Logger> loggerProvider) {
    return new GalroTroWorkManagerImpl_Factory(workManagerProvider, loggerProvider);
  }

  // Static path that skips the providers and constructs the implementation directly from the given
  // values.
  public static GalroTroWorkManagerImpl newInstance(WorkManager workManager, Logger logger) {
    return new GalroTroWorkManagerImpl(workManager, logger);
  }
}

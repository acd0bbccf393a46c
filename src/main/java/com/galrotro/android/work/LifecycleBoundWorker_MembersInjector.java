/*
 * Dagger MembersInjector that fills the logger field of an already-constructed
 * LifecycleBoundWorker from a Logger provider; the Injector type parameter is only passed through.
 */
package com.galrotro.android.work;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleBoundWorker_MembersInjector<Injector> implements MembersInjector<LifecycleBoundWorker<Injector>> {
  private final Provider<Logger> loggerProvider;

  public LifecycleBoundWorker_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static <Injector> MembersInjector<LifecycleBoundWorker<Injector>> create(
      Provider<Logger> loggerProvider) {
    return new LifecycleBoundWorker_MembersInjector<Injector>(loggerProvider);
  }

  @Override
  public void injectMembers(LifecycleBoundWorker<Injector> instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static <Injector> void injectLogger(LifecycleBoundWorker<Injector> instance,
      Logger logger) {
    // The field is assigned directly from another class, so logger must stay non-private and
    // visible within this package.
    instance.logger = logger;
  }
}

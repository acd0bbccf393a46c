/*
 * Builds an RxBinder.BinderTracker on each get call, handing the module's provideBinderTracker a
 * Logger taken from the injected provider; the static create and provideBinderTracker methods let
 * callers build the factory or the tracker directly.
 */
package com.galrotro.android.rx.binder;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxBinderModule_ProvideBinderTrackerFactory implements Factory<RxBinder.BinderTracker> {
  private final RxBinderModule module;

  private final Provider<Logger> loggerProvider;

  public RxBinderModule_ProvideBinderTrackerFactory(
      RxBinderModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RxBinder.BinderTracker get() {
    // No result is kept here, so each call reaches the module again.
    return provideBinderTracker(module, loggerProvider.get());
  }

  public static RxBinderModule_ProvideBinderTrackerFactory create(
      RxBinderModule module, Provider<Logger> loggerProvider) {
    return new RxBinderModule_ProvideBinderTrackerFactory(module, loggerProvider);
  }

  public static RxBinder.BinderTracker provideBinderTracker(RxBinderModule instance, Logger logger) {
    // A null from the module method fails here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBinderTracker(logger));
  }
}

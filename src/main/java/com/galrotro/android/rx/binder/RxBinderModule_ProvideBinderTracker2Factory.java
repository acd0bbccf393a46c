/*
 * Supplies an RxBinder2.BinderTracker by fetching a Logger from its provider and passing it to the
 * module's provideBinderTracker2, asking the module anew on every get call.
 */
package com.galrotro.android.rx.binder;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxBinderModule_ProvideBinderTracker2Factory implements Factory<RxBinder2.BinderTracker> {
  private final RxBinderModule module;

  private final Provider<Logger> loggerProvider;

  public RxBinderModule_ProvideBinderTracker2Factory(
      RxBinderModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RxBinder2.BinderTracker get() {
    // The Logger is resolved at each get, not when the factory is built.
    return provideBinderTracker2(module, loggerProvider.get());
  }

  public static RxBinderModule_ProvideBinderTracker2Factory create(
      RxBinderModule module, Provider<Logger> loggerProvider) {
    return new RxBinderModule_ProvideBinderTracker2Factory(module, loggerProvider);
  }

  public static RxBinder2.BinderTracker provideBinderTracker2(RxBinderModule instance, Logger logger) {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so no null
    // tracker is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideBinderTracker2(logger));
  }
}

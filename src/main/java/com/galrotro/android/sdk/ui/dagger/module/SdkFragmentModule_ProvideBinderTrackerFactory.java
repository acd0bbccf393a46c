/*
 * Builds a BinderTracker: each get call fetches a Logger from the stored provider and passes it to
 * the module reached through the static SdkFragmentModule.INSTANCE field, so no module object is
 * stored here.
 */
package com.galrotro.android.sdk.ui.dagger.module;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder.BinderTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkFragmentModule_ProvideBinderTrackerFactory implements Factory<BinderTracker> {
  private final Provider<Logger> loggerProvider;

  public SdkFragmentModule_ProvideBinderTrackerFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BinderTracker get() {
    return provideBinderTracker(loggerProvider.get());
  }

  public static SdkFragmentModule_ProvideBinderTrackerFactory create(
      Provider<Logger> loggerProvider) {
    return new SdkFragmentModule_ProvideBinderTrackerFactory(loggerProvider);
  }

  public static BinderTracker provideBinderTracker(Logger logger) {
    // A null return from the module makes checkNotNullFromProvides throw instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(SdkFragmentModule.INSTANCE.provideBinderTracker(logger));
  }
}

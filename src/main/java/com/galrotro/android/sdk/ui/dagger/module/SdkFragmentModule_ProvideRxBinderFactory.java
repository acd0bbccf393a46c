/*
 * Supplies an RxBinder built from two upstream values: each get call resolves an
 * RxSchedulerFactory and a BinderTracker from their providers and passes both to
 * SdkFragmentModule.INSTANCE. No result is cached in this class, so every get call runs the module
 * method again.
 */
package com.galrotro.android.sdk.ui.dagger.module;

import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.binder.RxBinder.BinderTracker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkFragmentModule_ProvideRxBinderFactory implements Factory<RxBinder> {
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<BinderTracker> binderTrackerProvider;

  public SdkFragmentModule_ProvideRxBinderFactory(
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<BinderTracker> binderTrackerProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.binderTrackerProvider = binderTrackerProvider;
  }

  @Override
  public RxBinder get() {
    // Java evaluates the arguments left to right, so the scheduler factory is resolved before the
    // tracker; both providers are queried on every call.
    return provideRxBinder(rxSchedulerFactoryProvider.get(), binderTrackerProvider.get());
  }

  public static SdkFragmentModule_ProvideRxBinderFactory create(
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<BinderTracker> binderTrackerProvider) {
    return new SdkFragmentModule_ProvideRxBinderFactory(rxSchedulerFactoryProvider, binderTrackerProvider);
  }

  public static RxBinder provideRxBinder(RxSchedulerFactory rxSchedulerFactory,
      BinderTracker binderTracker) {
    return Preconditions.checkNotNullFromProvides(SdkFragmentModule.INSTANCE.provideRxBinder(rxSchedulerFactory, binderTracker));
  }
}

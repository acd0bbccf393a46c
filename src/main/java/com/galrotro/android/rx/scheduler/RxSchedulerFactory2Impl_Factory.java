/*
 * Builds an RxSchedulerFactory2Impl from nine RxJava 2 schedulers held behind Dagger providers.
 * The constructor and create() only store the providers, and no scheduler is requested until
 * get(). get() fetches one scheduler from each provider and hands them to newInstance(), which
 * calls the RxSchedulerFactory2Impl constructor. get() asks the providers again on every call, so
 * two results share schedulers only if the providers themselves return shared instances.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RxSchedulerFactory2Impl_Factory implements Factory<RxSchedulerFactory2Impl> {
  /**
   * Every field has the same type, Provider<Scheduler>, so the compiler cannot catch two of them
   * being swapped. The constructor, create() and get() all rely on the same nine-slot order, from
   * io through trampoline.
   */
  private final Provider<Scheduler> ioProvider;

  private final Provider<Scheduler> computationProvider;

  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> apiProvider;

  private final Provider<Scheduler> checkoutProvider;

  private final Provider<Scheduler> notificationProvider;

  private final Provider<Scheduler> loggerProvider;

  private final Provider<Scheduler> stateWriteProvider;

  private final Provider<Scheduler> trampolineProvider;

  public RxSchedulerFactory2Impl_Factory(Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider,
      Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider, Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
    this.ioProvider = ioProvider;
    this.computationProvider = computationProvider;
    this.mainProvider = mainProvider;
    this.apiProvider = apiProvider;
    this.checkoutProvider = checkoutProvider;
    this.notificationProvider = notificationProvider;
    this.loggerProvider = loggerProvider;
    this.stateWriteProvider = stateWriteProvider;
    this.trampolineProvider = trampolineProvider;
  }

  @Override
  public RxSchedulerFactory2Impl get() {
    // The providers are read left to right in constructor order. If one provider throws, the rest
    // are not called and no instance is built.
    return newInstance(ioProvider.get(), computationProvider.get(), mainProvider.get(), apiProvider.get(), checkoutProvider.get(), notificationProvider.get(), loggerProvider.get(), stateWriteProvider.get(), trampolineProvider.get());
  }

  public static RxSchedulerFactory2Impl_Factory create(Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider,
      Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider, Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
    return new RxSchedulerFactory2Impl_Factory(ioProvider, computationProvider, mainProvider, apiProvider, checkoutProvider, notificationProvider, loggerProvider, stateWriteProvider, trampolineProvider);
  }

  public static RxSchedulerFactory2Impl newInstance(Scheduler io, Scheduler computation,
      Scheduler main, Scheduler api, Scheduler checkout, Scheduler notification, Scheduler logger,
      Scheduler stateWrite, Scheduler trampoline) {
    // Argument order must match the RxSchedulerFactory2Impl constructor exactly, because every
    // slot is a Scheduler and a mismatch would still compile.
    return new RxSchedulerFactory2Impl(io, computation, main, api, checkout, notification, logger, stateWrite, trampoline);
  }
}

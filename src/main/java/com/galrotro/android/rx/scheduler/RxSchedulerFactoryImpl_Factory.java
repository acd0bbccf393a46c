/*
 * Builds an RxSchedulerFactoryImpl from nine RxJava 1 schedulers (rx.Scheduler, not the
 * io.reactivex type) supplied through Dagger providers. Construction and create() only keep the
 * providers. get() pulls one scheduler from each provider and passes them to newInstance(), which
 * calls the RxSchedulerFactoryImpl constructor. Every get() returns a new factory object, and
 * whether its schedulers are shared depends on what the providers return.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxSchedulerFactoryImpl_Factory implements Factory<RxSchedulerFactoryImpl> {
  /**
   * All nine providers have the same type, so their order is the only thing tying each one to its
   * role. Keep the constructor, create(), get() and newInstance() in the same io-to-trampoline
   * sequence.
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

  public RxSchedulerFactoryImpl_Factory(Provider<Scheduler> ioProvider,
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
  public RxSchedulerFactoryImpl get() {
    // Each get() calls every provider once, left to right. An exception from one provider leaves
    // the later ones unasked.
    return newInstance(ioProvider.get(), computationProvider.get(), mainProvider.get(), apiProvider.get(), checkoutProvider.get(), notificationProvider.get(), loggerProvider.get(), stateWriteProvider.get(), trampolineProvider.get());
  }

  public static RxSchedulerFactoryImpl_Factory create(Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider,
      Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider, Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
    return new RxSchedulerFactoryImpl_Factory(ioProvider, computationProvider, mainProvider, apiProvider, checkoutProvider, notificationProvider, loggerProvider, stateWriteProvider, trampolineProvider);
  }

  public static RxSchedulerFactoryImpl newInstance(Scheduler io, Scheduler computation,
      Scheduler main, Scheduler api, Scheduler checkout, Scheduler notification, Scheduler logger,
      Scheduler stateWrite, Scheduler trampoline) {
    // The positions here must line up with the RxSchedulerFactoryImpl constructor. A swapped pair
    // of Scheduler arguments compiles and silently wires the wrong scheduler.
    return new RxSchedulerFactoryImpl(io, computation, main, api, checkout, notification, logger, stateWrite, trampoline);
  }
}

/*
 * Builds TransferDetailsViewModel instances from a State given at call time together with injected
 * dependencies. The four Providers are stored at construction. Each get call pulls a value from
 * each Provider and passes them, with the state first, to newInstance. The static create method is
 * a shortcut for the constructor.
 */
package com.galrotro.android.transfers.details;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersListener;

import javax.inject.Provider;

public final class TransferDetailsViewModel_Factory {
  private final Provider<CoreGalroTroApi> galroTroApiProvider;

  private final Provider<TransfersListener> transfersListenerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  private final Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTrackerProvider;

  public TransferDetailsViewModel_Factory(Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTrackerProvider) {
    this.galroTroApiProvider = galroTroApiProvider;
    this.transfersListenerProvider = transfersListenerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.actionTrackerProvider = actionTrackerProvider;
  }

  public TransferDetailsViewModel get(TransferDetailsViewModel.State initialState) {
    // The Providers are read on every call rather than once at construction, so the scope of each
    // binding decides whether view models share an instance.
    return newInstance(initialState, galroTroApiProvider.get(), transfersListenerProvider.get(), schedulerFactoryProvider.get(), actionTrackerProvider.get());
  }

  public static TransferDetailsViewModel_Factory create(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferDetailsViewModel.TransferDetailsAnalytics> actionTrackerProvider) {
    return new TransferDetailsViewModel_Factory(galroTroApiProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider);
  }

  public static TransferDetailsViewModel newInstance(TransferDetailsViewModel.State initialState,
      CoreGalroTroApi galroTroApi, TransfersListener transfersListener,
      RxSchedulerFactory2 schedulerFactory,
      TransferDetailsViewModel.TransferDetailsAnalytics actionTracker) {
    // The argument order matches the view model constructor: state, API, transfers listener,
    // scheduler factory, action tracker.
    return new TransferDetailsViewModel(initialState, galroTroApi, transfersListener, schedulerFactory, actionTracker);
  }
}

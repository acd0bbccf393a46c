/*
 * Builds TransferSummaryViewModel instances where the caller supplies the initial State and
 * injected providers supply the six other dependencies. create stores the providers once.
 * get(initialState) then pulls one value from each provider at call time and passes them, with the
 * state, to newInstance. newInstance calls the view model constructor in a fixed argument order,
 * and it can also be called directly when every dependency is already in hand.
 */
package com.galrotro.android.transfers.summary;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import javax.inject.Provider;

/**
 * Holds only providers, never resolved values, so building this factory does not resolve any
 * dependency.
 */
public final class TransferSummaryViewModel_Factory {
  private final Provider<PayoutMethodController> payoutMethodControllerProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<TransfersListener> transfersListenerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  /**
   * The analytics dependency is named actionTracker throughout and goes into the constructor slot
   * after the scheduler factory.
   */
  private final Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider;

  private final Provider<Logger> loggerProvider;

  public TransferSummaryViewModel_Factory(Provider<PayoutMethodController> payoutMethodControllerProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider, Provider<Logger> loggerProvider) {
    this.payoutMethodControllerProvider = payoutMethodControllerProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.transfersListenerProvider = transfersListenerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each provider is read on every call rather than at construction, so each view model receives
   * whatever the bindings yield at that moment; initialState is passed through unchanged,
   * including null.
   */
  public TransferSummaryViewModel get(TransferSummaryViewModel.State initialState) {
    return newInstance(initialState, payoutMethodControllerProvider.get(), transfersRepositoryProvider.get(), transfersListenerProvider.get(), schedulerFactoryProvider.get(), actionTrackerProvider.get(), loggerProvider.get());
  }

  public static TransferSummaryViewModel_Factory create(
      Provider<PayoutMethodController> payoutMethodControllerProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider, Provider<Logger> loggerProvider) {
    return new TransferSummaryViewModel_Factory(payoutMethodControllerProvider, transfersRepositoryProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider, loggerProvider);
  }

  public static TransferSummaryViewModel newInstance(TransferSummaryViewModel.State initialState,
      PayoutMethodController payoutMethodController, TransfersRepository transfersRepository,
      TransfersListener transfersListener, RxSchedulerFactory2 schedulerFactory,
      TransferSummaryViewModel.TransferSummaryAnalytics actionTracker, Logger logger) {
    // Argument order here must match the TransferSummaryViewModel constructor's parameter order;
    // changing one requires changing the other.
    return new TransferSummaryViewModel(initialState, payoutMethodController, transfersRepository, transfersListener, schedulerFactory, actionTracker, logger);
  }
}

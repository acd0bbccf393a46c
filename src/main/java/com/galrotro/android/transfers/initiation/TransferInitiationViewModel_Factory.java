/*
 * Builds TransferInitiationViewModel instances by combining a caller-supplied initial State with
 * four dependencies taken from injected providers. The constructor only stores the providers. Each
 * get call resolves every provider and hands the results, with the state, to newInstance, which
 * calls the view model constructor. The static create is a shortcut for the constructor, so one
 * factory can be built once and reused for many states.
 */
package com.galrotro.android.transfers.initiation;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import javax.inject.Provider;

public final class TransferInitiationViewModel_Factory {
  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<TransfersNavigator> transfersNavigatorProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  private final Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTrackerProvider;

  public TransferInitiationViewModel_Factory(
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersNavigator> transfersNavigatorProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTrackerProvider) {
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.transfersNavigatorProvider = transfersNavigatorProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.actionTrackerProvider = actionTrackerProvider;
  }

  /**
   * Every call asks each provider again, so whether view models share a dependency depends on how
   * that provider is scoped, not on this class.
   */
  public TransferInitiationViewModel get(TransferInitiationViewModel.State initialState) {
    return newInstance(initialState, transfersRepositoryProvider.get(), transfersNavigatorProvider.get(), schedulerFactoryProvider.get(), actionTrackerProvider.get());
  }

  public static TransferInitiationViewModel_Factory create(
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersNavigator> transfersNavigatorProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferInitiationViewModel.TransferInitiationAnalytics> actionTrackerProvider) {
    return new TransferInitiationViewModel_Factory(transfersRepositoryProvider, transfersNavigatorProvider, schedulerFactoryProvider, actionTrackerProvider);
  }

  /**
   * The argument order must match the view model constructor exactly, because get passes its
   * values straight through in this order.
   */
  public static TransferInitiationViewModel newInstance(TransferInitiationViewModel.State initialState,
      TransfersRepository transfersRepository, TransfersNavigator transfersNavigator,
      RxSchedulerFactory2 schedulerFactory, TransferInitiationViewModel.TransferInitiationAnalytics actionTracker) {
    return new TransferInitiationViewModel(initialState, transfersRepository, transfersNavigator, schedulerFactory, actionTracker);
  }
}

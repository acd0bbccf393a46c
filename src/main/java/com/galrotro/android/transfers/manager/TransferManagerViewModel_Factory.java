/*
 * Builds TransferManagerViewModel instances from a caller-supplied initial State plus an analytics
 * tracker drawn from the injected provider. Only the tracker is injected and the State arrives
 * with each call, so this class is not a Factory itself; TransferManagerViewModel_Factory_Impl
 * wraps it to expose create(State).
 */
package com.galrotro.android.transfers.manager;

import javax.inject.Provider;

public final class TransferManagerViewModel_Factory {
  private final Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTrackerProvider;

  public TransferManagerViewModel_Factory(Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTrackerProvider) {
    this.actionTrackerProvider = actionTrackerProvider;
  }

  public TransferManagerViewModel get(TransferManagerViewModel.State initialState) {
    // The tracker is fetched on each call, so every view model gets whatever the provider yields
    // at that moment.
    return newInstance(initialState, actionTrackerProvider.get());
  }

  public static TransferManagerViewModel_Factory create(
      Provider<TransferManagerViewModel.TransferManagerAnalytics> actionTrackerProvider) {
    return new TransferManagerViewModel_Factory(actionTrackerProvider);
  }

  public static TransferManagerViewModel newInstance(TransferManagerViewModel.State initialState,
      TransferManagerViewModel.TransferManagerAnalytics actionTracker) {
    return new TransferManagerViewModel(initialState, actionTracker);
  }
}

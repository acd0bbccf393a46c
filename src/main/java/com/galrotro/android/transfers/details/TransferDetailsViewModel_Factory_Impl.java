/*
 * Implements TransferDetailsViewModel.Factory by passing each State straight to
 * TransferDetailsViewModel_Factory.get.
 */
package com.galrotro.android.transfers.details;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransferDetailsViewModel_Factory_Impl implements TransferDetailsViewModel.Factory {
  private final TransferDetailsViewModel_Factory delegateFactory;

  TransferDetailsViewModel_Factory_Impl(TransferDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransferDetailsViewModel create(TransferDetailsViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<TransferDetailsViewModel.Factory> create(
      TransferDetailsViewModel_Factory delegateFactory) {
    // Dagger's InstanceFactory wraps a single Impl, so every get returns that same object.
    return InstanceFactory.create(new TransferDetailsViewModel_Factory_Impl(delegateFactory));
  }
}

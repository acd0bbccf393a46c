/*
 * Adapts the factory above to the TransferInitiationViewModel.Factory interface. The instance
 * create method forwards the initial state to the delegate's get. The static create wraps one
 * adapter in a Dagger InstanceFactory, so the resulting provider hands out that same adapter each
 * time.
 */
package com.galrotro.android.transfers.initiation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransferInitiationViewModel_Factory_Impl implements TransferInitiationViewModel.Factory {
  private final TransferInitiationViewModel_Factory delegateFactory;

  TransferInitiationViewModel_Factory_Impl(TransferInitiationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransferInitiationViewModel create(TransferInitiationViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<TransferInitiationViewModel.Factory> create(TransferInitiationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TransferInitiationViewModel_Factory_Impl(delegateFactory));
  }
}

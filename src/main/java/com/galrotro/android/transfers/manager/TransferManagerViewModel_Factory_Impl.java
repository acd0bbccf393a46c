/*
 * Adapts TransferManagerViewModel_Factory to the TransferManagerViewModel.Factory interface by
 * forwarding create(State) to the delegate's get(State). The static create wraps a single adapter
 * in InstanceFactory, so every get() on the returned Provider hands back that same adapter.
 */
package com.galrotro.android.transfers.manager;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransferManagerViewModel_Factory_Impl implements TransferManagerViewModel.Factory {
  private final TransferManagerViewModel_Factory delegateFactory;

  TransferManagerViewModel_Factory_Impl(TransferManagerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransferManagerViewModel create(TransferManagerViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<TransferManagerViewModel.Factory> create(
      TransferManagerViewModel_Factory delegateFactory) {
    // InstanceFactory holds the one adapter built here and returns it on every get().
    return InstanceFactory.create(new TransferManagerViewModel_Factory_Impl(delegateFactory));
  }

}

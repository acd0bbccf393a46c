/*
 * Adapts TransferRecipientViewModel_Factory to the TransferRecipientViewModel.Factory interface by
 * forwarding create(initialState) to the delegate's get.
 */
package com.galrotro.android.transfers.recipient;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransferRecipientViewModel_Factory_Impl implements TransferRecipientViewModel.Factory {
  private final TransferRecipientViewModel_Factory delegateFactory;

  TransferRecipientViewModel_Factory_Impl(TransferRecipientViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransferRecipientViewModel create(TransferRecipientViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<TransferRecipientViewModel.Factory> create(
      TransferRecipientViewModel_Factory delegateFactory) {
    // The provider wraps one adapter instance, so every lookup returns that same object, and it in
    // turn shares the one delegate.
    return InstanceFactory.create(new TransferRecipientViewModel_Factory_Impl(delegateFactory));
  }
}

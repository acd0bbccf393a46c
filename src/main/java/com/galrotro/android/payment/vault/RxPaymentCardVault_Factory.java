/*
 * A Dagger factory for RxPaymentCardVault: get pulls a PaymentCardVault from the provider on every
 * call and wraps it in a new instance, so each call returns a distinct wrapper.
 */
package com.galrotro.android.payment.vault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxPaymentCardVault_Factory implements Factory<RxPaymentCardVault> {
  private final Provider<PaymentCardVault> vaultProvider;

  public RxPaymentCardVault_Factory(Provider<PaymentCardVault> vaultProvider) {
    this.vaultProvider = vaultProvider;
  }

  @Override
  public RxPaymentCardVault get() {
    return newInstance(vaultProvider.get());
  }

  public static RxPaymentCardVault_Factory create(Provider<PaymentCardVault> vaultProvider) {
    return new RxPaymentCardVault_Factory(vaultProvider);
  }

  /**
   * Callers that already hold a vault can use this to skip the provider, and get uses it as well.
   */
  public static RxPaymentCardVault newInstance(PaymentCardVault vault) {
    return new RxPaymentCardVault(vault);
  }
}

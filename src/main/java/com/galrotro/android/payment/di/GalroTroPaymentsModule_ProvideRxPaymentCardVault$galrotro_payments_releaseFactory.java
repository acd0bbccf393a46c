/*
 * Wraps a PaymentCardVault into an RxPaymentCardVault through the payments module. Because this
 * factory depends on the PaymentCardVault provider, building the Rx vault first builds, or
 * fetches, the plain vault, and that in turn needs Spreedly. The resulting chain of providers is
 * Spreedly, then vault, then Rx vault.
 */
package com.galrotro.android.payment.di;

import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.RxPaymentCardVault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory
    implements Factory<RxPaymentCardVault> {
  private final GalroTroPaymentsModule module;

  private final Provider<PaymentCardVault> vaultProvider;

  public GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    this.module = module;
    this.vaultProvider = vaultProvider;
  }

  @Override
  public RxPaymentCardVault get() {
    // The vault is resolved on each call, so its sharing follows the vault provider's scope, not
    // this factory.
    return provideRxPaymentCardVault$galrotro_payments_release(module, vaultProvider.get());
  }

  public static GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory
      create(GalroTroPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    return new GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory(
        module, vaultProvider);
  }

  /**
   * Static entry point for callers that already hold a vault; it skips the provider lookup but
   * keeps the null check.
   */
  public static RxPaymentCardVault provideRxPaymentCardVault$galrotro_payments_release(
      GalroTroPaymentsModule instance, PaymentCardVault vault) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRxPaymentCardVault$galrotro_payments_release(vault));
  }
}

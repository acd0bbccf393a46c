/*
 * Builds a PaymentCardVault for Dagger from the payments module and a Spreedly dependency. The
 * Spreedly is taken from its provider only when get is called, so the vault cannot be built until
 * that provider can supply one. The static method can be called directly with an instance that is
 * already resolved.
 */
package com.galrotro.android.payment.di;

import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.spreedly.Spreedly;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory
    implements Factory<PaymentCardVault> {
  private final GalroTroPaymentsModule module;

  /**
   * Dependency is held as a Provider and resolved lazily, not at construction.
   */
  private final Provider<Spreedly> spreedlyProvider;

  public GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module, Provider<Spreedly> spreedlyProvider) {
    this.module = module;
    this.spreedlyProvider = spreedlyProvider;
  }

  @Override
  public PaymentCardVault get() {
    // Each call asks the provider again, so whether the Spreedly is shared depends on that
    // provider's scope.
    return providePaymentCardVault$galrotro_payments_release(module, spreedlyProvider.get());
  }

  public static GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory
      create(GalroTroPaymentsModule module, Provider<Spreedly> spreedlyProvider) {
    return new GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory(
        module, spreedlyProvider);
  }

  public static PaymentCardVault providePaymentCardVault$galrotro_payments_release(
      GalroTroPaymentsModule instance, Spreedly spreedly) {
    // A null result from the module throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providePaymentCardVault$galrotro_payments_release(spreedly));
  }
}

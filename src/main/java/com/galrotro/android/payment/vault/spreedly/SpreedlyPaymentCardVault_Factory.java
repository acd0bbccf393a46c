/*
 * A Dagger factory for SpreedlyPaymentCardVault: get asks the provider for a Spreedly client at
 * call time and builds a new vault each time, while newInstance builds one from a client the
 * caller already holds.
 */
package com.galrotro.android.payment.vault.spreedly;

import com.galrotro.spreedly.Spreedly;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpreedlyPaymentCardVault_Factory implements Factory<SpreedlyPaymentCardVault> {
  private final Provider<Spreedly> apiProvider;

  public SpreedlyPaymentCardVault_Factory(Provider<Spreedly> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SpreedlyPaymentCardVault get() {
    // The provider is queried here rather than in the constructor, so the client is resolved only
    // when a vault is requested.
    return newInstance(apiProvider.get());
  }

  public static SpreedlyPaymentCardVault_Factory create(Provider<Spreedly> apiProvider) {
    return new SpreedlyPaymentCardVault_Factory(apiProvider);
  }

  public static SpreedlyPaymentCardVault newInstance(Spreedly api) {
    return new SpreedlyPaymentCardVault(api);
  }
}

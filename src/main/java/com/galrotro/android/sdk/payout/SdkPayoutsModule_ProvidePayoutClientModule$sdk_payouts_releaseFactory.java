/*
 * Supplies a PayoutClient for dependency injection: get() pulls an RxPayoutMethodStore from its
 * provider and hands it to the SdkPayoutsModule method that builds the client. The static helper
 * does the same build with a store the caller already holds, and rejects a null result with a
 * NullPointerException.
 */
package com.galrotro.android.sdk.payout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory implements Factory<PayoutClient> {
  private final SdkPayoutsModule module;

  private final Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider;

  public SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(SdkPayoutsModule module,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider) {
    this.module = module;
    this.rxPayoutMethodStoreProvider = rxPayoutMethodStoreProvider;
  }

  @Override
  public PayoutClient get() {
    // The store is fetched at call time, not at construction, so whatever scoping its provider
    // applies decides which store each client receives.
    return providePayoutClientModule$sdk_payouts_release(module, rxPayoutMethodStoreProvider.get());
  }

  public static SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory create(SdkPayoutsModule module,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider) {
    return new SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(module, rxPayoutMethodStoreProvider);
  }

  public static PayoutClient providePayoutClientModule$sdk_payouts_release(SdkPayoutsModule instance,
      RxPayoutMethodStore rxPayoutMethodStore) {
    return Preconditions.checkNotNullFromProvides(instance.providePayoutClientModule$sdk_payouts_release(rxPayoutMethodStore));
  }
}

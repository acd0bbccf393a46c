/*
 * Supplies PayoutMethodController instances to the dependency graph by calling the module's
 * provider method with a store taken from payoutMethodStoreProvider. The static
 * providePayoutMethodController makes that call and applies the null check, so get() and any
 * direct caller go through the same check.
 */
package com.galrotro.android.transfers.inject;

import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransfersModule_ProvidePayoutMethodControllerFactory implements Factory<PayoutMethodController> {
  private final TransfersModule module;

  private final Provider<RxPayoutMethodStore> payoutMethodStoreProvider;

  public TransfersModule_ProvidePayoutMethodControllerFactory(TransfersModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    this.module = module;
    this.payoutMethodStoreProvider = payoutMethodStoreProvider;
  }

  @Override
  public PayoutMethodController get() {
    // The store is pulled from its provider on every call, so whether two controllers share one
    // store depends on how that provider is scoped.
    return providePayoutMethodController(module, payoutMethodStoreProvider.get());
  }

  public static TransfersModule_ProvidePayoutMethodControllerFactory create(
      TransfersModule module, Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    return new TransfersModule_ProvidePayoutMethodControllerFactory(module, payoutMethodStoreProvider);
  }

  public static PayoutMethodController providePayoutMethodController(TransfersModule instance,
      RxPayoutMethodStore payoutMethodStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodController(payoutMethodStore));
  }
}

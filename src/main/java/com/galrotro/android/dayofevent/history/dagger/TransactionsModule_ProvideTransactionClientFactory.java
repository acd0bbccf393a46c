/*
 * Supplies a TransactionsClient by fetching a CoreGalroTroApi from its provider on each get call
 * and passing it to TransactionsModule.provideTransactionClient. The static create method builds
 * the factory. The static provideTransactionClient lets a caller that already holds the API skip
 * the provider and still get the same null check.
 */
package com.galrotro.android.dayofevent.history.dagger;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.TransactionsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionsModule_ProvideTransactionClientFactory
    implements Factory<TransactionsClient> {
  /**
   * Resolved lazily: the API instance is fetched only when get runs, not when the factory is
   * built.
   */
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public TransactionsModule_ProvideTransactionClientFactory(
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public TransactionsClient get() {
    return provideTransactionClient(coreGalroTroApiProvider.get());
  }

  public static TransactionsModule_ProvideTransactionClientFactory create(
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new TransactionsModule_ProvideTransactionClientFactory(coreGalroTroApiProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so null never reaches the
   * caller.
   */
  public static TransactionsClient provideTransactionClient(CoreGalroTroApi coreGalroTroApi) {
    return Preconditions.checkNotNullFromProvides(TransactionsModule.provideTransactionClient(coreGalroTroApi));
  }
}

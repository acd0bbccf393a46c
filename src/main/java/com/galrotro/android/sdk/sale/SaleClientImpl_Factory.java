/*
 * get() resolves the CoreGalroTroApi provider on every call, so each injection receives a new
 * SaleClientImpl; newInstance builds one directly from an API the caller already holds.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SaleClientImpl from an injected CoreGalroTroApi.
 */
public final class SaleClientImpl_Factory implements Factory<SaleClientImpl> {
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SaleClientImpl_Factory(Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public SaleClientImpl get() {
    return newInstance(coreGalroTroApiProvider.get());
  }

  public static SaleClientImpl_Factory create(Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SaleClientImpl_Factory(coreGalroTroApiProvider);
  }

  /**
   * No null check is applied here, unlike the module-backed factories, since a constructor call
   * cannot return null.
   */
  public static SaleClientImpl newInstance(CoreGalroTroApi coreGalroTroApi) {
    return new SaleClientImpl(coreGalroTroApi);
  }
}

/*
 * Supplies a SaleClient by resolving CoreGalroTroApi at get() time and passing it to
 * SdkSalesModule; the static provide method does the same with an API already in hand. Unlike
 * SaleClientImpl_Factory, which constructs the implementation directly, this route goes through
 * the module and adds a null check.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory implements Factory<SaleClient> {
  private final SdkSalesModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(SdkSalesModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public SaleClient get() {
    return provideSaleClient$sdk_sales_release(module, coreGalroTroApiProvider.get());
  }

  public static SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory create(
      SdkSalesModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(module, coreGalroTroApiProvider);
  }

  public static SaleClient provideSaleClient$sdk_sales_release(SdkSalesModule instance,
      CoreGalroTroApi coreGalroTroApi) {
    // A null return from the module method causes a NullPointerException here rather than a null
    // client at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSaleClient$sdk_sales_release(coreGalroTroApi));
  }
}

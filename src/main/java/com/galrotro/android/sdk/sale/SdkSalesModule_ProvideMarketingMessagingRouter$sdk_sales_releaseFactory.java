/*
 * Supplies the MarketingMessageRouter from SdkSalesModule; it has no other dependencies, so get()
 * just delegates to the module each time it is called.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory implements Factory<MarketingMessageRouter> {
  private final SdkSalesModule module;

  public SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(
      SdkSalesModule module) {
    this.module = module;
  }

  @Override
  public MarketingMessageRouter get() {
    // This factory caches nothing, so whether repeated calls share one router depends on the
    // module method.
    return provideMarketingMessagingRouter$sdk_sales_release(module);
  }

  public static SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory create(
      SdkSalesModule module) {
    return new SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(module);
  }

  public static MarketingMessageRouter provideMarketingMessagingRouter$sdk_sales_release(
      SdkSalesModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingMessagingRouter$sdk_sales_release());
  }
}

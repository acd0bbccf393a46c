/*
 * Dagger factory that builds a SupportInfoRetrofitRepository around the SupportInfoApiService
 * taken from its provider.
 */
package com.galrotro.android.support.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportInfoRetrofitRepository_Factory
    implements Factory<SupportInfoRetrofitRepository> {
  private final Provider<SupportInfoApiService> supportInfoApiServiceProvider;

  public SupportInfoRetrofitRepository_Factory(
      Provider<SupportInfoApiService> supportInfoApiServiceProvider) {
    this.supportInfoApiServiceProvider = supportInfoApiServiceProvider;
  }

  @Override
  public SupportInfoRetrofitRepository get() {
    // No instance is kept here, so each get constructs a new repository with a freshly provided
    // service.
    return newInstance(supportInfoApiServiceProvider.get());
  }

  public static SupportInfoRetrofitRepository_Factory create(
      Provider<SupportInfoApiService> supportInfoApiServiceProvider) {
    return new SupportInfoRetrofitRepository_Factory(supportInfoApiServiceProvider);
  }

  /**
   * The static form lets component code construct the repository directly, without a factory
   * instance.
   */
  public static SupportInfoRetrofitRepository newInstance(
      SupportInfoApiService supportInfoApiService) {
    return new SupportInfoRetrofitRepository(supportInfoApiService);
  }
}

/*
 * Builds SdkTransactionsFragmentRouter instances for Dagger. The static create wraps the
 * OAuthClient provider, and each get call reads that provider once. It then constructs a new
 * router through newInstance, which callers can also use directly when they already hold a client.
 */
package com.galrotro.android.sdk.transaction;

import com.galrotro.android.sdk.auth.OAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkTransactionsFragmentRouter_Factory implements Factory<SdkTransactionsFragmentRouter> {
  private final Provider<OAuthClient> oAuthClientProvider;

  public SdkTransactionsFragmentRouter_Factory(Provider<OAuthClient> oAuthClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public SdkTransactionsFragmentRouter get() {
    // Each call builds a new router, so nothing is cached here and any scoping must come from the
    // provider or the component.
    return newInstance(oAuthClientProvider.get());
  }

  public static SdkTransactionsFragmentRouter_Factory create(
      Provider<OAuthClient> oAuthClientProvider) {
    return new SdkTransactionsFragmentRouter_Factory(oAuthClientProvider);
  }

  public static SdkTransactionsFragmentRouter newInstance(OAuthClient oAuthClient) {
    return new SdkTransactionsFragmentRouter(oAuthClient);
  }
}

/*
 * Supplies a ConnectivityManager to the dependency graph by asking the SdkNetworkModule instance
 * for one, using a Context taken from its provider. The static create method builds the factory,
 * and the static provide method can be called on its own without one; both paths reject a null
 * result.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory implements Factory<ConnectivityManager> {
  private final SdkNetworkModule module;

  private final Provider<Context> contextProvider;

  public SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(SdkNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // A Context is fetched from the provider on every call and nothing is cached here, so each
    // get() reaches the module method again.
    return provideConnectivityManager$sdk_api_release(module, contextProvider.get());
  }

  public static SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory create(
      SdkNetworkModule module, Provider<Context> contextProvider) {
    return new SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager$sdk_api_release(
      SdkNetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager$sdk_api_release(context));
  }
}

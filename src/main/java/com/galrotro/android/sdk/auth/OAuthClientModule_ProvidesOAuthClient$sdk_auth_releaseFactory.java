/*
 * Supplies the public OAuthClient binding as a Dagger Factory. Each get() obtains an
 * OAuthClientImpl from the provider and lets the module method decide what is returned as the
 * interface.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory implements Factory<OAuthClient> {
  private final OAuthClientModule module;

  private final Provider<OAuthClientImpl> oAuthClientProvider;

  public OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory(OAuthClientModule module,
      Provider<OAuthClientImpl> oAuthClientProvider) {
    this.module = module;
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public OAuthClient get() {
    // The implementation is resolved on every call, so scoping is left to the provider passed to
    // the constructor.
    return providesOAuthClient$sdk_auth_release(module, oAuthClientProvider.get());
  }

  public static OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {
    return new OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory(module, oAuthClientProvider);
  }

  public static OAuthClient providesOAuthClient$sdk_auth_release(OAuthClientModule instance,
      OAuthClientImpl oAuthClient) {
    // Dagger's precondition turns a null from the module method into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthClient$sdk_auth_release(oAuthClient));
  }
}

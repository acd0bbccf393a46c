/*
 * Supplies the OAuthClientPrivate binding as a Dagger Factory. Like the OAuthClient binding, it is
 * built from a Provider of OAuthClientImpl, so both interfaces can be backed by the same
 * implementation type.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory implements Factory<OAuthClientPrivate> {
  private final OAuthClientModule module;

  private final Provider<OAuthClientImpl> oAuthClientProvider;

  public OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(
      OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {
    this.module = module;
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public OAuthClientPrivate get() {
    // Whether the private and public bindings share one OAuthClientImpl depends on how the
    // injected provider is scoped.
    return providesOAuthClientPrivate$sdk_auth_release(module, oAuthClientProvider.get());
  }

  public static OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {
    return new OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(module, oAuthClientProvider);
  }

  public static OAuthClientPrivate providesOAuthClientPrivate$sdk_auth_release(
      OAuthClientModule instance, OAuthClientImpl oAuthClient) {
    // A null returned by the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthClientPrivate$sdk_auth_release(oAuthClient));
  }
}

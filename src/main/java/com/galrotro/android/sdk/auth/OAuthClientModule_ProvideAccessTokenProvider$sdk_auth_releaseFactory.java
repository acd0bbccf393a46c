/*
 * Supplies an AccessTokenProvider for Dagger by passing an SdkAuthControllerImpl to the module's
 * provideAccessTokenProvider$sdk_auth_release method. get() asks the controller provider on every
 * call, so the same controller backs this binding only when that provider returns one shared
 * instance.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AccessTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory implements Factory<AccessTokenProvider> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AccessTokenProvider get() {
    return provideAccessTokenProvider$sdk_auth_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  public static AccessTokenProvider provideAccessTokenProvider$sdk_auth_release(
      OAuthClientModule instance, Object authController) {
    // The controller arrives as Object and is cast back to SdkAuthControllerImpl, so any other
    // type fails with ClassCastException. A null result from the module method is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenProvider$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}

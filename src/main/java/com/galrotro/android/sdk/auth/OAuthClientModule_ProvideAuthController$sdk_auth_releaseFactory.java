/*
 * Exposes the AuthController binding: get() takes an SdkAuthControllerImpl from its provider,
 * passes it to the module's provideAuthController$sdk_auth_release method and returns what that
 * method builds. The provider is asked again on every call, so this binding and the other
 * controller bindings share state only if that provider hands out one instance.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory implements Factory<AuthController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory(OAuthClientModule module,
      Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthController get() {
    return provideAuthController$sdk_auth_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  public static AuthController provideAuthController$sdk_auth_release(OAuthClientModule instance,
      Object authController) {
    // The Object argument is cast back to SdkAuthControllerImpl before the module call, so a
    // wrongly typed argument throws ClassCastException. checkNotNullFromProvides turns a null from
    // the module into a NullPointerException instead of letting it reach injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthController$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}

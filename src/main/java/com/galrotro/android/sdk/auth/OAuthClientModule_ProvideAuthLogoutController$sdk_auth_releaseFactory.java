/*
 * Provides the AuthLogoutController binding: get() obtains an SdkAuthControllerImpl and passes it
 * through provideAuthLogoutController$sdk_auth_release on the stored OAuthClientModule. Logout
 * thus goes through whatever the module derives from the same controller type used by the token
 * and auth-controller bindings. These bindings share one instance only if the controller provider
 * does.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthLogoutController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory implements Factory<AuthLogoutController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthLogoutController get() {
    return provideAuthLogoutController$sdk_auth_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  public static AuthLogoutController provideAuthLogoutController$sdk_auth_release(
      OAuthClientModule instance, Object authController) {
    // This static method runs against the module instance passed in. The cast from Object throws
    // ClassCastException for an argument that is not an SdkAuthControllerImpl, and a null return
    // from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthLogoutController$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}

/*
 * Provides SdkAuthController by giving an SdkAuthControllerImpl to the module's
 * provideSdkAuthController$sdk_auth_release method and returning the result under the
 * SdkAuthController type. The controller is requested anew on each get(), so whether it is shared
 * with the other controller bindings depends on that provider.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory implements Factory<SdkAuthController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> sdkAuthControllerProvider;

  public OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {
    this.module = module;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
  }

  @Override
  public SdkAuthController get() {
    return provideSdkAuthController$sdk_auth_release(module, sdkAuthControllerProvider.get());
  }

  public static OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory create(
      OAuthClientModule module, Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {
    return new OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory(module, sdkAuthControllerProvider);
  }

  public static SdkAuthController provideSdkAuthController$sdk_auth_release(
      OAuthClientModule instance, Object sdkAuthController) {
    // As in the sibling factories, the Object argument is cast to SdkAuthControllerImpl, so a
    // mismatch throws ClassCastException. A null from the module method becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkAuthController$sdk_auth_release((SdkAuthControllerImpl) sdkAuthController));
  }
}

/*
 * Supplies the SdkAuthCredentialsStore binding as a Dagger Factory. Each get() takes an
 * SdkAuthCredentialsStoreImpl from the injected provider and passes it through the module's
 * provide method, whose return value is exposed as the store interface.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory implements Factory<SdkAuthCredentialsStore> {
  private final OAuthClientModule module;

  /**
   * The provider's own scoping decides whether each get() sees the same implementation instance or
   * a new one.
   */
  private final Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider;

  public OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(
      OAuthClientModule module,
      Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {
    this.module = module;
    this.sdkAuthCredentialsStoreProvider = sdkAuthCredentialsStoreProvider;
  }

  @Override
  public SdkAuthCredentialsStore get() {
    return provideSdkAuthCredentialsStore$sdk_auth_release(module, sdkAuthCredentialsStoreProvider.get());
  }

  public static OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory create(
      OAuthClientModule module,
      Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {
    return new OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(module, sdkAuthCredentialsStoreProvider);
  }

  public static SdkAuthCredentialsStore provideSdkAuthCredentialsStore$sdk_auth_release(
      OAuthClientModule instance, Object sdkAuthCredentialsStore) {
    // The untyped argument is cast back to SdkAuthCredentialsStoreImpl, so passing another type
    // fails with ClassCastException; a null from the module method is rejected with an exception
    // rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkAuthCredentialsStore$sdk_auth_release(((SdkAuthCredentialsStoreImpl) sdkAuthCredentialsStore)));
  }
}

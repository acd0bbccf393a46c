/*
 * Creates SdkAuthControllerImpl instances for Dagger by resolving the credentials store from its
 * provider on each get().
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthControllerImpl_Factory implements Factory<SdkAuthControllerImpl> {
  private final Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider;

  public SdkAuthControllerImpl_Factory(
      Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider) {
    this.authCredentialsStoreProvider = authCredentialsStoreProvider;
  }

  @Override
  public SdkAuthControllerImpl get() {
    return newInstance(authCredentialsStoreProvider.get());
  }

  public static SdkAuthControllerImpl_Factory create(
      Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider) {
    return new SdkAuthControllerImpl_Factory(authCredentialsStoreProvider);
  }

  public static SdkAuthControllerImpl newInstance(
      Object authCredentialsStore) {
    // The Object parameter is cast to SdkAuthCredentialsStore, so a wrong type fails with
    // ClassCastException at construction.
    return new SdkAuthControllerImpl((SdkAuthCredentialsStore) authCredentialsStore);
  }
}

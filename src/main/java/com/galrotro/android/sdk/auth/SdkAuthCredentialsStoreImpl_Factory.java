/*
 * Creates SdkAuthCredentialsStoreImpl instances for Dagger, resolving the application Context from
 * its provider on every get().
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthCredentialsStoreImpl_Factory implements Factory<SdkAuthCredentialsStoreImpl> {
  private final Provider<Context> contextProvider;

  public SdkAuthCredentialsStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkAuthCredentialsStoreImpl get() {
    // Each call constructs a new store, and the constructor clears a stored user whose token is
    // missing.
    return newInstance(contextProvider.get());
  }

  public static SdkAuthCredentialsStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new SdkAuthCredentialsStoreImpl_Factory(contextProvider);
  }

  public static SdkAuthCredentialsStoreImpl newInstance(Context context) {
    return new SdkAuthCredentialsStoreImpl(context);
  }
}

/*
 * Provides SdkPreferences from a Context through SdkPreferencesModule.Companion, so no module
 * instance is stored or passed. Each get() fetches the Context and builds through the companion
 * again.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.sdk.SdkPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory implements Factory<SdkPreferences> {
  private final Provider<Context> contextProvider;

  public SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkPreferences get() {
    return provideSdkPreferences(contextProvider.get());
  }

  public static SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory(contextProvider);
  }

  public static SdkPreferences provideSdkPreferences(Context context) {
    // A null return from the companion method raises NullPointerException here rather than
    // reaching any injection site.
    return Preconditions.checkNotNullFromProvides(SdkPreferencesModule.Companion.provideSdkPreferences(context));
  }
}

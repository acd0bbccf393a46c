/*
 * Dagger Factory that supplies a WorkManager by passing a Context from its provider to
 * GalroTroWorkManagerModule.Companion.provideAndroidWorkManager each time get is called.
 */
package com.galrotro.android.work;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is read from its provider on every call, not cached here.
    return provideAndroidWorkManager(contextProvider.get());
  }

  public static GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory create(
      Provider<Context> contextProvider) {
    return new GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideAndroidWorkManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null WorkManager never reaches dependents.
    return Preconditions.checkNotNullFromProvides(GalroTroWorkManagerModule.Companion.provideAndroidWorkManager(context));
  }
}

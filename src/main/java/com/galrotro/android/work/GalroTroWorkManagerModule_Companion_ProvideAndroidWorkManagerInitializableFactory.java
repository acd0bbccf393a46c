/*
 * Dagger Factory that adapts a WorkManager into an AppInitializable: get pulls the WorkManager
 * from its provider and hands it to
 * GalroTroWorkManagerModule.Companion.provideAndroidWorkManagerInitializable, so the WorkManager
 * binding must be resolvable before this one can be.
 */
package com.galrotro.android.work;

import androidx.work.WorkManager;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory implements Factory<AppInitializable> {
  private final Provider<WorkManager> workManagerProvider;

  public GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory(
      Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public AppInitializable get() {
    // Nothing is cached here; each get call returns whatever the module method yields for the
    // WorkManager the provider currently gives.
    return provideAndroidWorkManagerInitializable(workManagerProvider.get());
  }

  public static GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory create(
      Provider<WorkManager> workManagerProvider) {
    return new GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerInitializableFactory(workManagerProvider);
  }

  public static AppInitializable provideAndroidWorkManagerInitializable(WorkManager workManager) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(GalroTroWorkManagerModule.Companion.provideAndroidWorkManagerInitializable(workManager));
  }
}

/*
 * Supplies a TranslationUpdater to Dagger from SensorTranslationUpdaterModule, given only a
 * Context. Each get() asks the context provider for a Context and passes it through the static
 * proxy to the module. The factory caches nothing, so instance sharing is set by the module method
 * or an enclosing scope.
 */
package com.galrotro.android.sensor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory implements Factory<TranslationUpdater> {
  private final SensorTranslationUpdaterModule module;

  private final Provider<Context> contextProvider;

  public SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory(
      SensorTranslationUpdaterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslationUpdater get() {
    return provideSensorTranslationModule(module, contextProvider.get());
  }

  public static SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory create(
      SensorTranslationUpdaterModule module, Provider<Context> contextProvider) {
    return new SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory(module, contextProvider);
  }

  /** Proxies {@link SensorTranslationUpdaterModule#provideSensorTranslationModule(Context)}. */
  public static TranslationUpdater provideSensorTranslationModule(
      SensorTranslationUpdaterModule instance, Context context) {
    // A null from the module's provides method is rejected here with an exception instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideSensorTranslationModule(context));
  }
}

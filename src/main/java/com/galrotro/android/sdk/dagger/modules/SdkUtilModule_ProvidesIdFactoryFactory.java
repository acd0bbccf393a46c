/*
 * Maps the concrete IdFactory.Impl binding onto the IdFactory type: get() obtains an Impl from its
 * provider and hands it to SdkUtilModule.providesIdFactory, which decides what IdFactory to
 * return. A null result is rejected with NullPointerException.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.identifying.IdFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUtilModule_ProvidesIdFactoryFactory implements Factory<IdFactory> {
  private final SdkUtilModule module;

  /**
   * Supplies the concrete implementation that the module method receives, so IdFactory.Impl must
   * itself be resolvable in the graph.
   */
  private final Provider<IdFactory.Impl> factoryProvider;

  public SdkUtilModule_ProvidesIdFactoryFactory(SdkUtilModule module,
      Provider<IdFactory.Impl> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IdFactory get() {
    return providesIdFactory(module, factoryProvider.get());
  }

  public static SdkUtilModule_ProvidesIdFactoryFactory create(SdkUtilModule module,
      Provider<IdFactory.Impl> factoryProvider) {
    return new SdkUtilModule_ProvidesIdFactoryFactory(module, factoryProvider);
  }

  public static IdFactory providesIdFactory(SdkUtilModule instance, IdFactory.Impl factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesIdFactory(factory));
  }
}

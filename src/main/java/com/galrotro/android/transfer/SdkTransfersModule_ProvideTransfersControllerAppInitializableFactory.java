/*
 * Exposes the transfers controller as an AppInitializable through the module. get asks its
 * provider for a controller on every call and passes it to the static method. That method lets the
 * module produce the AppInitializable and throws if the result is null.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory
  implements Factory<AppInitializable> {
  private final SdkTransfersModule module;

  private final Provider<SdkTransfersController> transfersControllerProvider;

  public SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory(
      SdkTransfersModule module,
      Provider<SdkTransfersController> transfersControllerProvider) {
    this.module = module;
    this.transfersControllerProvider = transfersControllerProvider;
  }

  @Override
  public AppInitializable get() {
    // Calls get on the provider each time; whether that returns the same controller depends on how
    // the provider was bound.
    return provideTransfersControllerAppInitializable(module, transfersControllerProvider.get());
  }

  public static SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory create(
      SdkTransfersModule module,
      Provider<SdkTransfersController> transfersControllerProvider) {
    return new SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory(module, transfersControllerProvider);
  }

  public static AppInitializable provideTransfersControllerAppInitializable(
      SdkTransfersModule instance, SdkTransfersController transfersController) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersControllerAppInitializable(transfersController));
  }
}

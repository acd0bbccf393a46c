/*
 * Supplies the SDK transfers controller for Dagger by handing the module the values from its six
 * providers. get resolves every provider afresh on each call and passes the values to the static
 * provide method. That method calls the module and rejects a null result. The factory keeps no
 * instance, so whether callers share one controller is decided outside it.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory
  implements Factory<SdkTransfersController> {
  private final SdkTransfersModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  /**
   * Supplies the AuthController passed on as the authController argument.
   */
  private final Provider<AuthController> controllerProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores references; no provider is called here.
   */
  public SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(
      SdkTransfersModule module, Provider<CoreGalroTroApi> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.controllerProvider = controllerProvider;
    this.statusProvider = statusProvider;
    this.schedProvider = schedProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SdkTransfersController get() {
    // Providers are read in the module method's parameter order, which places the ticket notifier
    // after the scheduler factory.
    return provideTransfersController$sdk_transfers_release(module, apiProvider.get(), controllerProvider.get(), statusProvider.get(), schedProvider.get(), ticketUpdateNotifierProvider.get(), loggerProvider.get());
  }

  public static SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory create(
      SdkTransfersModule module, Provider<CoreGalroTroApi> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider,
      Provider<Logger> loggerProvider) {
    // Does the same as calling the constructor; providers are stored, not resolved, so nothing is
    // created until get runs.
    return new SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(module, apiProvider, controllerProvider, statusProvider, schedProvider, ticketUpdateNotifierProvider, loggerProvider);
  }

  public static SdkTransfersController provideTransfersController$sdk_transfers_release(
      SdkTransfersModule instance, CoreGalroTroApi api, AuthController authController,
      NetworkStatusService networkStatus, RxSchedulerFactory rxSched,
      DayOfEventUpdateNotifier ticketUpdateNotifier, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers always get a controller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersController$sdk_transfers_release(api, authController, networkStatus, rxSched, ticketUpdateNotifier, logger));
  }
}

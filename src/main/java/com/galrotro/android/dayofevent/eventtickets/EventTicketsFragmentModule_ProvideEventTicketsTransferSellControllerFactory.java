/*
 * Produces an EventTicketsTransferSellControllerImpl by passing five dependencies from Dagger
 * providers to EventTicketsFragmentModule.provideEventTicketsTransferSellController. On every
 * call, get() reads the API, scheduler factory, logger, AuthLogoutController and
 * TransferCancelAnalytics providers in that order. The static method turns a null module result
 * into an exception. The factory keeps no controller of its own between calls.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory implements Factory<EventTicketsTransferSellControllerImpl> {
  private final EventTicketsFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Holds the AuthLogoutController provider; its value reaches the module as the
   * authLoginController argument.
   */
  private final Provider<AuthLogoutController> authLoginControllerProvider;

  private final Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider;

  public EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory(
      EventTicketsFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<AuthLogoutController> authLoginControllerProvider,
      Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.transferCancelAnalyticsProvider = transferCancelAnalyticsProvider;
  }

  /**
   * Every provider's get() runs before the module is called, so a provider that fails stops
   * construction before the module method starts, and each call yields whatever the module returns
   * for that fresh set of arguments.
   */
  @Override
  public EventTicketsTransferSellControllerImpl get() {
    return provideEventTicketsTransferSellController(module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), loggerProvider.get(), authLoginControllerProvider.get(), transferCancelAnalyticsProvider.get());
  }

  /**
   * Stores the module and providers without calling any of them; nothing is resolved until get()
   * is called.
   */
  public static EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory create(
      EventTicketsFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<AuthLogoutController> authLoginControllerProvider,
      Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider) {
    return new EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, authLoginControllerProvider, transferCancelAnalyticsProvider);
  }

  /**
   * Usable directly when all five values are already at hand. checkNotNullFromProvides raises a
   * NullPointerException if the module returns null, so the returned controller is never null.
   */
  public static EventTicketsTransferSellControllerImpl provideEventTicketsTransferSellController(
      EventTicketsFragmentModule module, CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory, Logger logger, AuthLogoutController authLoginController,
      TransferCancelAnalytics transferCancelAnalytics) {
    return Preconditions.checkNotNullFromProvides(module.provideEventTicketsTransferSellController(coreGalroTroApi, rxSchedulerFactory, logger, authLoginController, transferCancelAnalytics));
  }
}

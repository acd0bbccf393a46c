/*
 * Supplies the MarketplaceController by resolving seven dependencies and passing them to
 * SdkSalesModule; MarketplaceControllerImpl's constructor takes the same seven in the same order.
 * The providers are held unresolved until get() runs, and a null result from the module fails fast
 * with a NullPointerException.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory implements Factory<MarketplaceController> {
  private final SdkSalesModule module;

  /**
   * One provider per controller dependency, kept in the module method's parameter order: logger,
   * notifier, message router, network status, schedulers, API and ticket update notifier.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<MarketplaceNotifier> marketplaceNotifierProvider;

  private final Provider<MarketingMessageRouter> messagingRouterProvider;

  private final Provider<NetworkStatusService> networkStatusProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  public SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(SdkSalesModule module,
      Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketingMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.marketplaceNotifierProvider = marketplaceNotifierProvider;
    this.messagingRouterProvider = messagingRouterProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
  }

  @Override
  public MarketplaceController get() {
    // Every call resolves all seven providers left to right and then calls the module, so with
    // unscoped providers each controller built here gets its own set of dependencies.
    return provideMarketplaceController$sdk_sales_release(module, loggerProvider.get(), marketplaceNotifierProvider.get(), messagingRouterProvider.get(), networkStatusProvider.get(), rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get(), ticketUpdateNotifierProvider.get());
  }

  public static SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory create(
      SdkSalesModule module, Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketingMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    // A static entry point equivalent to the constructor, taking the module plus the seven
    // providers in the same order.
    return new SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(module, loggerProvider, marketplaceNotifierProvider, messagingRouterProvider, networkStatusProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider, ticketUpdateNotifierProvider);
  }

  public static MarketplaceController provideMarketplaceController$sdk_sales_release(
      SdkSalesModule instance, Logger logger, MarketplaceNotifier marketplaceNotifier,
      MarketingMessageRouter messagingRouter, NetworkStatusService networkStatusService,
      RxSchedulerFactory rxSchedulerFactory, CoreGalroTroApi coreGalroTroApi,
      DayOfEventUpdateNotifier ticketUpdateNotifier) {
    // checkNotNullFromProvides throws on a null controller, so injection sites never see null. The
    // controller is not initialized here; any call to initialize(Application) is left to whoever
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceController$sdk_sales_release(logger, marketplaceNotifier, messagingRouter, networkStatusService, rxSchedulerFactory, coreGalroTroApi, ticketUpdateNotifier));
  }
}

/*
 * Builds a MyTicketsTransferAcceptController for Dagger through MyTicketsBuzzfeedFragmentModule.
 * It feeds the module the core API, a scheduler factory, a logger, accept/decline analytics and
 * the logout controller. These collaborators are held as providers and read only when get() runs,
 * in the order the module method takes them, and nothing is cached between calls. create and the
 * constructor take the same arguments in the same order. The static provide method wraps the
 * module call in a null check.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory implements Factory<MyTicketsTransferAcceptController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  /**
   * Stores the providers without calling them, so building this factory does not yet create any
   * dependency.
   */
  public MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.acceptDeclineAnalyticsProvider = acceptDeclineAnalyticsProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
  }

  /**
   * Each call fetches one value from every provider and hands them to the module in constructor
   * order; no result is kept between calls.
   */
  @Override
  public MyTicketsTransferAcceptController get() {
    return provideMyTicketsTransferAcceptController(module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), loggerProvider.get(), acceptDeclineAnalyticsProvider.get(), authLogoutControllerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, acceptDeclineAnalyticsProvider, authLogoutControllerProvider);
  }

  /**
   * Throws instead of returning null if the module method yields null, so callers of get() never
   * receive a null controller.
   */
  public static MyTicketsTransferAcceptController provideMyTicketsTransferAcceptController(
      MyTicketsBuzzfeedFragmentModule instance, CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory, Logger logger,
      TransferAcceptDeclineAnalytics acceptDeclineAnalytics,
      AuthLogoutController authLogoutController) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsTransferAcceptController(coreGalroTroApi, rxSchedulerFactory, logger, acceptDeclineAnalytics, authLogoutController));
  }
}

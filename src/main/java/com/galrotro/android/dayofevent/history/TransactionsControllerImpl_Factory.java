/*
 * Dagger factory for TransactionsControllerImpl: it keeps one Provider for each constructor
 * argument and, on every get(), reads each provider and passes the values to newInstance. create
 * wraps four providers in a new factory, and newInstance lets code that already holds the
 * dependencies build the controller directly. No instance is cached here, so each get() returns a
 * new controller.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsControllerImpl_Factory implements Factory<TransactionsControllerImpl> {
  private final Provider<AuthController> authControllerProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public TransactionsControllerImpl_Factory(Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.authControllerProvider = authControllerProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public TransactionsControllerImpl get() {
    // Providers are read in constructor order, and each call starts a new controller with its own
    // access-token subscription.
    return newInstance(authControllerProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get());
  }

  public static TransactionsControllerImpl_Factory create(
      Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new TransactionsControllerImpl_Factory(authControllerProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider);
  }

  /**
   * Argument order must match the TransactionsControllerImpl constructor, which takes the auth
   * controller first and the API last.
   */
  public static TransactionsControllerImpl newInstance(AuthController authController,
      NetworkStatusService networkStatusService, RxSchedulerFactory rxSchedulerFactory,
      CoreGalroTroApi coreGalroTroApi) {
    return new TransactionsControllerImpl(authController, networkStatusService, rxSchedulerFactory, coreGalroTroApi);
  }
}

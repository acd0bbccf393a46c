/*
 * Dagger factory that builds a TransferAcceptPaymentMethodsPresenter by calling the given
 * TransferAcceptFragmentModule's provide method. The constructor and create only store the module
 * and five providers; none is resolved until get. Each get call reads all five providers and hands
 * their values to the static helper, so every call asks the module for a presenter anew.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory implements Factory<TransferAcceptPaymentMethodsPresenter> {
  /**
   * The module instance whose provide method does the actual construction.
   */
  private final TransferAcceptFragmentModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider;

  private final Provider<Logger> loggerProvider;

  public TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(
      TransferAcceptFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.authControllerProvider = authControllerProvider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransferAcceptPaymentMethodsPresenter get() {
    // Providers are read in parameter order: both scheduler factories, then auth controller,
    // payment methods store and logger.
    return provideTransferAcceptPaymentMethodsPresenter(module, rxSchedulerFactoryProvider.get(), rxSchedulerFactory2Provider.get(), authControllerProvider.get(), paymentMethodsStoreProvider.get(), loggerProvider.get());
  }

  public static TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory create(
      TransferAcceptFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider,
      Provider<Logger> loggerProvider) {
    return new TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(module, rxSchedulerFactoryProvider, rxSchedulerFactory2Provider, authControllerProvider, paymentMethodsStoreProvider, loggerProvider);
  }

  /**
   * Static so a caller that already holds the five values can build the presenter without
   * providers.
   */
  public static TransferAcceptPaymentMethodsPresenter provideTransferAcceptPaymentMethodsPresenter(
      TransferAcceptFragmentModule instance, RxSchedulerFactory rxSchedulerFactory,
      RxSchedulerFactory2 rxSchedulerFactory2, AuthController authController,
      RxPaymentMethodsStore paymentMethodsStore, Logger logger) {
    // Throws a NullPointerException if the module's provide method returns null, so get never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptPaymentMethodsPresenter(rxSchedulerFactory, rxSchedulerFactory2, authController, paymentMethodsStore, logger));
  }
}

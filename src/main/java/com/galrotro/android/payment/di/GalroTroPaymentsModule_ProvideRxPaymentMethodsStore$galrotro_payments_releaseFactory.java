/*
 * Builds an RxPaymentMethodsStore for Dagger from four dependencies: the core API, the auth
 * controller, the Rx card vault and the Rx scheduler factory. Each one is held as a Provider and
 * resolved only inside get, so building this factory does not build its dependencies. The store
 * sits at the end of the vault chain, since RxPaymentCardVault itself depends on PaymentCardVault
 * and Spreedly.
 */
package com.galrotro.android.payment.di;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory
    implements Factory<RxPaymentMethodsStore> {
  private final GalroTroPaymentsModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxPaymentCardVault> rxPaymentCardVaultProvider;

  /**
   * Supplies the RxSchedulerFactory2 passed in last, which sets the order of arguments to the
   * module method.
   */
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory(
      GalroTroPaymentsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentCardVault> rxPaymentCardVaultProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxPaymentCardVaultProvider = rxPaymentCardVaultProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public RxPaymentMethodsStore get() {
    // All four providers are called in argument order on every get, so each call may build new
    // dependencies unless those providers are scoped.
    return provideRxPaymentMethodsStore$galrotro_payments_release(
        module,
        coreGalroTroApiProvider.get(),
        authControllerProvider.get(),
        rxPaymentCardVaultProvider.get(),
        rxSchedulerFactoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through,
   * without resolving any of them.
   */
  public static GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory
      create(
          GalroTroPaymentsModule module,
          Provider<CoreGalroTroApi> coreGalroTroApiProvider,
          Provider<AuthController> authControllerProvider,
          Provider<RxPaymentCardVault> rxPaymentCardVaultProvider,
          Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory(
        module,
        coreGalroTroApiProvider,
        authControllerProvider,
        rxPaymentCardVaultProvider,
        rxSchedulerFactoryProvider);
  }

  public static RxPaymentMethodsStore provideRxPaymentMethodsStore$galrotro_payments_release(
      GalroTroPaymentsModule instance,
      CoreGalroTroApi coreGalroTroApi,
      AuthController authController,
      RxPaymentCardVault rxPaymentCardVault,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // Throws if the module returns null, so a store handed out by this factory is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRxPaymentMethodsStore$galrotro_payments_release(
            coreGalroTroApi, authController, rxPaymentCardVault, rxSchedulerFactory));
  }
}

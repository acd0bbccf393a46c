/*
 * Creates a PaymentMethodsAddEditPresenter by resolving six dependencies from providers and
 * passing them to a method on the SdkPaymentMethodsAddEditFragmentModule instance held by this
 * factory. The constructor and create take the module and the six providers in one fixed order.
 * get resolves each provider at call time, and the static provide method makes the module call and
 * the null check. Because the providers are read only inside get, none of the dependencies is
 * touched until a presenter is requested.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory implements Factory<PaymentMethodsAddEditPresenter> {
  /**
   * Kept by reference because providePaymentMethodsAddEditPresenter is an instance method on it;
   * the same module object serves every get call.
   */
  private final SdkPaymentMethodsAddEditFragmentModule module;

  private final Provider<CountryDeterminer> countryDeterminerProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  /**
   * Typed as RxSchedulerFactory2, not the RxSchedulerFactory taken by the fragment-level
   * factories, so the two scheduler types are separate keys in the graph.
   */
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<Logger> loggerProvider;

  public SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(
      SdkPaymentMethodsAddEditFragmentModule module,
      Provider<CountryDeterminer> countryDeterminerProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.countryDeterminerProvider = countryDeterminerProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.authControllerProvider = authControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentMethodsAddEditPresenter get() {
    // All six providers are queried on every call, in parameter order, so each presenter receives
    // whatever each provider returns at that moment.
    return providePaymentMethodsAddEditPresenter(module, countryDeterminerProvider.get(), coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), rxPaymentMethodsStoreProvider.get(), authControllerProvider.get(), loggerProvider.get());
  }

  public static SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory create(
      SdkPaymentMethodsAddEditFragmentModule module,
      Provider<CountryDeterminer> countryDeterminerProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    return new SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(module, countryDeterminerProvider, coreGalroTroApiProvider, rxSchedulerFactoryProvider, rxPaymentMethodsStoreProvider, authControllerProvider, loggerProvider);
  }

  public static PaymentMethodsAddEditPresenter providePaymentMethodsAddEditPresenter(
      SdkPaymentMethodsAddEditFragmentModule instance, CountryDeterminer countryDeterminer,
      CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory2 rxSchedulerFactory,
      RxPaymentMethodsStore rxPaymentMethodsStore, AuthController authController, Logger logger) {
    // The null check turns a null presenter from the module into an immediate NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsAddEditPresenter(countryDeterminer, coreGalroTroApi, rxSchedulerFactory, rxPaymentMethodsStore, authController, logger));
  }
}

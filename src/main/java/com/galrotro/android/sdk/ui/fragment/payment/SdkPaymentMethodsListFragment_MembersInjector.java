/*
 * Fills the injectable fields of an SdkPaymentMethodsListFragment with six values: the logger
 * inherited from the base fragment, a payment methods store, an auth controller, an RxBinder, a
 * scheduler factory and an analytics callback. injectMembers resolves the six providers once per
 * call and assigns the results in a fixed order, starting with the base class logger. The static
 * per-field methods do the individual writes. Fields are set by direct assignment, so they must be
 * reachable from this package, and none of them is checked for null.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkPaymentMethodsListFragment_MembersInjector implements MembersInjector<SdkPaymentMethodsListFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  /**
   * Typed as RxSchedulerFactory, the same type the RxBinder factory consumes, whereas the add/edit
   * presenter takes RxSchedulerFactory2.
   */
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentMethodsAnalytics> analyticsCallbackProvider;

  public SdkPaymentMethodsListFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    this.loggerProvider = loggerProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }

  public static MembersInjector<SdkPaymentMethodsListFragment> create(Provider<Logger> loggerProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    return new SdkPaymentMethodsListFragment_MembersInjector(loggerProvider, rxPaymentMethodsStoreProvider, sdkAuthControllerProvider, rxBinderProvider, rxSchedulerFactoryProvider, analyticsCallbackProvider);
  }

  @Override
  public void injectMembers(SdkPaymentMethodsListFragment instance) {
    // Each provider's get runs here at injection time, so a provider that throws stops injection
    // and leaves the later fields, such as the analytics callback, unset.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectRxPaymentMethodsStore(instance, rxPaymentMethodsStoreProvider.get());
    injectSdkAuthController(instance, sdkAuthControllerProvider.get());
    // The binder and the scheduler factory are requested separately, so the fragment's scheduler
    // factory is not necessarily the one inside its binder.
    injectRxBinder(instance, rxBinderProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  public static void injectRxPaymentMethodsStore(SdkPaymentMethodsListFragment instance,
      RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  public static void injectSdkAuthController(SdkPaymentMethodsListFragment instance,
      SdkAuthController sdkAuthController) {
    instance.sdkAuthController = sdkAuthController;
  }

  public static void injectRxBinder(SdkPaymentMethodsListFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectRxSchedulerFactory(SdkPaymentMethodsListFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAnalyticsCallback(SdkPaymentMethodsListFragment instance,
      PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}

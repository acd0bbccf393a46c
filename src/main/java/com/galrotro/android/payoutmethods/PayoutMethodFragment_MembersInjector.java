/*
 * Fills a PayoutMethodFragment's dependencies from providers kept since construction: a logger for
 * its base class, plus a payout method store, an Rx binder, two auth controllers and UI analytics.
 * The constructor and create only keep the providers. Values are pulled from them each time
 * injectMembers is called, once per provider per call. Each static inject method writes a single
 * field and can be called on its own, which sets that dependency without going through any
 * provider.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodFragment_MembersInjector implements MembersInjector<PayoutMethodFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  /**
   * Providers are stored as given, with no null check, so a missing one fails only when
   * injectMembers calls get on it.
   */
  public PayoutMethodFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider,
      Provider<RxBinder> rxBinderProvider, Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.rxPayoutMethodStoreProvider = rxPayoutMethodStoreProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.authControllerProvider = authControllerProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PayoutMethodFragment> create(Provider<Logger> loggerProvider,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider,
      Provider<RxBinder> rxBinderProvider, Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    return new PayoutMethodFragment_MembersInjector(loggerProvider, rxPayoutMethodStoreProvider, rxBinderProvider, authControllerProvider, authLogoutControllerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PayoutMethodFragment instance) {
    // The base fragment's logger is set before any subclass field, so the superclass is filled
    // first. The remaining five fields follow constructor order.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectRxPayoutMethodStore(instance, rxPayoutMethodStoreProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so rxPayoutMethodStore and the other target fields must stay
   * non-private and in this package. Making one private stops this class from compiling.
   */
  public static void injectRxPayoutMethodStore(PayoutMethodFragment instance,
      RxPayoutMethodStore rxPayoutMethodStore) {
    instance.rxPayoutMethodStore = rxPayoutMethodStore;
  }

  public static void injectRxBinder(PayoutMethodFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectAuthController(PayoutMethodFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectAuthLogoutController(PayoutMethodFragment instance,
      AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  /**
   * Shares its name with the analytics setters of the other fragment injectors but takes a
   * PayoutMethodFragment, so each fragment type has its own static setter.
   */
  public static void injectAnalytics(PayoutMethodFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }
}

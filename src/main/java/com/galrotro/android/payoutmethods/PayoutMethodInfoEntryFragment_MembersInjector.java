/*
 * Fills a PayoutMethodInfoEntryFragment with a logger for its base class, an auth controller, a
 * scheduler factory and UI analytics. The four providers are kept from construction and asked for
 * values only inside injectMembers, in a fixed order: the base logger first, then the subclass
 * fields in constructor order. Each static inject method writes one package-visible field and can
 * be used alone to set that dependency without a provider.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodInfoEntryFragment_MembersInjector implements MembersInjector<PayoutMethodInfoEntryFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * Supplies the RxSchedulerFactory that injectRxSched writes into the fragment's rxSched field.
   */
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  public PayoutMethodInfoEntryFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PayoutMethodInfoEntryFragment> create(
      Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    return new PayoutMethodInfoEntryFragment_MembersInjector(loggerProvider, authControllerProvider, rxSchedProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PayoutMethodInfoEntryFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAuthController(PayoutMethodInfoEntryFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectRxSched(PayoutMethodInfoEntryFragment instance,
      RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectAnalytics(PayoutMethodInfoEntryFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }
}

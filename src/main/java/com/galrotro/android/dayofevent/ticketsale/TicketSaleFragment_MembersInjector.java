/*
 * Fills the dependency fields of a TicketSaleFragment from ten Dagger providers. The constructor
 * and the static create factory only store the providers. injectMembers then calls get() on each
 * provider once per call and passes the value to a static setter. The logger and auth controller
 * are set through the static methods of the base fragment and ticket screen fragment injectors,
 * and the other eight fields through this class's own setters. Until injectMembers runs, the
 * fragment's injected fields keep whatever values they already had.
 */
package com.galrotro.android.dayofevent.ticketsale;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketSaleFragment_MembersInjector implements MembersInjector<TicketSaleFragment> {
  /**
   * Each provider is only asked for a value inside injectMembers, so whether two fragments share
   * an instance depends on how the provider is scoped, not on this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthLogoutController> authControllerProvider;

  private final Provider<MarketplaceController> marketplaceControllerProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<TicketSaleAnalytics> analyticsProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Providers are stored without null checks; a null provider only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public TicketSaleFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AuthLogoutController> authControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<RxBinder> rxBinderProvider, Provider<TicketSaleAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<DayOfEventNavigator> navigatorProvider, Provider<PicassoCompat> picassoProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.picassoProvider = picassoProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Same result as the constructor, returned as the MembersInjector interface. Every parameter has
   * a distinct type, so passing arguments in the wrong order fails to compile instead of crossing
   * fields.
   */
  public static MembersInjector<TicketSaleFragment> create(Provider<Logger> loggerProvider,
      Provider<AuthLogoutController> authControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<RxBinder> rxBinderProvider, Provider<TicketSaleAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<DayOfEventNavigator> navigatorProvider, Provider<PicassoCompat> picassoProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new TicketSaleFragment_MembersInjector(loggerProvider, authControllerProvider, marketplaceControllerProvider, rxPaymentMethodsStoreProvider, rxBinderProvider, analyticsProvider, rxSchedulerFactoryProvider, navigatorProvider, picassoProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(TicketSaleFragment instance) {
    // The logger is assigned first and the auth controller second, through other injectors'
    // setters, then this class's own fields. Each provider's get() is called exactly once per
    // injection.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    TicketScreenFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    injectMarketplaceController(instance, marketplaceControllerProvider.get());
    injectRxPaymentMethodsStore(instance, rxPaymentMethodsStoreProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * These static setters write straight to the fragment's package-visible fields and overwrite any
   * earlier value. Null is stored as given, and other code can call them to set one field without
   * a provider.
   */
  public static void injectMarketplaceController(TicketSaleFragment instance,
      MarketplaceController marketplaceController) {
    instance.marketplaceController = marketplaceController;
  }

  public static void injectRxPaymentMethodsStore(TicketSaleFragment instance,
      RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  public static void injectRxBinder(TicketSaleFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectAnalytics(TicketSaleFragment instance, TicketSaleAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(TicketSaleFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectNavigator(TicketSaleFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPicasso(TicketSaleFragment instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectCrashReporter(TicketSaleFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}

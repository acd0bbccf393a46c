/*
 * Fills a TransferAcceptFragment's dependency fields from eleven Provider objects. The constructor
 * and create only store the providers, and nothing is resolved until injectMembers runs.
 * injectMembers calls get() on each provider once and writes the result into the fragment. The
 * logger goes through the base fragment injector's static helper, and every other value goes
 * through one of the static inject methods below, which can also be called on their own to set a
 * single field. Every assignment writes a field directly, so those fields must stay non-private
 * and reachable from this package.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.LongTimeout;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can serve any number of fragments. Each
 * injectMembers call asks every provider again, and whether that yields shared or fresh instances
 * depends on how each binding is scoped.
 */
public final class TransferAcceptFragment_MembersInjector implements MembersInjector<TransferAcceptFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<AuthLogoutController> authControllerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentCardVault> cardVaultProvider;

  private final Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<TransferAcceptAnalytics> analyticsProvider;

  public TransferAcceptFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<AuthLogoutController> authControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentCardVault> cardVaultProvider,
      Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<TransferAcceptAnalytics> analyticsProvider) {
    // Providers are stored as given, with no null checks; a null provider only shows up later as a
    // NullPointerException inside injectMembers.
    this.loggerProvider = loggerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.cardVaultProvider = cardVaultProvider;
    this.paymentMethodsPresenterProvider = paymentMethodsPresenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TransferAcceptFragment> create(Provider<Logger> loggerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<AuthLogoutController> authControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentCardVault> cardVaultProvider,
      Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<TransferAcceptAnalytics> analyticsProvider) {
    // Static factory that returns the interface type, so callers depend only on MembersInjector
    // and not on this class.
    return new TransferAcceptFragment_MembersInjector(loggerProvider, resourcesHelperProvider, authControllerProvider, rxBinderProvider, coreGalroTroApiProvider, dayOfEventUpdateNotifierProvider, rxSchedulerFactoryProvider, cardVaultProvider, paymentMethodsPresenterProvider, navigatorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TransferAcceptFragment instance) {
    // The logger is set first, through the base fragment's injector rather than a local method;
    // the remaining ten follow in the constructor's parameter order. Values from get() are
    // assigned exactly as returned, so a provider that yields null leaves that field null with no
    // error here.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCardVault(instance, cardVaultProvider.get());
    injectPaymentMethodsPresenter(instance, paymentMethodsPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectResourcesHelper(TransferAcceptFragment instance,
      ResourcesHelper resourcesHelper) {
    // Each static helper only assigns its own field, with no null check, so calling one alone
    // leaves every other field as it was.
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAuthController(TransferAcceptFragment instance,
      AuthLogoutController authController) {
    instance.authController = authController;
  }

  public static void injectRxBinder(TransferAcceptFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  @LongTimeout
  public static void injectCoreGalroTroApi(TransferAcceptFragment instance,
      CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }

  public static void injectDayOfEventUpdateNotifier(TransferAcceptFragment instance,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }

  public static void injectRxSchedulerFactory(TransferAcceptFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCardVault(TransferAcceptFragment instance, PaymentCardVault cardVault) {
    instance.cardVault = cardVault;
  }

  public static void injectPaymentMethodsPresenter(TransferAcceptFragment instance,
      TransferAcceptPaymentMethodsPresenter paymentMethodsPresenter) {
    instance.paymentMethodsPresenter = paymentMethodsPresenter;
  }

  public static void injectNavigator(TransferAcceptFragment instance,
      DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(TransferAcceptFragment instance,
      TransferAcceptAnalytics analytics) {
    instance.analytics = analytics;
  }
}

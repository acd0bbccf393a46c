/*
 * Fills the @Inject fields of TransactionsFragment from one Provider per dependency. The
 * constructor, or create, only stores the eight providers. Each injectMembers call takes one value
 * from every provider and assigns it: the Logger through the base fragment's injector, the rest
 * through the static inject methods here, which write the fragment's package-visible fields
 * directly.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
  /**
   * The Logger is set through the base fragment's injector, since the field belongs to
   * BaseGalroTroFragment.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> logoutControllerProvider;

  private final Provider<MarketsController> marketsControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<TransactionsController> transactionsControllerProvider;

  private final Provider<TransactionsFragmentRouter> routerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public TransactionsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<MarketsController> marketsControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TransactionsController> transactionsControllerProvider,
      Provider<TransactionsFragmentRouter> routerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.logoutControllerProvider = logoutControllerProvider;
    this.marketsControllerProvider = marketsControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.transactionsControllerProvider = transactionsControllerProvider;
    this.routerProvider = routerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<TransactionsFragment> create(Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> logoutControllerProvider,
      Provider<MarketsController> marketsControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TransactionsController> transactionsControllerProvider,
      Provider<TransactionsFragmentRouter> routerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new TransactionsFragment_MembersInjector(loggerProvider, authControllerProvider, logoutControllerProvider, marketsControllerProvider, rxSchedulerFactoryProvider, transactionsControllerProvider, routerProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    // The base fragment's logger is set before the fragment's own fields; get() is called on every
    // provider once per injection, so injecting twice reads each provider twice.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectLogoutController(instance, logoutControllerProvider.get());
    injectMarketsController(instance, marketsControllerProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectTransactionsController(instance, transactionsControllerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Each inject method assigns one field with no checks, so a single dependency can be set without
   * touching the other providers.
   */
  public static void injectAuthController(TransactionsFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectLogoutController(TransactionsFragment instance,
      AuthLogoutController logoutController) {
    instance.logoutController = logoutController;
  }

  public static void injectMarketsController(TransactionsFragment instance,
      MarketsController marketsController) {
    instance.marketsController = marketsController;
  }

  public static void injectRxSchedulerFactory(TransactionsFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectTransactionsController(TransactionsFragment instance,
      TransactionsController transactionsController) {
    instance.transactionsController = transactionsController;
  }

  public static void injectRouter(TransactionsFragment instance,
      TransactionsFragmentRouter router) {
    instance.router = router;
  }

  public static void injectCrashReporter(TransactionsFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}

/*
 * Fills the dependency fields of a MyTicketsBuzzfeedFragment from nine providers. The static
 * create method builds the injector from the providers. injectMembers then takes one value from
 * each provider and passes it to a static setter, and each setter writes that value straight into
 * a field of the fragment. The logger is set through
 * BaseGalroTroFragment_MembersInjector.injectLogger rather than through a setter in this class.
 * The remaining eight fields use the setters declared here.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTicketsBuzzfeedFragment_MembersInjector implements MembersInjector<MyTicketsBuzzfeedFragment> {
  // The providers are kept unresolved and are only asked for a value inside injectMembers, once
  // for each fragment injected. Whether two fragments share an instance depends on how each
  // provider was bound, not on this class.
  private final Provider<Logger> loggerProvider;

  private final Provider<MyTicketsPresenter> presenterProvider;

  private final Provider<MyTicketsAnalytics> analyticsProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<MyTicketsRouter> routerProvider;

  private final Provider<MyTicketsFeatureDelegate> featureDelegateProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  // Stores the providers without calling them and without null checks. A null provider only fails
  // later, when injectMembers calls get on it and throws NullPointerException.
  public MyTicketsBuzzfeedFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<MyTicketsPresenter> presenterProvider,
      Provider<MyTicketsAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<MyTicketsRouter> routerProvider,
      Provider<MyTicketsFeatureDelegate> featureDelegateProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.routerProvider = routerProvider;
    this.featureDelegateProvider = featureDelegateProvider;
    this.navigatorProvider = navigatorProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  // Static entry point that wraps the constructor, so callers obtain the injector as the
  // MembersInjector interface type.
  public static MembersInjector<MyTicketsBuzzfeedFragment> create(Provider<Logger> loggerProvider,
      Provider<MyTicketsPresenter> presenterProvider,
      Provider<MyTicketsAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<MyTicketsRouter> routerProvider,
      Provider<MyTicketsFeatureDelegate> featureDelegateProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedFragment_MembersInjector(loggerProvider, presenterProvider, analyticsProvider, rxSchedulerFactoryProvider, routerProvider, featureDelegateProvider, navigatorProvider, authLogoutControllerProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedFragment instance) {
    // The logger comes first and goes through the base fragment's injector, which owns the setter
    // for that field.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Each provider is called in this order. If one throws, every field after it stays unassigned
    // while the earlier ones keep their new values, so the fragment is left partly injected.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFeatureDelegate(instance, featureDelegateProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  // Each setter assigns the field directly, so the fragment's fields must be visible from this
  // package. A null argument is stored as is, with no check.
  public static void injectPresenter(MyTicketsBuzzfeedFragment instance,
      MyTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MyTicketsBuzzfeedFragment instance,
      MyTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(MyTicketsBuzzfeedFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectRouter(MyTicketsBuzzfeedFragment instance, MyTicketsRouter router) {
    instance.router = router;
  }

  public static void injectFeatureDelegate(MyTicketsBuzzfeedFragment instance,
      MyTicketsFeatureDelegate featureDelegate) {
    instance.featureDelegate = featureDelegate;
  }

  public static void injectNavigator(MyTicketsBuzzfeedFragment instance,
      DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAuthLogoutController(MyTicketsBuzzfeedFragment instance,
      AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  public static void injectCrashReporter(MyTicketsBuzzfeedFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}

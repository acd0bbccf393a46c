/*
 * Fills three dependencies into a CalendarCustomRoutingActivity that already exists. injectMembers
 * asks each held Dagger Provider for a value and writes it straight into the activity's
 * rxSchedulerFactory, authController and router fields. The providers are fixed at construction
 * and read anew on every injectMembers call, so calling it twice assigns the fields again from
 * fresh get() calls.
 */
package com.galrotro.android.dayofevent.calendar;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarCustomRoutingActivity_MembersInjector implements MembersInjector<CalendarCustomRoutingActivity> {
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<CalendarRouter> routerProvider;

  public CalendarCustomRoutingActivity_MembersInjector(Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider, Provider<CalendarRouter> routerProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CalendarCustomRoutingActivity> create(
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider, Provider<CalendarRouter> routerProvider) {
    return new CalendarCustomRoutingActivity_MembersInjector(rxSchedulerFactoryProvider, authControllerProvider, routerProvider);
  }

  /**
   * Fields are set in a fixed order: scheduler factory, then auth controller, then router. A
   * provider that throws stops the remaining fields from being set.
   */
  @Override
  public void injectMembers(CalendarCustomRoutingActivity instance) {
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's field must be visible from this package rather
   * than private.
   */
  public static void injectRxSchedulerFactory(CalendarCustomRoutingActivity instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAuthController(CalendarCustomRoutingActivity instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectRouter(CalendarCustomRoutingActivity instance, CalendarRouter router) {
    instance.router = router;
  }
}

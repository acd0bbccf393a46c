/*
 * Fills the dependencies of an AuthenticatedRedirectorFragment after it is created. A component
 * builds this injector with four providers, and injectMembers pulls one value from each provider
 * and hands it to the fragment. The logger goes through the base fragment's injector, while the
 * scheduler factory, analytics and single-use token controller go through the fragment's own
 * setters via the static helpers below. The static helpers can also be called directly with ready
 * values, without an injector instance.
 */
package com.galrotro.android.authorized_redirector;

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatedRedirectorFragment_MembersInjector implements MembersInjector<AuthenticatedRedirectorFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them again; whether that
   * yields the same object every time depends on how each provider is scoped.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private final Provider<AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics> analyticsProvider;

  private final Provider<AuthSingleUseTokenController> singleUseTokenControllerProvider;

  public AuthenticatedRedirectorFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics> analyticsProvider,
      Provider<AuthSingleUseTokenController> singleUseTokenControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.analyticsProvider = analyticsProvider;
    this.singleUseTokenControllerProvider = singleUseTokenControllerProvider;
  }

  /**
   * Same as calling the constructor, offered as a static entry point for the component.
   */
  public static MembersInjector<AuthenticatedRedirectorFragment> create(
      Provider<Logger> loggerProvider, Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics> analyticsProvider,
      Provider<AuthSingleUseTokenController> singleUseTokenControllerProvider) {
    return new AuthenticatedRedirectorFragment_MembersInjector(loggerProvider, rxSchedulerFactory2Provider, analyticsProvider, singleUseTokenControllerProvider);
  }

  @Override
  public void injectMembers(AuthenticatedRedirectorFragment instance) {
    // The base-class logger is set before the fragment-specific setters, and each get() here runs
    // exactly once per injectMembers call.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectSetRx2SchedulerFactory(instance, rxSchedulerFactory2Provider.get());
    injectSetAnalytics(instance, analyticsProvider.get());
    injectSetSingleUseTokenController(instance, singleUseTokenControllerProvider.get());
  }

  public static void injectSetRx2SchedulerFactory(AuthenticatedRedirectorFragment instance,
      RxSchedulerFactory2 rx2SchedulerFactory) {
    instance.setRx2SchedulerFactory(rx2SchedulerFactory);
  }

  public static void injectSetAnalytics(AuthenticatedRedirectorFragment instance,
      AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics analytics) {
    instance.setAnalytics(analytics);
  }

  public static void injectSetSingleUseTokenController(AuthenticatedRedirectorFragment instance,
      AuthSingleUseTokenController singleUseTokenController) {
    instance.setSingleUseTokenController(singleUseTokenController);
  }
}

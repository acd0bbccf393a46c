/*
 * Fills the five injected fields of a GenericListFragment by assigning them directly, one provider
 * per field. injectMembers reads every provider once and applies the values in a fixed order
 * through the static setters. The setters can also be used on their own to set a single field.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * No provider is read until injectMembers runs, so building this object performs no dependency
 * lookup.
 */
public final class GenericListFragment_MembersInjector implements MembersInjector<GenericListFragment> {
  private final Provider<CustomTabsController> customTabControllerProvider;

  private final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider;

  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<GenericContentAnalytics> analyticsProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile instead of silently crossing fields.
   */
  public GenericListFragment_MembersInjector(
      Provider<CustomTabsController> customTabControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<GenericContentAnalytics> analyticsProvider) {
    this.customTabControllerProvider = customTabControllerProvider;
    this.authenticatedRedirectorProvider = authenticatedRedirectorProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GenericListFragment> create(
      Provider<CustomTabsController> customTabControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<GenericContentAnalytics> analyticsProvider) {
    return new GenericListFragment_MembersInjector(customTabControllerProvider, authenticatedRedirectorProvider, dayOfEventTrackingProvider, rxSchedulerFactoryProvider, analyticsProvider);
  }

  /**
   * The fields are assigned one after another with no rollback. If a provider throws part way
   * through, the earlier fields stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(GenericListFragment instance) {
    // Injecting the same fragment again replaces every field with whatever the providers return on
    // that call.
    injectCustomTabController(instance, customTabControllerProvider.get());
    injectAuthenticatedRedirector(instance, authenticatedRedirectorProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static setter writes exactly one field and leaves the others untouched, and a null value
   * is stored as given.
   */
  public static void injectCustomTabController(GenericListFragment instance,
      CustomTabsController customTabController) {
    instance.customTabController = customTabController;
  }

  public static void injectAuthenticatedRedirector(GenericListFragment instance,
      AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }

  public static void injectDayOfEventTracking(GenericListFragment instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  public static void injectRxSchedulerFactory(GenericListFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAnalytics(GenericListFragment instance,
      GenericContentAnalytics analytics) {
    instance.analytics = analytics;
  }
}

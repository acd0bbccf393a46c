/*
 * Fills the injected fields of a TicketsCarouselFragment from four providers through Dagger's
 * MembersInjector interface. The constructor or create stores the providers. injectMembers then
 * calls get once on each provider and writes the results in a fixed order: the logger first,
 * through the base fragment's injector, then presenter, resources helper and analytics through the
 * static helpers below. Those helpers can also be called on their own to set a single field.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsCarouselFragment_MembersInjector implements MembersInjector<TicketsCarouselFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TicketsCarouselPresenter> presenterProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<TicketsCarouselAnalytics> analyticsProvider;

  public TicketsCarouselFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TicketsCarouselPresenter> presenterProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<TicketsCarouselAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TicketsCarouselFragment> create(Provider<Logger> loggerProvider,
      Provider<TicketsCarouselPresenter> presenterProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<TicketsCarouselAnalytics> analyticsProvider) {
    return new TicketsCarouselFragment_MembersInjector(loggerProvider, presenterProvider, resourcesHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TicketsCarouselFragment instance) {
    // The logger is handed to the base fragment's injector instead of being assigned here; each
    // get call happens once per injection, so whether fragments share an instance depends on how
    // each provider is bound.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(TicketsCarouselFragment instance,
      TicketsCarouselPresenter presenter) {
    // A direct field write, so presenter, resourcesHelper and analytics must be accessible from
    // this package and cannot be private.
    instance.presenter = presenter;
  }

  public static void injectResourcesHelper(TicketsCarouselFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAnalytics(TicketsCarouselFragment instance,
      TicketsCarouselAnalytics analytics) {
    instance.analytics = analytics;
  }
}

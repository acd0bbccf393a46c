/*
 * Fills four fields of a BaseOrderStatusDetailsDialogFragment that is created elsewhere, so the
 * fragment cannot use them until injectMembers has run. injectMembers takes one value from each
 * provider and passes it to a static per-field helper, in the order analytics, tickets repository,
 * custom tabs controller, authenticated redirector. Each helper assigns the fragment field
 * directly, so those fields must be reachable from this package and keep these names. The helpers
 * are public and static, so a single field can be set without building the injector.
 */
package com.galrotro.android.dayofevent.orderstatus;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseOrderStatusDetailsDialogFragment_MembersInjector implements MembersInjector<BaseOrderStatusDetailsDialogFragment> {
  private final Provider<OrderStatusAnalytics> analyticsProvider;

  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider;

  public BaseOrderStatusDetailsDialogFragment_MembersInjector(
      Provider<OrderStatusAnalytics> analyticsProvider,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.authenticatedRedirectorProvider = authenticatedRedirectorProvider;
  }

  public static MembersInjector<BaseOrderStatusDetailsDialogFragment> create(
      Provider<OrderStatusAnalytics> analyticsProvider,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider) {
    return new BaseOrderStatusDetailsDialogFragment_MembersInjector(analyticsProvider, eventTicketsRepositoryProvider, customTabsControllerProvider, authenticatedRedirectorProvider);
  }

  @Override
  public void injectMembers(BaseOrderStatusDetailsDialogFragment instance) {
    // Each call fetches new values and overwrites whatever the fields held, so injecting the same
    // fragment twice replaces all four dependencies.
    injectAnalytics(instance, analyticsProvider.get());
    injectEventTicketsRepository(instance, eventTicketsRepositoryProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectAuthenticatedRedirector(instance, authenticatedRedirectorProvider.get());
  }

  public static void injectAnalytics(BaseOrderStatusDetailsDialogFragment instance,
      OrderStatusAnalytics analytics) {
    // This plain field write stores whatever is passed, null included, with no check.
    instance.analytics = analytics;
  }

  public static void injectEventTicketsRepository(BaseOrderStatusDetailsDialogFragment instance,
      EventTicketsRepository eventTicketsRepository) {
    instance.eventTicketsRepository = eventTicketsRepository;
  }

  public static void injectCustomTabsController(BaseOrderStatusDetailsDialogFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectAuthenticatedRedirector(BaseOrderStatusDetailsDialogFragment instance,
      AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }
}

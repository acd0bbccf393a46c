/*
 * Fills the dependency fields of an EventTicketsFragment that already exists, for Dagger's
 * MembersInjector contract. One Provider per dependency is stored when the injector is built, and
 * no provider is asked for a value until injectMembers runs. That method first sets the logger
 * through the base fragment's injector, then sets each field of this fragment through a matching
 * public static helper. The helpers let other code set a single field directly. Each helper
 * assigns the field straight away, so the matching fields on EventTicketsFragment must not be
 * private.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds seventeen providers. The logger provider covers the base fragment's field, and the other
 * sixteen each cover one field declared on EventTicketsFragment.
 */
public final class EventTicketsFragment_MembersInjector implements MembersInjector<EventTicketsFragment> {
  /**
   * Used only for the logger field that the base fragment declares, so its value goes through
   * BaseGalroTroFragment_MembersInjector rather than a helper in this class.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Each of the fields below is final and set once in the constructor, so an injector keeps the
   * same providers for its whole life.
   */
  private final Provider<EventTicketsPresenter> presenterProvider;

  private final Provider<EventTicketsAnalytics> analyticsProvider;

  private final Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<CalendarIntegrationPresenter> calendarPresenterProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<CalendarRouter> calendarRouterProvider;

  private final Provider<CalendarSelectNotifier> calendarSelectNotifierProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<MapWidgetController> mapWidgetControllerProvider;

  private final Provider<MapWidgetLocationClient> locationClientProvider;

  private final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider;

  private final Provider<TranslationUpdater> sensorTranslationUpdaterProvider;

  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;

  private final Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider;

  /**
   * Typed as a plain io.reactivex Scheduler rather than the RxSchedulerFactory2 above, so the
   * fragment receives one specific scheduler instance, not a factory.
   */
  private final Provider<Scheduler> epoxyTransformerSchedulerProvider;

  /**
   * Only stores the providers and calls get on none of them, so building an injector never
   * resolves a dependency. A failing or missing binding shows up only later, inside injectMembers.
   */
  public EventTicketsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<EventTicketsPresenter> presenterProvider,
      Provider<EventTicketsAnalytics> analyticsProvider,
      Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CalendarIntegrationPresenter> calendarPresenterProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarRouter> calendarRouterProvider,
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<MapWidgetController> mapWidgetControllerProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<Scheduler> epoxyTransformerSchedulerProvider) {
    // Assignments copy the provider references as they are. No null check is made here, so a null
    // provider fails only when injectMembers calls get on it.
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.ticketSaleAnalyticsProvider = ticketSaleAnalyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.calendarPresenterProvider = calendarPresenterProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.calendarRouterProvider = calendarRouterProvider;
    this.calendarSelectNotifierProvider = calendarSelectNotifierProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.mapWidgetControllerProvider = mapWidgetControllerProvider;
    this.locationClientProvider = locationClientProvider;
    this.authenticatedRedirectorProvider = authenticatedRedirectorProvider;
    this.sensorTranslationUpdaterProvider = sensorTranslationUpdaterProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.scheduleBrightnessHelperProvider = scheduleBrightnessHelperProvider;
    this.epoxyTransformerSchedulerProvider = epoxyTransformerSchedulerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Every parameter has a
   * different Provider type, so passing two arguments in the wrong order fails to compile instead
   * of wiring the wrong dependency.
   */
  public static MembersInjector<EventTicketsFragment> create(
      Provider<Logger> loggerProvider, Provider<EventTicketsPresenter> presenterProvider,
      Provider<EventTicketsAnalytics> analyticsProvider,
      Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<CalendarIntegrationPresenter> calendarPresenterProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarRouter> calendarRouterProvider,
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<MapWidgetController> mapWidgetControllerProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<Scheduler> epoxyTransformerSchedulerProvider) {
    // Returns a new injector on each call; nothing is cached or shared between injectors.
    return new EventTicketsFragment_MembersInjector(loggerProvider, presenterProvider, analyticsProvider, ticketSaleAnalyticsProvider, rxSchedulerFactoryProvider, calendarPresenterProvider, calendarPreferencesProvider, calendarRouterProvider, calendarSelectNotifierProvider, customTabsControllerProvider, mapWidgetControllerProvider, locationClientProvider, authenticatedRedirectorProvider, sensorTranslationUpdaterProvider, dayOfEventTrackingProvider, scheduleBrightnessHelperProvider, epoxyTransformerSchedulerProvider);
  }

  /**
   * Each call invokes get on all seventeen providers exactly once. Injecting the same fragment
   * twice therefore overwrites every field with freshly fetched values. Whether those are new
   * objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(EventTicketsFragment instance) {
    // The base class's field is set before any of this fragment's own fields. Following the Java
    // rule that superclass state comes first, the base part is complete before the subclass fields
    // are filled.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // From here the fields are set in the order the providers are declared. If a provider's get
    // throws, the fields before it stay set and the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTicketSaleAnalytics(instance, ticketSaleAnalyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCalendarPresenter(instance, calendarPresenterProvider.get());
    injectCalendarPreferences(instance, calendarPreferencesProvider.get());
    injectCalendarRouter(instance, calendarRouterProvider.get());
    injectCalendarSelectNotifier(instance, calendarSelectNotifierProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectMapWidgetController(instance, mapWidgetControllerProvider.get());
    injectLocationClient(instance, locationClientProvider.get());
    injectAuthenticatedRedirector(instance, authenticatedRedirectorProvider.get());
    injectSensorTranslationUpdater(instance, sensorTranslationUpdaterProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectScheduleBrightnessHelper(instance, scheduleBrightnessHelperProvider.get());
    injectEpoxyTransformerScheduler(instance, epoxyTransformerSchedulerProvider.get());
  }

  /**
   * Public and static so one field can be set without a full injector. It assigns the value as
   * given, null included, and dereferences the instance, so a null fragment throws
   * NullPointerException.
   */
  public static void injectPresenter(EventTicketsFragment instance,
      EventTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like every helper below, this does a single field assignment with no checks. Its behaviour
   * matches injectPresenter, with a different field and type.
   */
  public static void injectAnalytics(EventTicketsFragment instance,
      EventTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTicketSaleAnalytics(EventTicketsFragment instance,
      TicketSaleAnalytics ticketSaleAnalytics) {
    instance.ticketSaleAnalytics = ticketSaleAnalytics;
  }

  /**
   * Stores the scheduler factory itself, not a scheduler. Which scheduler the fragment builds from
   * it is decided in the fragment.
   */
  public static void injectRxSchedulerFactory(EventTicketsFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Sets the calendar presenter as a separate field from the tickets presenter set by
   * injectPresenter. Both end up on the same fragment, and neither replaces the other.
   */
  public static void injectCalendarPresenter(EventTicketsFragment instance,
      CalendarIntegrationPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  public static void injectCalendarPreferences(EventTicketsFragment instance,
      CalendarPreferences calendarPreferences) {
    instance.calendarPreferences = calendarPreferences;
  }

  public static void injectCalendarRouter(EventTicketsFragment instance,
      CalendarRouter calendarRouter) {
    instance.calendarRouter = calendarRouter;
  }

  public static void injectCalendarSelectNotifier(EventTicketsFragment instance,
      CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }

  public static void injectCustomTabsController(EventTicketsFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectMapWidgetController(EventTicketsFragment instance,
      MapWidgetController mapWidgetController) {
    instance.mapWidgetController = mapWidgetController;
  }

  /**
   * The field is named locationClient while its type is MapWidgetLocationClient. This helper only
   * writes the field that the fragment declares under that name.
   */
  public static void injectLocationClient(EventTicketsFragment instance,
      MapWidgetLocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectAuthenticatedRedirector(EventTicketsFragment instance,
      AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }

  /**
   * Stores the TranslationUpdater in the field named sensorTranslationUpdater. As with the other
   * helpers, the name on the fragment side must match exactly for this assignment to compile.
   */
  public static void injectSensorTranslationUpdater(EventTicketsFragment instance,
      TranslationUpdater sensorTranslationUpdater) {
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }

  public static void injectDayOfEventTracking(EventTicketsFragment instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  public static void injectScheduleBrightnessHelper(EventTicketsFragment instance,
      ScheduleBrightnessHelper scheduleBrightnessHelper) {
    instance.scheduleBrightnessHelper = scheduleBrightnessHelper;
  }

  /**
   * Carries the EpoxyTransformer annotation, unlike the other helpers, and writes the Scheduler
   * received from epoxyTransformerSchedulerProvider.
   */
  @EpoxyTransformer
  public static void injectEpoxyTransformerScheduler(EventTicketsFragment instance,
      Scheduler epoxyTransformerScheduler) {
    // Stores the Scheduler unchanged; nothing in this class subscribes to it or runs work on it.
    instance.epoxyTransformerScheduler = epoxyTransformerScheduler;
  }
}

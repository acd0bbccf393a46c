/*
 * Produces an EventTicketsPresenter by resolving nineteen dependency providers and passing their
 * values, in one fixed positional order, to EventTicketsMvpModule.providePresenter. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() then calls each provider and forwards the results to the static providePresenter, the only
 * place where the module is invoked and where a null presenter is rejected. The dependencies cover
 * ticket, PDF, widget and pass repositories, navigation, transfer and marketplace controllers,
 * location, venue commerce messaging, network status, crash reporting, logging and Rx scheduling.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper;
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation;
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher;
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * The suppression covers the whole class, so an unchecked or raw-type use anywhere in it,
 * including in the generic provider fields, produces no warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsMvpModule_ProvidePresenterFactory implements Factory<EventTicketsPresenter> {
  // Module instance whose providePresenter does the actual construction. This class only gathers
  // and orders its arguments.
  private final EventTicketsMvpModule module;

  // This field and the ones below hold providers rather than instances. Values are fetched only
  // inside get(), so building this factory does not construct any repository, controller or
  // scheduler.
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  private final Provider<WidgetsRepository> widgetsRepositoryProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  // Typed to the concrete EventTicketsTransferSellControllerImpl, not an interface. The graph
  // therefore needs a binding for that exact class, and binding only an interface would not
  // satisfy it.
  private final Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider;

  private final Provider<MarketplaceController> marketplaceControllerProvider;

  private final Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider;

  private final Provider<LocationController> locationControllerProvider;

  // The type argument is part of the binding key. A MessageDispatcher bound for a message type
  // other than VenueCommercePresentation.Message does not match this field.
  private final Provider<MessageDispatcher<VenueCommercePresentation.Message>> venueCommerceMessageDispatcherProvider;

  // As with the dispatcher, only a PropsObservableFactory bound for
  // VenueCommercePresentation.Props satisfies this provider.
  private final Provider<PropsObservableFactory<VenueCommercePresentation.Props>> venueCommercePropsFactoryProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<WeatherAttribution> weatherAttributionProvider;

  private final Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider;

  private final Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Logger> loggerProvider;

  // The presenter receives two scheduling inputs from separate providers, a RxSchedulerFactory2
  // here and a single Scheduler below.
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  // Every parameter has a distinct type. If the order changes here but not in create() or
  // providePresenter, compilation fails instead of silently passing one dependency where another
  // belongs.
  public EventTicketsMvpModule_ProvidePresenterFactory(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<MessageDispatcher<VenueCommercePresentation.Message>> venueCommerceMessageDispatcherProvider,
      Provider<PropsObservableFactory<VenueCommercePresentation.Props>> venueCommercePropsFactoryProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.eventTicketAnalyticsProvider = eventTicketAnalyticsProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.widgetsRepositoryProvider = widgetsRepositoryProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.transferSellControllerProvider = transferSellControllerProvider;
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.googlePayPassesRepositoryProvider = googlePayPassesRepositoryProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.venueCommerceMessageDispatcherProvider = venueCommerceMessageDispatcherProvider;
    this.venueCommercePropsFactoryProvider = venueCommercePropsFactoryProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.weatherAttributionProvider = weatherAttributionProvider;
    this.scheduleBrightnessHelperProvider = scheduleBrightnessHelperProvider;
    this.venueNextAvailabilityResponseMapperProvider = venueNextAvailabilityResponseMapperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.loggerProvider = loggerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  // Each call invokes every provider in parameter order, so unscoped dependencies are created
  // fresh per presenter in that order. If one provider throws, the later ones are not called and
  // no presenter is built.
  @Override
  public EventTicketsPresenter get() {
    return providePresenter(module, eventTicketsRepositoryProvider.get(), eventTicketAnalyticsProvider.get(), pdfRepositoryProvider.get(), widgetsRepositoryProvider.get(), dayOfEventNavigatorProvider.get(), transferSellControllerProvider.get(), marketplaceControllerProvider.get(), googlePayPassesRepositoryProvider.get(), locationControllerProvider.get(), venueCommerceMessageDispatcherProvider.get(), venueCommercePropsFactoryProvider.get(), networkStatusServiceProvider.get(), weatherAttributionProvider.get(), scheduleBrightnessHelperProvider.get(), venueNextAvailabilityResponseMapperProvider.get(), crashReporterProvider.get(), loggerProvider.get(), rxSchedulerFactoryProvider.get(), schedulerProvider.get());
  }

  // Does nothing beyond the constructor. Calling it never touches any provider, so it is safe to
  // call before the providers' own bindings are ready to produce values.
  public static EventTicketsMvpModule_ProvidePresenterFactory create(
      EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<MessageDispatcher<VenueCommercePresentation.Message>> venueCommerceMessageDispatcherProvider,
      Provider<PropsObservableFactory<VenueCommercePresentation.Props>> venueCommercePropsFactoryProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<VenueNextAvailabilityResponseMapper> venueNextAvailabilityResponseMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EventTicketsMvpModule_ProvidePresenterFactory(module, eventTicketsRepositoryProvider, eventTicketAnalyticsProvider, pdfRepositoryProvider, widgetsRepositoryProvider, dayOfEventNavigatorProvider, transferSellControllerProvider, marketplaceControllerProvider, googlePayPassesRepositoryProvider, locationControllerProvider, venueCommerceMessageDispatcherProvider, venueCommercePropsFactoryProvider, networkStatusServiceProvider, weatherAttributionProvider, scheduleBrightnessHelperProvider, venueNextAvailabilityResponseMapperProvider, crashReporterProvider, loggerProvider, rxSchedulerFactoryProvider, schedulerProvider);
  }

  // Lets callers that already hold all nineteen instances build a presenter without providers.
  // get() also routes through here, so both paths share the same null check.
  public static EventTicketsPresenter providePresenter(EventTicketsMvpModule instance,
      EventTicketsRepository eventTicketsRepository,
      EventTicketsAnalytics eventTicketAnalytics, PdfRepository pdfRepository,
      WidgetsRepository widgetsRepository, DayOfEventNavigator dayOfEventNavigator,
      EventTicketsTransferSellControllerImpl transferSellController,
      MarketplaceController marketplaceController,
      GooglePayPassesRepository googlePayPassesRepository,
      LocationController locationController,
      MessageDispatcher<VenueCommercePresentation.Message> venueCommerceMessageDispatcher,
      PropsObservableFactory<VenueCommercePresentation.Props> venueCommercePropsFactory,
      NetworkStatusService networkStatusService, WeatherAttribution weatherAttribution,
      ScheduleBrightnessHelper scheduleBrightnessHelper,
      VenueNextAvailabilityResponseMapper venueNextAvailabilityResponseMapper,
      CrashReporter crashReporter, Logger logger, RxSchedulerFactory2 rxSchedulerFactory,
      Scheduler scheduler) {
    // If the module's providePresenter returns null, checkNotNullFromProvides throws a
    // NullPointerException rather than injecting a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(eventTicketsRepository, eventTicketAnalytics, pdfRepository, widgetsRepository, dayOfEventNavigator, transferSellController, marketplaceController, googlePayPassesRepository, locationController, venueCommerceMessageDispatcher, venueCommercePropsFactory, networkStatusService, weatherAttribution, scheduleBrightnessHelper, venueNextAvailabilityResponseMapper, crashReporter, logger, rxSchedulerFactory, scheduler));
  }
}

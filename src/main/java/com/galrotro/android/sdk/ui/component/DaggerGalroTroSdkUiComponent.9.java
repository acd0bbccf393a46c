package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  private final SdkComponent sdkComponent;

  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private static final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
      private volatile Object eventTicketsTransferSellControllerImpl = new MemoizedSentinel();

      private volatile Object presenterViewModelScheduler = new MemoizedSentinel();

      private volatile Object eventTicketsPresenter = new MemoizedSentinel();

      private volatile Object calendarIntegrationPresenter = new MemoizedSentinel();

      private volatile Object googleMapsDirectionsApi = new MemoizedSentinel();

      private volatile Object mapWidgetInteractor = new MemoizedSentinel();

      private volatile Object mapWidgetController = new MemoizedSentinel();

      private volatile Object epoxyTransformerScheduler = new MemoizedSentinel();

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final EventTicketsMvpModule eventTicketsMvpModule;

      private final EventTicketsFragmentModule eventTicketsFragmentModule;

      private final CalendarAddMvpModule calendarAddMvpModule;

      private final MapWidgetModule mapWidgetModule;

      private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

      // Lazily creates the scoped instance once, using double-checked locking on the sentinel
      private EventTicketsPresenter eventTicketsPresenter() {
        // Copying the volatile field into a local means the common path, once the presenter
        // exists, costs one volatile read and takes no lock.
        Object local = eventTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          // The lock is taken on the sentinel object itself, so each scoped binding has its own
          // lock and creating one binding never blocks another.
          synchronized (local) {
            // The field is read again inside the lock, because another thread may have finished
            // creating the presenter between the first check and getting the lock.
            local = eventTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // Every value taken from sdkComponent goes through checkNotNullFromComponent, so a
              // null from the parent component fails at once here instead of later inside the
              // presenter.
              local = EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()), galroTroSdkUiComponent.eventTicketsAnalytics(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.pdfRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.widgetsRepository()), galroTroFragmentComponentImpl.dayOfEventNavigator(), eventTicketsTransferSellControllerImpl(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.getMarketplaceController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.googlePayPassesRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.locationController()), SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory.providesMessageDispatcher(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory.providesPropsFactory(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), galroTroSdkUiComponent.weatherAttribution(), galroTroFragmentComponentImpl.scheduleBrightnessHelper(), SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory.providesVenueNextAvailabilityResponseMapper(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), presenterViewModelScheduler());
              // reentrantCheck covers the case where building the presenter led back into this
              // method and already stored an instance; a second, different instance is rejected
              // instead of silently replacing the first.
              eventTicketsPresenter = DoubleCheck.reentrantCheck(eventTicketsPresenter, local);
            }
          }
        }
        // Either the first read or the block above has replaced the sentinel by now, so the cast
        // holds.
        return (EventTicketsPresenter) local;
      }

      /**
       * Uses the same memoized pattern as eventTicketsPresenter, so there is one calendar
       * presenter for each EventTicketsFragmentComponentImpl.
       */
      private CalendarIntegrationPresenter calendarIntegrationPresenter() {
        Object local = calendarIntegrationPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = calendarIntegrationPresenter;
            if (local instanceof MemoizedSentinel) {
              local = CalendarAddMvpModule_ProvidePresenterFactory.providePresenter(calendarAddMvpModule, galroTroSdkUiComponent.calendarStore(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), galroTroSdkUiComponent.calendarPreferences(), galroTroSdkUiComponent.calendarFeatureDelegate());
              calendarIntegrationPresenter = DoubleCheck.reentrantCheck(calendarIntegrationPresenter, local);
            }
          }
        }
        return (CalendarIntegrationPresenter) local;
      }

      /**
       * This method is not memoized, so each call builds a new client; in practice it runs only
       * once, from inside the memoized googleMapsDirectionsApi.
       */
      private OkHttpClient directionsOkHttpClient() {
        return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
      }

      /**
       * Like the client, a Retrofit instance is built on every call, and only the cached
       * googleMapsDirectionsApi keeps later calls from building more.
       */
      private Retrofit directionsRetrofit() {
        return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      private GoogleMapsDirectionsService googleMapsDirectionsService() {
        return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
      }

      /**
       * This cached API is the only thing that stops the chain of client, Retrofit and service
       * from being rebuilt for each request for the map widget.
       */
      private GoogleMapsDirectionsApi googleMapsDirectionsApi() {
        Object local = googleMapsDirectionsApi;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = googleMapsDirectionsApi;
            if (local instanceof MemoizedSentinel) {
              local = GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.provideGoogleMapsDirectionsApi(googleMapsDirectionsModule, googleMapsDirectionsService());
              googleMapsDirectionsApi = DoubleCheck.reentrantCheck(googleMapsDirectionsApi, local);
            }
          }
        }
        return (GoogleMapsDirectionsApi) local;
      }

      /**
       * The interactor depends on googleMapsDirectionsApi, so the first call here may also build
       * the whole directions network stack.
       */
      private MapWidgetInteractor mapWidgetInteractor() {
        Object local = mapWidgetInteractor;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetInteractor;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetInteractorFactory.provideMapWidgetInteractor(mapWidgetModule, googleMapsDirectionsApi());
              mapWidgetInteractor = DoubleCheck.reentrantCheck(mapWidgetInteractor, local);
            }
          }
        }
        return (MapWidgetInteractor) local;
      }

      /**
       * The controller shares mapWidgetLocationClient with the fragment's injected location
       * client, since both are taken from the parent fragment component.
       */
      private MapWidgetController mapWidgetController() {
        Object local = mapWidgetController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetController;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetControllerFactory.provideMapWidgetController(mapWidgetModule, mapWidgetInteractor(), galroTroFragmentComponentImpl.mapWidgetLocationClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              mapWidgetController = DoubleCheck.reentrantCheck(mapWidgetController, local);
            }
          }
        }
        return (MapWidgetController) local;
      }

      /**
       * The scheduler is cached for each component, so every fragment injected through this
       * component gets the same Scheduler instance.
       */
      private Scheduler epoxyTransformerScheduler() {
        Object local = epoxyTransformerScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = epoxyTransformerScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory.provideEpoxyTransformerScheduler(eventTicketsFragmentModule);
              epoxyTransformerScheduler = DoubleCheck.reentrantCheck(epoxyTransformerScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      @Override
      public void inject(EventTicketsFragment fragment) {
        injectEventTicketsFragment(fragment);
      }

      /**
       * The logger goes in first through the base class injector; the order of the remaining
       * fields does not matter, because each one comes from a provider that does not depend on the
       * fragment.
       */
      private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        // This is the same cached presenter instance for every fragment injected by this
        // component, not a new presenter for each fragment.
        EventTicketsFragment_MembersInjector.injectPresenter(instance, eventTicketsPresenter());
        EventTicketsFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.eventTicketsAnalytics());
        EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, galroTroSdkUiComponent.ticketSaleAnalytics());
        EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        EventTicketsFragment_MembersInjector.injectCalendarPresenter(instance, calendarIntegrationPresenter());
        EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, galroTroSdkUiComponent.calendarPreferences());
        EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, galroTroSdkUiComponent.calendarRouter());
        EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, galroTroSdkUiComponent.calendarSelectNotifier());
        EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, galroTroFragmentComponentImpl.customTabsController());
        EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, mapWidgetController());
        EventTicketsFragment_MembersInjector.injectLocationClient(instance, galroTroFragmentComponentImpl.mapWidgetLocationClient());
        // The navigator supplied by the parent component fills the authenticated redirector role
        // as well as being passed to the presenter.
        EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sensorTranslationUpdater()));
        EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
        EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, galroTroFragmentComponentImpl.scheduleBrightnessHelper());
        EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, epoxyTransformerScheduler());
        return instance;
      }
    }

    /**
     * Each build() creates a new EventTicketsFragmentComponentImpl with new module instances, so
     * its scoped objects, such as the presenters and the map controller, are not shared between
     * builds.
     */
    private static final class EventTicketsFragmentComponentBuilder implements EventTicketsFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private EventTicketsFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public EventTicketsFragmentComponent build() {
        return new EventTicketsFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new CalendarAddMvpModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
      }
    }
  }

  /**
   * supportInfoNavigatorDelegate has to be set before build(); setting it again replaces the
   * earlier value.
   */
  private static final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private GalroTroFragmentComponentBuilder(
        DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // A null is rejected here, when it is set, instead of being stored and reported later at
      // build().
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    @Override
    public GalroTroFragmentComponent build() {
      // This throws if the delegate was never set, so a component can never exist without it.
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      return new GalroTroFragmentComponentImpl(galroTroSdkUiComponent, new TransfersModule(), supportInfoNavigatorDelegate);
    }
  }

  /**
   * This is the root builder; sdkComponent is its only required input, and all modules are created
   * inside build().
   */
  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public DaggerGalroTroSdkUiComponent.Builder sdkComponent(SdkComponent sdkComponent) {
      // A null fails immediately, so build() only has to check that a value was set at all.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public GalroTroSdkUiComponent build() {
      // Calling build() before sdkComponent(...) throws IllegalStateException, because every
      // binding that is passed through depends on it.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Each build() creates a new set of module instances, so two root components share only the
      // SdkComponent they were given.
      return new DaggerGalroTroSdkUiComponent(new SdkCalendarModule(), new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }
}

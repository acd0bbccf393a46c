package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Root component for the SDK's UI. Fragment subcomponents keep a reference to it and reach shared
 * services through its sdkComponent field, so they live no longer than this instance.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Self reference handed to nested components so they all share this one root rather than
   * building their own.
   */
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Child of the root component. Every fragment subcomponent below receives both this instance and
   * the root, and resolves parent bindings such as dayOfEventNavigator through it.
   */
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private static final class TicketsCarouselFragmentComponentBuilder implements TicketsCarouselFragmentComponent.Builder {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      /**
       * Both parents are stored as given. Each build() call creates a new subcomponent, so scoped
       * objects are never shared across separate builds.
       */
      private TicketsCarouselFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketsCarouselFragmentComponent build() {
        // A new module instance per build keeps presenter state from one subcomponent out of the
        // next.
        return new TicketsCarouselFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketsCarouselMvpModule());
      }
    }

    private static final class TicketScreenshotFragmentComponentBuilder implements TicketScreenshotFragmentComponent.Builder {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TicketScreenshotFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketScreenshotFragmentComponent build() {
        // A new module per build, so every built component owns its own presenter.
        return new TicketScreenshotFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketScreenshotMvpModule());
      }
    }

    private static final class TransferAcceptFragmentComponentBuilder implements TransferAcceptFragmentComponent.Builder {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferAcceptFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferAcceptFragmentComponent build() {
        // A new TransferAcceptFragmentModule per build, as with the other builders.
        return new TransferAcceptFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TransferAcceptFragmentModule());
      }
    }

    /**
     * Subcomponent for the ticket screenshot fragment. Its presenter is held once per instance of
     * this class.
     */
    private static final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl = this;

      private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

      /**
       * Holds the sentinel until the first call creates the presenter. It is volatile so the
       * published presenter is seen fully built by other threads on the unlocked fast path.
       */
      private volatile Object ticketScreenshotPresenter = new MemoizedSentinel();

      private TicketScreenshotFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TicketScreenshotMvpModule ticketScreenshotMvpModuleParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.ticketScreenshotMvpModule = ticketScreenshotMvpModuleParam;
      }

      // Scoped instance, created once with double-checked locking.
      private TicketScreenshotPresenter ticketScreenshotPresenter() {
        // Read the volatile field once into a local so the check and the return act on the same
        // value.
        Object local = ticketScreenshotPresenter;
        if (local instanceof MemoizedSentinel) {
          // The lock is this field's own sentinel, so creating one scoped object never blocks
          // creating another. Once the field holds the presenter, the lock is never taken again.
          synchronized (local) {
            // Re-read under the lock: another thread may have finished creating the presenter
            // while this one waited.
            local = ticketScreenshotPresenter;
            if (local instanceof MemoizedSentinel) {
              // Each value from sdkComponent goes through checkNotNullFromComponent, so a null
              // from the parent throws here instead of reaching the presenter.
              local = TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotMvpModule, galroTroFragmentComponentImpl.dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              // reentrantCheck guards against the provider recursively setting this field to a
              // different object while it ran. A conflicting value throws instead of silently
              // leaving two presenters.
              ticketScreenshotPresenter = DoubleCheck.reentrantCheck(ticketScreenshotPresenter, local);
            }
          }
        }
        // Safe to cast: after the checks above, local is never the sentinel.
        return (TicketScreenshotPresenter) local;
      }

      @Override
      public void inject(TicketScreenshotFragment fragment) {
        injectTicketScreenshotFragment(fragment);
      }

      /**
       * The base-class logger is injected first, then the fragment's own fields. Repeated
       * injection into several fragments from one component gives them all the same presenter.
       */
      private TicketScreenshotFragment injectTicketScreenshotFragment(TicketScreenshotFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        // Scoped: every fragment injected by this component gets one shared presenter instance.
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, ticketScreenshotPresenter());
        TicketScreenshotFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.screenshotPicasso()));
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }
    }

    /**
     * Subcomponent for the tickets carousel fragment. It follows the same per-instance presenter
     * rule as the screenshot component.
     */
    private static final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketsCarouselFragmentComponentImpl ticketsCarouselFragmentComponentImpl = this;

      private final TicketsCarouselMvpModule ticketsCarouselMvpModule;

      /**
       * The sentinel marks "not yet created". It is volatile for safe publication across threads.
       */
      private volatile Object ticketsCarouselPresenter = new MemoizedSentinel();

      private TicketsCarouselFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TicketsCarouselMvpModule ticketsCarouselMvpModuleParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.ticketsCarouselMvpModule = ticketsCarouselMvpModuleParam;
      }

      // Scoped instance, created once with double-checked locking.
      private TicketsCarouselPresenter ticketsCarouselPresenter() {
        // Single volatile read, so the instanceof check and the return use the same value.
        Object local = ticketsCarouselPresenter;
        if (local instanceof MemoizedSentinel) {
          // Locking on the field's own sentinel means only callers waiting for this presenter
          // contend with each other.
          synchronized (local) {
            // Second check under the lock, in case another thread already stored the presenter.
            local = ticketsCarouselPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TicketsCarouselMvpModule_ProvidePresenterFactory.providePresenter(ticketsCarouselMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.pdfRepository()), galroTroFragmentComponentImpl.dayOfEventNavigator(), galroTroFragmentComponentImpl.scheduleBrightnessHelper(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              // reentrantCheck throws if creation re-entered and stored a different presenter, and
              // keeps the existing one if it is the same object.
              ticketsCarouselPresenter = DoubleCheck.reentrantCheck(ticketsCarouselPresenter, local);
            }
          }
        }
        return (TicketsCarouselPresenter) local;
      }

      @Override
      public void inject(TicketsCarouselFragment fragment) {
        injectTicketsCarouselFragment(fragment);
      }

      /**
       * The logger from the base class goes in first. The presenter is created lazily on the first
       * injection and then reused.
       */
      private TicketsCarouselFragment injectTicketsCarouselFragment(TicketsCarouselFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TicketsCarouselFragment_MembersInjector.injectPresenter(instance, ticketsCarouselPresenter());
        TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        // Analytics comes from the root component, not from this subcomponent.
        TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.ticketsCarouselAnalytics());
        return instance;
      }
    }

    private static final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      /**
       * Lazily holds the payment-methods presenter. It starts as a sentinel, like the other scoped
       * fields.
       */
      private volatile Object transferAcceptPaymentMethodsPresenter = new MemoizedSentinel();

      /**
       * Dependencies come from three levels. Shared services come from sdkComponent, while
       * rxBinder and the navigator come from the fragment-level parent. Analytics comes from the
       * root. Null values from sdkComponent throw before they are injected.
       */
      private TransferAcceptFragment injectTransferAcceptFragment(TransferAcceptFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
        TransferAcceptFragment_MembersInjector.injectRxBinder(instance, galroTroFragmentComponentImpl.rxBinder());
        // Uses the long-timeout API client, not the plain coreGalroTroApi used for transfer/sell
        // below.
        TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApiLongTimeout()));
        TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()));
        TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
        TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentCardVault()));
        TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, transferAcceptPaymentMethodsPresenter());
        TransferAcceptFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        TransferAcceptFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.transferAcceptAnalytics());
        return instance;
      }
    }

    /**
     * Subcomponent for the event tickets fragment. It owns several scoped objects, each held
     * lazily in its own sentinel field and created at most once per instance.
     */
    private static final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl = this;

      private final CalendarAddMvpModule calendarAddMvpModule;

      private final EventTicketsFragmentModule eventTicketsFragmentModule;

      private final EventTicketsMvpModule eventTicketsMvpModule;

      private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

      private final MapWidgetModule mapWidgetModule;

      /**
       * Each scoped field has its own sentinel, so each one also has its own lock.
       */
      private volatile Object eventTicketsTransferSellControllerImpl = new MemoizedSentinel();

      private volatile Object presenterViewModelScheduler = new MemoizedSentinel();

      private volatile Object eventTicketsPresenter = new MemoizedSentinel();

      private volatile Object calendarIntegrationPresenter = new MemoizedSentinel();

      private volatile Object googleMapsDirectionsApi = new MemoizedSentinel();

      private volatile Object mapWidgetInteractor = new MemoizedSentinel();

      private volatile Object mapWidgetController = new MemoizedSentinel();

      private volatile Object epoxyTransformerScheduler = new MemoizedSentinel();

      /**
       * Modules are taken as given and not checked for null here. A null module would only fail
       * once a provider uses it.
       */
      private EventTicketsFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          EventTicketsMvpModule eventTicketsMvpModuleParam,
          EventTicketsFragmentModule eventTicketsFragmentModuleParam,
          CalendarAddMvpModule calendarAddMvpModuleParam, MapWidgetModule mapWidgetModuleParam,
          GoogleMapsDirectionsModule googleMapsDirectionsModuleParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.eventTicketsMvpModule = eventTicketsMvpModuleParam;
        this.eventTicketsFragmentModule = eventTicketsFragmentModuleParam;
        this.calendarAddMvpModule = calendarAddMvpModuleParam;
        this.mapWidgetModule = mapWidgetModuleParam;
        this.googleMapsDirectionsModule = googleMapsDirectionsModuleParam;
      }

      // Scoped instance, created once with double-checked locking.
      private EventTicketsTransferSellControllerImpl eventTicketsTransferSellControllerImpl() {
        // One volatile read, then a lock-free return once the controller exists.
        Object local = eventTicketsTransferSellControllerImpl;
        if (local instanceof MemoizedSentinel) {
          // Synchronizing on the sentinel serializes only the creation of this controller.
          synchronized (local) {
            // Re-check after acquiring the lock, since another thread may have created it already.
            local = eventTicketsTransferSellControllerImpl;
            if (local instanceof MemoizedSentinel) {
              // Every sdkComponent dependency is null-checked before the controller is built.
              // transferCancelAnalytics comes from the root component.
              local = EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()), galroTroSdkUiComponent.transferCancelAnalytics());
              // Throws if re-entrant creation produced a different instance. Otherwise it stores
              // the single controller.
              eventTicketsTransferSellControllerImpl = DoubleCheck.reentrantCheck(eventTicketsTransferSellControllerImpl, local);
            }
          }
        }
        return (EventTicketsTransferSellControllerImpl) local;
      }

      // Scoped instance, created once with double-checked locking.
      private Scheduler presenterViewModelScheduler() {
        // The same double-checked pattern applies, so every caller on this component receives one
        // Scheduler instance.
        Object local = presenterViewModelScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = presenterViewModelScheduler;
            if (local instanceof MemoizedSentinel) {
              // The scheduler depends only on eventTicketsMvpModule, so it varies only with the
              // module passed at construction.
              local = EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsMvpModule);
              presenterViewModelScheduler = DoubleCheck.reentrantCheck(presenterViewModelScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }
    }
  }
}

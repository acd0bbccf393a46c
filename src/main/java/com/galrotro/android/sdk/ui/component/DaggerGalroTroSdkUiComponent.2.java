package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * Dagger component for the SDK UI layer. Most bindings are scoped: each is built once per
 * component instance and then shared by every later caller. Bindings are created lazily on first
 * request, not when the component is constructed.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Parent component supplying shared services (context, schedulers, APIs, image loaders). Each
   * value taken from it is passed through checkNotNullFromComponent, so a null from the parent
   * fails at the call site here rather than deep inside a consumer.
   */
  private final SdkComponent sdkComponent;

  private final SdkCompatModule sdkCompatModule;

  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkRoutingModule sdkRoutingModule;

  private final SdkWidgetModule sdkWidgetModule;

  private final SdkCalendarModule sdkCalendarModule;

  /**
   * Every scoped slot starts as its own MemoizedSentinel and is replaced by the real instance once
   * built. The field is volatile so a thread that sees the built value also sees it fully
   * constructed without taking the lock.
   */
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  private volatile Object weatherAttribution = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  private volatile Object calendarStore = new MemoizedSentinel();

  private volatile Object calendarFeatureDelegate = new MemoizedSentinel();

  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsRouter = new MemoizedSentinel();

  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  private volatile Object transfersRepository = new MemoizedSentinel();

  /**
   * Double-checked lazy singleton. The first read skips locking once the value exists. The second
   * read inside the lock stops two threads that both saw the sentinel from building two instances.
   * This is backed by the decline-analytics provider, so cancel and decline share that provider's
   * result.
   */
  private TransferCancelAnalytics transferCancelAnalytics() {
    Object local = transferCancelAnalytics;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself, not the component. Each binding therefore has its
      // own lock, and building one binding never blocks another.
      synchronized (local) {
        local = transferCancelAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          // reentrantCheck throws if the field was already replaced by a different instance during
          // this build, which happens only when the provider recursively asked for this same
          // binding. Assigning here publishes the instance to all later callers.
          transferCancelAnalytics = DoubleCheck.reentrantCheck(transferCancelAnalytics, local);
        }
      }
    }
    // Reached by both the fast path and the locked path. In either case local is the built
    // instance, never the sentinel.
    return (TransferCancelAnalytics) local;
  }

  private WeatherAttribution weatherAttribution() {
    Object local = weatherAttribution;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = weatherAttribution;
        if (local instanceof MemoizedSentinel) {
          local = SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory.provideWeatherAttribution$sdk_release(sdkWidgetModule);
          weatherAttribution = DoubleCheck.reentrantCheck(weatherAttribution, local);
        }
      }
    }
    return (WeatherAttribution) local;
  }

  private CalendarPreferences calendarPreferences() {
    Object local = calendarPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarPreferences;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory.provideCalendarPreferences$sdk_release(sdkCompatModule);
          calendarPreferences = DoubleCheck.reentrantCheck(calendarPreferences, local);
        }
      }
    }
    return (CalendarPreferences) local;
  }

  /**
   * Scoped calendar store. Building it first resolves calendarPreferences() and calendarRouter(),
   * which may build those singletons while this binding's lock is held. A cycle back to
   * calendarStore from either of them would be caught by reentrantCheck.
   */
  private CalendarStore calendarStore() {
    Object local = calendarStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarStore;
        if (local instanceof MemoizedSentinel) {
          // Argument order must match the module's provider signature: module, context, scheduler
          // factory, preferences, crash reporter, router. Nested scoped calls made here take other
          // sentinels' locks, so lock order follows this dependency order.
          local = SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory.provideCalendarStore$sdk_release(sdkCalendarModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), calendarPreferences(), Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()), calendarRouter());
          calendarStore = DoubleCheck.reentrantCheck(calendarStore, local);
        }
      }
    }
    return (CalendarStore) local;
  }

  private CalendarFeatureDelegate calendarFeatureDelegate() {
    Object local = calendarFeatureDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          local = SdkCalendarModule_ProvideCalendarFeatureDelegateFactory.provideCalendarFeatureDelegate(sdkCalendarModule);
          calendarFeatureDelegate = DoubleCheck.reentrantCheck(calendarFeatureDelegate, local);
        }
      }
    }
    return (CalendarFeatureDelegate) local;
  }

  private TicketsCarouselAnalytics ticketsCarouselAnalytics() {
    Object local = ticketsCarouselAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketsCarouselAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory.provideTicketsCarouselAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketsCarouselAnalytics = DoubleCheck.reentrantCheck(ticketsCarouselAnalytics, local);
        }
      }
    }
    return (TicketsCarouselAnalytics) local;
  }

  private TransferAcceptAnalytics transferAcceptAnalytics() {
    Object local = transferAcceptAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory.provideTransferAcceptAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptAnalytics = DoubleCheck.reentrantCheck(transferAcceptAnalytics, local);
        }
      }
    }
    return (TransferAcceptAnalytics) local;
  }

  private SupportSelectContactMethodAnalytics supportSelectContactMethodAnalytics() {
    Object local = supportSelectContactMethodAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = supportSelectContactMethodAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory.provideContactSupportAnalytics$sdk_release(sdkDummyAnalyticsModule);
          supportSelectContactMethodAnalytics = DoubleCheck.reentrantCheck(supportSelectContactMethodAnalytics, local);
        }
      }
    }
    return (SupportSelectContactMethodAnalytics) local;
  }

  private MyTicketsPromptControllerAnalytics myTicketsPromptControllerAnalytics() {
    Object local = myTicketsPromptControllerAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsPromptControllerAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory.provideMyTicketsPromptControllerAnalytics$sdk_release(sdkDummyAnalyticsModule);
          myTicketsPromptControllerAnalytics = DoubleCheck.reentrantCheck(myTicketsPromptControllerAnalytics, local);
        }
      }
    }
    return (MyTicketsPromptControllerAnalytics) local;
  }

  /**
   * Unscoped: every call builds a new prompt client from the parent's scheduler factory and core
   * API. Callers must not expect a shared instance.
   */
  private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
    return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
  }

  private TransferAcceptDeclineAnalytics transferAcceptDeclineAnalytics() {
    Object local = transferAcceptDeclineAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptDeclineAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory.provideTransferAcceptDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptDeclineAnalytics = DoubleCheck.reentrantCheck(transferAcceptDeclineAnalytics, local);
        }
      }
    }
    return (TransferAcceptDeclineAnalytics) local;
  }

  private MyTicketsAnalytics myTicketsAnalytics() {
    Object local = myTicketsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory.provideMyTicketsAnalytics$sdk_release(sdkDummyAnalyticsModule);
          myTicketsAnalytics = DoubleCheck.reentrantCheck(myTicketsAnalytics, local);
        }
      }
    }
    return (MyTicketsAnalytics) local;
  }

  private MyTicketsRouter myTicketsRouter() {
    Object local = myTicketsRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory.provideMyTicketsRouter$sdk_release(sdkRoutingModule);
          myTicketsRouter = DoubleCheck.reentrantCheck(myTicketsRouter, local);
        }
      }
    }
    return (MyTicketsRouter) local;
  }

  private MyTicketsFeatureDelegate myTicketsFeatureDelegate() {
    Object local = myTicketsFeatureDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          local = SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.provideMyTicketsFeatureDelegate(sdkMyTicketsFeatureDelegateModule);
          myTicketsFeatureDelegate = DoubleCheck.reentrantCheck(myTicketsFeatureDelegate, local);
        }
      }
    }
    return (MyTicketsFeatureDelegate) local;
  }

  /**
   * Scoped repository combining the parent's core API and SDK API. A null from either parent
   * method throws here before the repository is created, and the slot stays a sentinel so a later
   * call retries.
   */
  private TransfersRepository transfersRepository() {
    Object local = transfersRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transfersRepository;
        if (local instanceof MemoizedSentinel) {
          local = SdkTransferInitiationModule_TransfersRepositoryFactory.transfersRepository(Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.sdkApi()));
          transfersRepository = DoubleCheck.reentrantCheck(transfersRepository, local);
        }
      }
    }
    return (TransfersRepository) local;
  }

  /**
   * Unscoped: a new router is created on every request, wrapping the parent's OAuth client.
   */
  private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter() {
    return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
  }

  /**
   * Member injection entry point. This method fills the view's injectable fields from this
   * component's bindings and must be called before the view uses them.
   */
  @Override
  public void inject(BillingAddressView target) {
    injectBillingAddressView(target);
  }

  @Override
  public void inject(BrandToolbarHeaderView target) {
    injectBrandToolbarHeaderView(target);
  }

  /**
   * The activity must call this before touching injected members, typically early in its creation.
   */
  @Override
  public void inject(CalendarCustomRoutingActivity target) {
    injectCalendarCustomRoutingActivity(target);
  }

  /**
   * Re-exposes the parent's instance rather than building a new one. Whether it is shared depends
   * on the parent's own scoping.
   */
  @Override
  public PicassoCompat dayOfEventPicasso() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso());
  }

  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
  }

  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
  }

  @Override
  public HeaderImagePrefetcher headerImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
  }

  /**
   * Workers are constructed by the platform, so fields are filled after construction through this
   * call rather than via constructor injection.
   */
  @Override
  public void inject(MyTicketsFetchWorker target) {
    injectMyTicketsFetchWorker(target);
  }

  @Override
  public void inject(EventTicketsFetchWorker target) {
    injectEventTicketsFetchWorker(target);
  }
}

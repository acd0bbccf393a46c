package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

// Lazily created, double-checked provider accessors for the SDK's UI dependencies.
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object picassoCompat = new MemoizedSentinel();

  private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();

  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  private volatile Object orderStatusAnalytics = new MemoizedSentinel();

  private volatile Object dayOfEventRouter = new MemoizedSentinel();

  private volatile Object transferRouter = new MemoizedSentinel();

  private volatile Object transferAcceptRouter = new MemoizedSentinel();

  private volatile Object ticketSaleRouter = new MemoizedSentinel();

  private volatile Object dayOfEventRouterContainer = new MemoizedSentinel();

  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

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

  private final SdkFeatureSwitchModule sdkFeatureSwitchModule;

  private final SdkDummyTrackingModule sdkDummyTrackingModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkComponent sdkComponent;

  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  private final SdkRoutingModule sdkRoutingModule;

  private final SdkCompatModule sdkCompatModule;

  private final SdkDummyCxModule sdkDummyCxModule;

  private final SdkDummyVenueCommerceModule sdkDummyVenueCommerceModule;

  private final SdkWidgetModule sdkWidgetModule;

  private final SdkCalendarModule sdkCalendarModule;

  /**
   * Modules and sdkComponent are stored as given and no provider runs here; every dependency is
   * created on its first accessor call. The constructor is private, so instances come only through
   * builder().
   */
  private DaggerGalroTroSdkUiComponent(SdkCalendarModule sdkCalendarModuleParam,
      SdkCompatModule sdkCompatModuleParam, SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
      SdkDummyCxModule sdkDummyCxModuleParam, SdkDummyTrackingModule sdkDummyTrackingModuleParam,
      SdkDummyVenueCommerceModule sdkDummyVenueCommerceModuleParam,
      SdkFeatureSwitchModule sdkFeatureSwitchModuleParam,
      SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModuleParam,
      SdkRoutingModule sdkRoutingModuleParam, SdkWidgetModule sdkWidgetModuleParam,
      SdkComponent sdkComponentParam) {
    this.sdkFeatureSwitchModule = sdkFeatureSwitchModuleParam;
    this.sdkDummyTrackingModule = sdkDummyTrackingModuleParam;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
    this.sdkComponent = sdkComponentParam;
    this.sdkMyTicketsFeatureDelegateModule = sdkMyTicketsFeatureDelegateModuleParam;
    this.sdkRoutingModule = sdkRoutingModuleParam;
    this.sdkCompatModule = sdkCompatModuleParam;
    this.sdkDummyCxModule = sdkDummyCxModuleParam;
    this.sdkDummyVenueCommerceModule = sdkDummyVenueCommerceModuleParam;
    this.sdkWidgetModule = sdkWidgetModuleParam;
    this.sdkCalendarModule = sdkCalendarModuleParam;
  }

  /**
   * A fresh Builder each call, so separate components do not share any memoized instance.
   */
  public static GalroTroSdkUiComponent.Builder builder() {
    return new Builder();
  }

  private CalendarRouter calendarRouter() {
    // The volatile field is copied into a local once so the check and the returned value come from
    // the same read; the method returns that local, not a fresh read of the field.
    Object local = calendarRouter;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object held in this field, so each dependency gets its own
      // monitor and first-time creation of one never blocks creation of another. Once the real
      // instance is stored, later calls see it on the first read and never lock.
      synchronized (local) {
        // The field is read again inside the lock because another thread may have finished
        // creating the instance between the unlocked check and acquiring the monitor; without this
        // second read the provider could run twice.
        local = calendarRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(sdkCompatModule);
          // reentrantCheck returns the new instance if the field still holds the sentinel. If
          // creating it re-entered this accessor and stored a different instance, it throws
          // IllegalStateException instead of silently keeping two copies.
          calendarRouter = DoubleCheck.reentrantCheck(calendarRouter, local);
        }
      }
    }
    // The field is typed Object so it can hold the sentinel before first use; by this point it
    // holds the provided instance, so the cast only fails if the provider returned some other
    // type.
    return (CalendarRouter) local;
  }

  /**
   * Built from sdkFeatureSwitchModule alone; the value is fixed for this component after the first
   * call.
   */
  private DayOfEventFeatureSwitch dayOfEventFeatureSwitch() {
    Object local = dayOfEventFeatureSwitch;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventFeatureSwitch;
        if (local instanceof MemoizedSentinel) {
          local = SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory.provideDayOfEventFeatureSwitch$sdk_release(sdkFeatureSwitchModule);
          dayOfEventFeatureSwitch = DoubleCheck.reentrantCheck(dayOfEventFeatureSwitch, local);
        }
      }
    }
    return (DayOfEventFeatureSwitch) local;
  }

  /**
   * Tracking comes from sdkDummyTrackingModule and needs no other dependency, so this accessor
   * never takes another lock.
   */
  private DayOfEventTracking dayOfEventTracking() {
    Object local = dayOfEventTracking;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventTracking;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory.provideDummyDayOfEventTracking(sdkDummyTrackingModule);
          dayOfEventTracking = DoubleCheck.reentrantCheck(dayOfEventTracking, local);
        }
      }
    }
    return (DayOfEventTracking) local;
  }

  /**
   * The analytics accessors below each depend only on sdkDummyAnalyticsModule, except
   * genericContentAnalytics, which also needs eventTicketsAnalytics.
   */
  private OrderStatusAnalytics orderStatusAnalytics() {
    Object local = orderStatusAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = orderStatusAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory.provideOrderStatusAnalytics$sdk_release(sdkDummyAnalyticsModule);
          orderStatusAnalytics = DoubleCheck.reentrantCheck(orderStatusAnalytics, local);
        }
      }
    }
    return (OrderStatusAnalytics) local;
  }

  private DayOfEventRouter dayOfEventRouter() {
    Object local = dayOfEventRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouter;
        if (local instanceof MemoizedSentinel) {
          // Both values from sdkComponent are checked for null only on first creation. A null from
          // either makes checkNotNullFromComponent throw, the field keeps its sentinel, and the
          // next call tries again.
          local = SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
          dayOfEventRouter = DoubleCheck.reentrantCheck(dayOfEventRouter, local);
        }
      }
    }
    return (DayOfEventRouter) local;
  }

  private TransferRouter transferRouter() {
    Object local = transferRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferRouter;
        if (local instanceof MemoizedSentinel) {
          // The transfer, transfer-accept and ticket-sale routers take only the context from
          // sdkComponent, unlike the day-of-event router, which also needs the OAuth client.
          local = SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory.provideTransferRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferRouter = DoubleCheck.reentrantCheck(transferRouter, local);
        }
      }
    }
    return (TransferRouter) local;
  }

  private TransferAcceptRouter transferAcceptRouter() {
    Object local = transferAcceptRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory.provideTransferAcceptRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferAcceptRouter = DoubleCheck.reentrantCheck(transferAcceptRouter, local);
        }
      }
    }
    return (TransferAcceptRouter) local;
  }

  private TicketSaleRouter ticketSaleRouter() {
    Object local = ticketSaleRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketSaleRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory.provideTicketSaleRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          ticketSaleRouter = DoubleCheck.reentrantCheck(ticketSaleRouter, local);
        }
      }
    }
    return (TicketSaleRouter) local;
  }

  private DayOfEventRouterContainer dayOfEventRouterContainer() {
    Object local = dayOfEventRouterContainer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouterContainer;
        if (local instanceof MemoizedSentinel) {
          // Four other accessors run while this method holds the container's lock, each taking its
          // own sentinel lock in turn. The router instances passed in are the same ones those
          // accessors return elsewhere, so the container shares them and does not get copies. A
          // provider that routed back to this accessor would lead reentrantCheck to throw.
          local = SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(sdkRoutingModule, dayOfEventRouter(), transferRouter(), transferAcceptRouter(), ticketSaleRouter());
          dayOfEventRouterContainer = DoubleCheck.reentrantCheck(dayOfEventRouterContainer, local);
        }
      }
    }
    return (DayOfEventRouterContainer) local;
  }

  /**
   * Comes from sdkCompatModule with no other inputs, like calendarRouter; the two are created and
   * locked independently.
   */
  private CalendarSelectNotifier calendarSelectNotifier() {
    Object local = calendarSelectNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarSelectNotifier;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarSelectNotifierFactory.provideCalendarSelectNotifier(sdkCompatModule);
          calendarSelectNotifier = DoubleCheck.reentrantCheck(calendarSelectNotifier, local);
        }
      }
    }
    return (CalendarSelectNotifier) local;
  }

  private EventTicketsAnalytics eventTicketsAnalytics() {
    Object local = eventTicketsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory.provideEventTicketAnalytics$sdk_release(sdkDummyAnalyticsModule);
          eventTicketsAnalytics = DoubleCheck.reentrantCheck(eventTicketsAnalytics, local);
        }
      }
    }
    return (EventTicketsAnalytics) local;
  }

  private GenericContentAnalytics genericContentAnalytics() {
    Object local = genericContentAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = genericContentAnalytics;
        if (local instanceof MemoizedSentinel) {
          // Creating this instance forces eventTicketsAnalytics to be created first, under its own
          // lock, so both end up sharing one EventTicketsAnalytics instance.
          local = SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(sdkDummyAnalyticsModule, eventTicketsAnalytics());
          genericContentAnalytics = DoubleCheck.reentrantCheck(genericContentAnalytics, local);
        }
      }
    }
    return (GenericContentAnalytics) local;
  }

  /**
   * The field and return type are PayoutMethodUiAnalytics while the provider method carries the
   * AnalyticsTwo name; the stored instance is whatever that provider returns.
   */
  private PayoutMethodUiAnalytics payoutMethodUiAnalytics() {
    Object local = payoutMethodUiAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = payoutMethodUiAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory.providePayoutMethodAnalyticsTwo$sdk_release(sdkDummyAnalyticsModule);
          payoutMethodUiAnalytics = DoubleCheck.reentrantCheck(payoutMethodUiAnalytics, local);
        }
      }
    }
    return (PayoutMethodUiAnalytics) local;
  }

  private TicketSaleAnalytics ticketSaleAnalytics() {
    Object local = ticketSaleAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketSaleAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory.provideTicketSaleAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketSaleAnalytics = DoubleCheck.reentrantCheck(ticketSaleAnalytics, local);
        }
      }
    }
    return (TicketSaleAnalytics) local;
  }

}

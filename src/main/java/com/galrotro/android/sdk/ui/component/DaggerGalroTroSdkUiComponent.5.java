package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment_MembersInjector;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Self-reference handed to nested component implementations so they can reach root-level
   * bindings such as sdkComponent.
   */
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Child component for the payment-method add/edit screen. It keeps no state of its own beyond
   * the parent reference, so every binding it hands out is resolved through the parent's SDK
   * component.
   */
  private static final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private SdkPaymentMethodsAddEditFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment fragment) {
      injectSdkPaymentMethodsAddEditFragment(fragment);
    }

    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(
        SdkPaymentMethodsAddEditFragment instance) {
      // checkNotNullFromComponent throws NullPointerException if the parent SDK component returns
      // null, so a missing provision fails here at injection time rather than later inside the
      // fragment.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      // The presenter comes from this nested component's own method and is resolved at each
      // injection, not shared across fragments.
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  /**
   * Fragment-level component. It owns the TransfersModule and the DelegatingSupportInfoNavigator
   * passed at construction, lazily holds one instance each of four shared helpers, and creates the
   * nested components, each of which receives both this component and the root so they can reach
   * either scope.
   */
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    /**
     * Self-reference passed to nested components so they resolve fragment-scoped bindings, like
     * the memoized navigator, from this instance rather than building their own.
     */
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private final TransfersModule transfersModule;

    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    /**
     * Each of these four fields starts as its own MemoizedSentinel and is replaced exactly once
     * with the built value, so at most one instance per GalroTroFragmentComponentImpl. A new
     * fragment component gets new ones.
     */
    private volatile Object customTabsController = new MemoizedSentinel();

    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private volatile Object scheduleBrightnessHelper = new MemoizedSentinel();

    private volatile Object mapWidgetLocationClient = new MemoizedSentinel();

    private GalroTroFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
        TransfersModule transfersModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;
    }

    private CustomTabsController customTabsController() {
      Object local = customTabsController;
      // Double-checked lazy init: the unlocked read skips the lock once the value is set, and the
      // volatile field makes the stored value visible to other threads. The lock is the sentinel
      // object itself, so each lazily held binding has its own lock and callers of different
      // bindings never wait on each other.
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          // Read again under the lock because another thread may have stored the value between the
          // first check and acquiring the lock; without this the factory could run twice and two
          // callers would hold different controllers.
          local = customTabsController;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory.provideChromeCustomTabController(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
            // reentrantCheck throws if the field was already set to a different object while the
            // factory ran, which can only happen if building this binding asked for itself again;
            // the same object is accepted.
            customTabsController = DoubleCheck.reentrantCheck(customTabsController, local);
          }
        }
      }
      return (CustomTabsController) local;
    }

    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      // Not memoized: every call goes to the factory again. dayOfEventNavigator calls this three
      // times, one per argument, so the three arguments need not be the same object.
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
    }

    private DayOfEventNavigator dayOfEventNavigator() {
      Object local = dayOfEventNavigator;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = dayOfEventNavigator;
          if (local instanceof MemoizedSentinel) {
            // Built once and then shared by transfersNavigator and by every fragment injected with
            // an authenticated redirector, so all of them work against the same navigator.
            local = DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory.provideDayOfEventNavigator(
                galroTroSdkUiComponent.dayOfEventRouterContainer(), 
                galroTroSdkUiComponent.sdkDummyCxModule.provideHelpCenterNavigator$support_sdk_release(), 
                SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponent.sdkDummyCxModule), sdkSupportEmailTransformer(), 
                sdkSupportEmailTransformer(), sdkSupportEmailTransformer());
            dayOfEventNavigator = DoubleCheck.reentrantCheck(dayOfEventNavigator, local);
          }
        }
      }
      return (DayOfEventNavigator) local;
    }

    /**
     * Not memoized, so each call goes to the factory again; rxBinder pairs every binder it
     * requests with the tracker returned at that call.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    private ScheduleBrightnessHelper scheduleBrightnessHelper() {
      Object local = scheduleBrightnessHelper;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = scheduleBrightnessHelper;
          if (local instanceof MemoizedSentinel) {
            // Uses rxSchedulerFactory2, not rxSchedulerFactory; the two providers are separate and
            // must not be swapped.
            local = DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
            scheduleBrightnessHelper = DoubleCheck.reentrantCheck(scheduleBrightnessHelper, local);
          }
        }
      }
      return (ScheduleBrightnessHelper) local;
    }

    private MapWidgetLocationClient mapWidgetLocationClient() {
      Object local = mapWidgetLocationClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mapWidgetLocationClient;
          if (local instanceof MemoizedSentinel) {
            // The factory takes no arguments, so this client does not depend on the SDK context;
            // memoizing it keeps one per fragment component.
            local = DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();
            mapWidgetLocationClient = DoubleCheck.reentrantCheck(mapWidgetLocationClient, local);
          }
        }
      }
      return (MapWidgetLocationClient) local;
    }

    private TransfersListener transfersListener() {
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()));
    }

    private TransfersNavigator transfersNavigator() {
      // Goes through dayOfEventNavigator(), so the transfers navigator wraps the same memoized
      // navigator the other fragments use.
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(dayOfEventNavigator());
    }

    private PayoutMethodController payoutMethodController() {
      // The module instance given at construction is passed along, so any configuration it carries
      // applies to every payout controller built here.
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
    }

    @Override
    public void inject(GalroTroFragment fragment) {
      injectGalroTroFragment(fragment);
    }

    @Override
    public void inject(BaseOrderStatusDetailsDialogFragment fragment) {
      injectBaseOrderStatusDetailsDialogFragment(fragment);
    }

    @Override
    public void inject(CalendarPickerFragment fragment) {
      injectCalendarPickerFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodFragment fragment) {
      injectPayoutMethodFragment(fragment);
    }

    @Override
    public void inject(PhoneVerificationFragment fragment) {
      injectPhoneVerificationFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodBankEntryFragment fragment) {
      injectPayoutMethodBankEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodInfoEntryFragment fragment) {
      injectPayoutMethodInfoEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodSelectFragment fragment) {
      injectPayoutMethodSelectFragment(fragment);
    }

    @Override
    public void inject(ContactSupportSelectTopicFragment fragment) {
      injectContactSupportSelectTopicFragment(fragment);
    }

    @Override
    public void inject(GenericListFragment fragment) {
      injectGenericListFragment(fragment);
    }

    @Override
    public void inject(TicketSaleFragment fragment) {
      injectTicketSaleFragment(fragment);
    }

    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
      // Builders and nested components are new on every call; none of them is cached by this
      // component.
      return new EventTicketsFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent(
        ) {
      return new ContactSupportSelectMethodFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public MembershipCardComponent membershipCardComponent() {
      return new MembershipCardComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
      return new MyTicketsBuzzfeedFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferDetailsComponent transferDetailsComponent() {
      return new TransferDetailsComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferManagerComponent transferManagerComponent() {
      return new TransferManagerComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
      return new TicketsCarouselFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
      return new TicketScreenshotFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator() {
      // Returned as given to the constructor; the component neither copies nor wraps it.
      return supportInfoNavigatorDelegate;
    }

    @Override
    public TransferInitiationComponent transferInitiationComponent() {
      return new TransferInitiationComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
      return new TransferAcceptFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferRecipientComponent transferRecipientComponent() {
      return new TransferRecipientComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferSummaryComponent transferSummaryComponent() {
      return new TransferSummaryComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    /**
     * Members are set in this order through their injectors; customTabsController() and
     * dayOfEventNavigator() return the shared instances, while the analytics and repository come
     * from the root or SDK component on each call.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.orderStatusAnalytics());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      return instance;
    }

    private CalendarPickerFragment injectCalendarPickerFragment(CalendarPickerFragment instance) {
      CalendarPickerFragment_MembersInjector.injectCalendarSelectNotifier(instance, galroTroSdkUiComponent.calendarSelectNotifier());
      return instance;
    }

    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      // The logger goes in first through the base-fragment injector because these fragments extend
      // the shared base fragment whose field it fills; the fragment-specific members follow.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      // Uses rxSchedulerFactory, the first scheduler provider, unlike GenericListFragment, which
      // takes rxSchedulerFactory2.
      PayoutMethodInfoEntryFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      // defaultPicasso() comes from the root component, so whatever scoping it has there applies
      // here as well.
      PayoutMethodSelectFragment_MembersInjector.injectPicasso(instance, galroTroSdkUiComponent.defaultPicasso());
      return instance;
    }

    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      return instance;
    }

    /**
     * Shares the memoized tabs controller and navigator with the order-status dialog; the
     * remaining members are resolved at each injection.
     */
    private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
      GenericListFragment_MembersInjector.injectCustomTabController(instance, customTabsController());
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.genericContentAnalytics());
      return instance;
    }
  }
}

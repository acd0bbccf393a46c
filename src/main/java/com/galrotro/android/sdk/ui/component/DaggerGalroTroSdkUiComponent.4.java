package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView;
import com.galrotro.android.dayofevent.history.TransactionsController;
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferUserView;
import com.galrotro.android.dayofevent.transfer.TransferUserView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment_MembersInjector;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView_MembersInjector;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * This component resolves most of its dependencies from SdkComponent. Each value from there is
 * checked with checkNotNullFromComponent when it is injected, so a null provision throws
 * NullPointerException at that injection call.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkComponent sdkComponent;

  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  private MarkdownTextViewLayout injectMarkdownTextViewLayout(MarkdownTextViewLayout instance) {
    // The processor is fetched from SdkComponent on each injection. Nothing is cached here, so any
    // sharing depends on what SdkComponent returns.
    MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
    return instance;
  }

  private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
    // This view receives sdkComponent.dayOfEventPicasso(). Many other views below receive
    // defaultPicasso() instead, so changing either call changes which image loader those views
    // use.
    MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(MembershipCardBottomSheetFragment instance) {
    // Membership card analytics come from SdkDummyAnalyticsModule, not SdkComponent. The result is
    // not null-checked and is provided again on each injection.
    MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
    return instance;
  }

  private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(MyTicketsBuzzfeedCardView instance) {
    MyTicketsBuzzfeedCardView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
    // crashReporter is declared on the shared base pointer-featured view, so its injector is used
    // for both featured variants.
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
    // This uses the same base-class injector as the plain featured view, since the crash reporter
    // field lives on the common base.
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    // This view gets defaultPicasso() rather than dayOfEventPicasso(), unlike the card and header
    // views.
    MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(MyTicketsBuzzfeedPromptNormalView instance) {
    MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private GalroTroTextInputLayout injectGalroTroTextInputLayout(GalroTroTextInputLayout instance) {
    GalroTroTextInputLayout_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup instance) {
    ViewHolderTicketGroup_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory instance) {
    ViewHolderHistory_MembersInjector.injectPicasso(instance, defaultPicasso());
    // The picasso instance and the crash reporter come from different sources. Only the crash
    // reporter passes through the null check.
    ViewHolderHistory_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private TransferRecipientItemView injectTransferRecipientItemView(TransferRecipientItemView instance) {
    TransferRecipientItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(TransferSuggestionViewHolder instance) {
    TransferSuggestionViewHolder_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferTicketView injectTransferTicketView(TransferTicketView instance) {
    TransferTicketView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferUserView injectTransferUserView(TransferUserView instance) {
    TransferUserView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private GenericImageCardView injectGenericImageCardView(GenericImageCardView instance) {
    GenericImageCardView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  // The following views have no members to inject.

  @Override
  public void inject(EventTicketsBarcodeRectangleGateView eventTicketsBarcodeRectangleGateView) {
  }

  @Override
  public void inject(EventTicketsBarcodeRectangleView eventTicketsBarcodeRectangleView) {
  }

  @Override
  public void inject(EventTicketsBarcodeSquareView eventTicketsBarcodeSquareView) {
  }

  @Override
  public void inject(GenericContentButtonView genericContentButtonView) {
  }

  @Override
  public void inject(GenericContentHeadlineView genericContentHeadlineView) {
  }

  @Override
  public void inject(GenericContentImageView genericContentImageView) {
  }

  @Override
  public void inject(GenericContentKeylineView genericContentKeylineView) {
  }

  @Override
  public void inject(GenericContentLabelValueView genericContentLabelValueView) {
  }

  @Override
  public void inject(GenericContentLabelView genericContentLabelView) {
  }

  @Override
  public void inject(GenericContentLineItemNormalView genericContentLineItemNormalView) {
  }

  @Override
  public void inject(GenericContentLineItemTotalView genericContentLineItemTotalView) {
  }

  @Override
  public void inject(GenericContentParagraphView genericContentParagraphView) {
  }

  @Override
  public void inject(MyTicketsBuzzfeedIngestionView myTicketsBuzzfeedIngestionView) {
  }

  @Override
  public void inject(MyTicketsBuzzfeedListVerticalHeaderView myTicketsBuzzfeedListVerticalHeaderView) {
  }

  @Override
  public void inject(OrderStatusHeaderCardView orderStatusHeaderCardView) {
  }

  @Override
  public void inject(OrderStatusHeaderView orderStatusHeaderView) {
  }

  @Override
  public void inject(OrderStatusMultipleParentView orderStatusMultipleParentView) {
  }

  @Override
  public void inject(TicketsCarouselItemView ticketsCarouselItemView) {
  }

  @Override
  public void inject(EventTicketsHeaderView eventTicketsHeaderView) {
  }

  @Override
  public void inject(TransferableTicketView transferableTicketView) {
  }

  @Override
  public void inject(TransferRecipientParsedItemView transferRecipientParsedItemView) {
  }

  /**
   * This subcomponent scopes one TransactionsController to its own lifetime and injects
   * TransactionsFragment.
   */
  private static final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl = this;

    /**
     * The field starts as a sentinel, not null, so "not yet created" is told apart by type. The
     * volatile modifier makes a controller written by one thread fully visible to others. The
     * controller is memoized per TransactionsFragmentComponentImpl instance. A new subcomponent
     * instance builds its own.
     */
    private volatile Object transactionsController = new MemoizedSentinel();

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private TransactionsFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    private TransactionsControllerImpl transactionsControllerImpl() {
      // This builds a new TransactionsControllerImpl on every call. Callers must go through
      // transactionsController() to get the shared instance. Each dependency is null-checked at
      // this point, so a null from SdkComponent fails when the controller is first requested, not
      // when the subcomponent is created.
      return new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()));
    }

    // Lazily creates the controller once, using double-checked locking.
    private TransactionsController transactionsController() {
      // Reading the volatile field once into a local keeps the fast path to a single volatile read
      // after the controller exists. Every later check works on that local copy.
      Object local = transactionsController;
      if (local instanceof MemoizedSentinel) {
        // The lock is the sentinel object itself, not the component. Once the field holds the
        // controller, no caller takes this lock again.
        synchronized (local) {
          // The field is re-read under the lock. Another thread may have finished creating the
          // controller while this one waited. Without this second check, two controllers could be
          // built and different fragments would get different instances.
          local = transactionsController;
          if (local instanceof MemoizedSentinel) {
            local = transactionsControllerImpl();
            // reentrantCheck throws if building the controller re-entered this method and stored a
            // different instance. It returns the new value when the field still holds the
            // sentinel.
            transactionsController = DoubleCheck.reentrantCheck(transactionsController, local);
          }
        }
      }
      // The cast holds because after the checks the local can only be the memoized controller.
      return (TransactionsController) local;
    }

    private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
      // The logger is declared on the base fragment and is set before the fragment's own members.
      // This follows Dagger's superclass-first injection order.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      // Here the memoized controller is used, not transactionsControllerImpl(). Every fragment
      // injected through the same subcomponent therefore shares one controller.
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, transactionsController());
      // The router comes from the parent component without a null check. Only values taken from
      // SdkComponent are wrapped in checkNotNullFromComponent.
      TransactionsFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponent.sdkTransactionsFragmentRouter());
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    @Override
    public void inject(TransactionsFragment transactionsFragment) {
      // This delegates to the injector, which sets members on the given fragment in place.
      injectTransactionsFragment(transactionsFragment);
    }
  }

  /**
   * This subcomponent injects SdkPaymentMethodsListFragment. It holds no cached state, so every
   * injection builds fresh unscoped objects.
   */
  private static final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    private final SdkPaymentMethodsListFragmentComponentImpl sdkPaymentMethodsListFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private SdkPaymentMethodsListFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    /**
     * This is unscoped. Each call creates a new BinderTracker around the SDK logger.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    /**
     * Each injection gets its own RxBinder and tracker. Fragments never share a binder through
     * this component.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()));
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sdkAuthController()));
      // This is a fresh binder per fragment instance, as rxBinder() does not memoize.
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment) {
      // This delegates to the injector. Each call builds a new binder and tracker for the
      // fragment.
      injectSdkPaymentMethodsListFragment(sdkPaymentMethodsListFragment);
    }
  }

  /**
   * This subcomponent owns one SdkPaymentMethodsAddEditFragmentModule, which is passed to every
   * presenter provision.
   */
  private static final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final SdkPaymentMethodsAddEditFragmentComponentImpl sdkPaymentMethodsAddEditFragmentComponentImpl = this;

    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private SdkPaymentMethodsAddEditFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      // The module is created here instead of being supplied from outside. Each subcomponent
      // instance has its own module.
      this.sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();
    }

    /**
     * This is unscoped. Every call yields a new presenter. It uses rxSchedulerFactory2(), not the
     * rxSchedulerFactory() used by the list fragment, so the two schedulers are not
     * interchangeable here.
     */
    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }
  }
}

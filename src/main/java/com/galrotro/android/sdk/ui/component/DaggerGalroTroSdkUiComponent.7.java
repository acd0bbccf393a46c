package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardState;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * Root Dagger component for the SDK UI. It reaches shared services through sdkComponent and hands
 * them to nested per-screen subcomponents. Each nested Impl keeps a back reference to this root
 * and reads sdkComponent, sdkDummyAnalyticsModule and sdkDummyCxModule through it.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Fragment-level subcomponent. Its nested screen components reach the root through
   * galroTroSdkUiComponent and reach dayOfEventNavigator() and supportInfoNavigatorDelegate
   * through this instance.
   */
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * Subcomponent for TransferAcceptFragment. Its payment-methods presenter is scoped to this
     * instance, so separate component instances get separate presenters.
     */
    private static final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
      private final TransferAcceptFragmentModule transferAcceptFragmentModule;

      private final TransferAcceptFragmentComponentImpl transferAcceptFragmentComponentImpl = this;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      /**
       * Holds a MemoizedSentinel until the presenter is first built, and the presenter after that.
       * The field is volatile so that a thread reading it outside the lock sees a fully published
       * presenter.
       */
      private volatile Object transferAcceptPaymentMethodsPresenter = new MemoizedSentinel();

      /**
       * Double-checked lazy singleton. The first read skips the lock once the value exists. The
       * lock is taken on the sentinel object itself, so every caller racing on the first build
       * contends for the same monitor.
       */
      private TransferAcceptPaymentMethodsPresenter transferAcceptPaymentMethodsPresenter() {
        Object local = transferAcceptPaymentMethodsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            // The field is read again under the lock because another thread may have finished the
            // build while this one waited. Without this second read the presenter could be created
            // twice.
            local = transferAcceptPaymentMethodsPresenter;
            if (local instanceof MemoizedSentinel) {
              // Every dependency taken from sdkComponent goes through checkNotNullFromComponent,
              // so a null from a provider fails here with a component error and is never stored in
              // the presenter.
              local = TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
              // If building the presenter re-entered this method and already stored a different
              // instance, reentrantCheck throws. This keeps a dependency cycle from silently
              // producing two presenters.
              transferAcceptPaymentMethodsPresenter = DoubleCheck.reentrantCheck(transferAcceptPaymentMethodsPresenter, local);
            }
          }
        }
        return (TransferAcceptPaymentMethodsPresenter) local;
      }

      @Override
      public void inject(TransferAcceptFragment arg0) {
        injectTransferAcceptFragment(arg0);
      }

      private TransferAcceptFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
                                                  GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
                                                  TransferAcceptFragmentModule transferAcceptFragmentModuleParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferAcceptFragmentModule = transferAcceptFragmentModuleParam;
      }

    }

    /**
     * Subcomponent for MyTicketsBuzzfeedFragment. The four controllers and the presenter are each
     * built at most once per instance of this component.
     */
    private static final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
      private final MyTicketsMvpModule myTicketsMvpModule;

      private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule;

      private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl = this;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      /**
       * Each of these four fields starts as its own MemoizedSentinel. Each lazy getter therefore
       * locks on a separate object, and building one controller never blocks another.
       */
      private volatile Object myTicketsIngestionsController = new MemoizedSentinel();

      private volatile Object myTicketsPromptController = new MemoizedSentinel();

      private volatile Object myTicketsTransferAcceptController = new MemoizedSentinel();

      private volatile Object myTicketsPresenter = new MemoizedSentinel();

      /**
       * Same double-checked pattern as the presenter getters. The ingestions controller needs
       * coreGalroTroApi and crashReporter.
       */
      private MyTicketsIngestionsController myTicketsIngestionsController() {
        Object local = myTicketsIngestionsController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsIngestionsController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.provideIngestionsController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
              myTicketsIngestionsController = DoubleCheck.reentrantCheck(myTicketsIngestionsController, local);
            }
          }
        }
        return (MyTicketsIngestionsController) local;
      }

      /**
       * The analytics and prompt client come from accessor methods on the root, not straight from
       * sdkComponent, so they are not wrapped in checkNotNullFromComponent here.
       */
      private MyTicketsPromptController myTicketsPromptController() {
        Object local = myTicketsPromptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPromptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.providePromptsController(myTicketsBuzzfeedFragmentModule, galroTroSdkUiComponent.myTicketsPromptControllerAnalytics(), galroTroSdkUiComponent.dayOfEventCompatPromptClient());
              myTicketsPromptController = DoubleCheck.reentrantCheck(myTicketsPromptController, local);
            }
          }
        }
        return (MyTicketsPromptController) local;
      }

      /**
       * Built lazily because it is reached only through myTicketsPresenter(). Its
       * transferAcceptDeclineAnalytics also comes from a root accessor method rather than from
       * sdkComponent.
       */
      private MyTicketsTransferAcceptController myTicketsTransferAcceptController(
          ) {
        Object local = myTicketsTransferAcceptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsTransferAcceptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.provideMyTicketsTransferAcceptController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), galroTroSdkUiComponent.transferAcceptDeclineAnalytics(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
              myTicketsTransferAcceptController = DoubleCheck.reentrantCheck(myTicketsTransferAcceptController, local);
            }
          }
        }
        return (MyTicketsTransferAcceptController) local;
      }

      /**
       * The presenter's own lock is taken first. While holding it, the presenter calls the three
       * controller getters, and each of those takes its own lock. The only order seen here is
       * presenter lock, then controller lock. A controller getter that called back into
       * myTicketsPresenter() would reverse that order.
       */
      private MyTicketsPresenter myTicketsPresenter() {
        Object local = myTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // The controller getters are evaluated as arguments inside this lock. So the first
              // call to myTicketsPresenter() also creates the ingestions, prompt and
              // transfer-accept controllers, in that argument order.
              local = MyTicketsMvpModule_ProvidePresenterFactory.providePresenter(myTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.myTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.myTicketsBuzzfeedController()), galroTroFragmentComponentImpl.dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), myTicketsIngestionsController(), myTicketsPromptController(), myTicketsTransferAcceptController(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.transitions()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              myTicketsPresenter = DoubleCheck.reentrantCheck(myTicketsPresenter, local);
            }
          }
        }
        return (MyTicketsPresenter) local;
      }

      @Override
      public void inject(MyTicketsBuzzfeedFragment arg0) {
        injectMyTicketsBuzzfeedFragment(arg0);
      }

      private MyTicketsBuzzfeedFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
                                                     GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        // Both modules are created here with no arguments, one pair per component instance. Their
        // provide methods receive these instances.
        this.myTicketsMvpModule = new MyTicketsMvpModule();
        this.myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();
      }

      /**
       * Member injection for the fragment. The logger from BaseGalroTroFragment is injected first,
       * then the fields declared on MyTicketsBuzzfeedFragment.
       */
      private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(
          MyTicketsBuzzfeedFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        // Repeated injections through this same component instance all receive the one memoized
        // presenter.
        MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, myTicketsPresenter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.myTicketsAnalytics());
        MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponent.myTicketsRouter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, galroTroSdkUiComponent.myTicketsFeatureDelegate());
        MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
        return instance;
      }

    }

    /**
     * Subcomponent for membership cards. It keeps no cached state: every view model, analytics
     * object and injected field is resolved on each request.
     */
    private static final class MembershipCardComponentImpl implements MembershipCardComponent {
      private final MembershipCardComponentImpl membershipCardComponentImpl = this;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      @Override
      public void inject(MembershipCardHeaderView arg0) {
        injectMembershipCardHeaderView(arg0);
      }

      @Override
      public void inject(MembershipCardBottomSheetFragment arg0) {
        injectMembershipCardBottomSheetFragment(arg0);
      }

      /**
       * Each call returns a new factory. Each create() builds a new view model from the given
       * initial state, so view models are never shared.
       */
      @Override
      public MembershipCardViewModel.Factory getFactory() {
        return new MembershipCardViewModel.Factory() {
          @Override
          public MembershipCardViewModel create(MembershipCardState initialState) {
            return MembershipCardComponentImpl.this.membershipCardComponentImpl.membershipCardViewModel(initialState);
          }
        };
      }

      private MembershipCardComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
                                          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      private MembershipCardHeaderView injectMembershipCardHeaderView(
          MembershipCardHeaderView instance) {
        MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventPicasso()));
        MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }

      private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
          MembershipCardBottomSheetFragment instance) {
        // The analytics come from the root's sdkDummyAnalyticsModule and are requested again on
        // every injection.
        MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
        return instance;
      }

      /**
       * The initial state is passed through unchanged, and only the repository and scheduler come
       * from the component. A null initialState is not checked here.
       */
      private MembershipCardViewModel membershipCardViewModel(MembershipCardState initialState) {
        return new MembershipCardViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.membershipCardsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }
    }

    /**
     * Subcomponent for the contact-support method picker. It shares supportInfoApi between its
     * exposed accessor and the view models it builds.
     */
    private static final class ContactSupportSelectMethodFragmentComponentImpl implements ContactSupportSelectMethodFragmentComponent {
      private final ContactSupportSelectMethodFragmentComponentImpl contactSupportSelectMethodFragmentComponentImpl = this;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      /**
       * Each call reads sdkComponent again and null-checks the result, so nothing is cached here.
       */
      @Override
      public SupportInfoApi supportInfoApi() {
        return Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi());
      }

      @Override
      public void inject(ContactSupportSelectMethodFragment arg0) {
        injectContactSupportSelectMethodFragment(arg0);
      }

      @Override
      public ContactSupportSelectMethodFragment.ViewModel.Factory getFactory() {
        return new ContactSupportSelectMethodFragment.ViewModel.Factory() {
          @Override
          public ContactSupportSelectMethodFragment.ViewModel create(ContactSupportSelectMethodFragment.State initialState) {
            return ContactSupportSelectMethodFragmentComponentImpl.this.contactSupportSelectMethodFragmentComponentImpl.viewModel(initialState);
          }
        };
      }

      private ContactSupportSelectMethodFragmentComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
          ContactSupportSelectMethodFragment instance) {
        // The navigator delegate is read as a field of the fragment component, not through a
        // provider, so every injection gets the same object that field holds.
        ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
        ContactSupportSelectMethodFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
        ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.supportSelectContactMethodAnalytics());
        // The chat feature delegate is provided by the root's sdkDummyCxModule on every injection.
        ContactSupportSelectMethodFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponent.sdkDummyCxModule));
        ContactSupportSelectMethodFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        return instance;
      }

      /**
       * A new view model is built on each call, and only supportInfoApi comes from the component.
       */
      private ContactSupportSelectMethodFragment.ViewModel viewModel(ContactSupportSelectMethodFragment.State initialState) {
        return new ContactSupportSelectMethodFragment.ViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi()));
      }
    }
  }
}

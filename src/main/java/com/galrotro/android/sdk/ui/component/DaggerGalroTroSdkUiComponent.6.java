package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.manager.inject.TransferManagerModule;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Scope that builds the SDK fragments and parents every transfer subcomponent. Each instance
   * keeps its own lazily created navigator and custom tabs controller, so fragments injected
   * through the same instance share them, while a second instance makes new ones.
   */
  private final static class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    // Lazily created singletons, replaced on first access
    private volatile Object customTabsController = new MemoizedSentinel();

    /**
     * Starts as a MemoizedSentinel and is swapped for the real navigator on first use. The field
     * is volatile so that a thread reading it after the swap sees the finished object, not the
     * sentinel.
     */
    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    /**
     * Injects members in the order listed, starting with the logger declared on the shared base
     * fragment. Every value taken from sdkComponent goes through checkNotNullFromComponent, so a
     * null from the parent component throws here, during injection, and not later inside the
     * fragment.
     */
    private PhoneVerificationFragment injectPhoneVerificationFragment(PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      // The rx binder comes from this scope, not from sdkComponent, so it gets no null check from
      // the parent.
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      // Analytics comes from the outer component directly and is passed without a null check,
      // unlike the sdkComponent values above.
      PayoutMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * TicketSaleFragment also takes TicketScreenFragment members, so it is injected through both
     * injector types, with the base logger first.
     */
    private TicketSaleFragment injectTicketSaleFragment(TicketSaleFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      // The member named authController is filled with the logout controller. It is not given the
      // value from authController().
      TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      TicketSaleFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.getMarketplaceController()));
      TicketSaleFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()));
      TicketSaleFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      TicketSaleFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.ticketSaleAnalytics());
      TicketSaleFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      // Gets the same scoped navigator instance as GalroTroFragment, through
      // dayOfEventNavigator().
      TicketSaleFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      TicketSaleFragment_MembersInjector.injectPicasso(instance, galroTroSdkUiComponent.defaultPicasso());
      TicketSaleFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * The navigator and custom tabs controller are the scoped singletons of this component.
     * Injecting several GalroTroFragments through one instance hands each of them the same
     * objects.
     */
    private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      GalroTroFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.galroTroWorkManager()));
      GalroTroFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      GalroTroFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Each transfer subcomponent builder carries only the two enclosing components. Its module
     * comes from the enclosing graph, so a module passed from outside is rejected.
     */
    private final static class TransferDetailsComponentBuilder implements TransferDetailsComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferDetailsComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferDetailsComponentBuilder transferDetailsModule(TransferDetailsModule arg0) {
        // Always throws. Callers must build without supplying a TransferDetailsModule, because the
        // subcomponent would ignore it anyway.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
      }

      @Override
      public TransferDetailsComponent build() {
        return new TransferDetailsComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Holds no state of its own beyond its parents. Every view model it creates asks the enclosing
     * components for its dependencies at the moment of creation.
     */
    private final static class TransferDetailsComponentImpl implements TransferDetailsComponent {
      private final TransferDetailsComponentImpl transferDetailsComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferDetailsComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferDetailsViewModel.Factory getFactory() {
        // Each call to create builds a new view model from the given initial state, and the
        // returned factory may be reused. It routes through the outer instance so that
        // dependencies are resolved per call.
        return new TransferDetailsViewModel.Factory() {
          @Override
          public TransferDetailsViewModel create(TransferDetailsViewModel.State initialState) {
            return transferDetailsComponentImpl.transferDetailsViewModel(initialState);
          }
        };
      }

      private TransferDetailsViewModel transferDetailsViewModel(TransferDetailsViewModel.State initialState) {
        // The parameter order must match the TransferDetailsViewModel constructor: state, API,
        // listener, schedulers, analytics. Analytics comes from the dummy module held by the outer
        // component.
        return new TransferDetailsViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory.provideTransferDetailsAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }
    }

    private final static class TransferInitiationComponentBuilder implements TransferInitiationComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferInitiationComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferInitiationComponentBuilder transferInitiationModule(TransferInitiationModule arg0) {
        // Always throws, as for every transfer subcomponent. The module is inherited from the
        // enclosing component.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferInitiationModule.class.getCanonicalName()));
      }

      @Override
      public TransferInitiationComponent build() {
        return new TransferInitiationComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private final static class TransferInitiationComponentImpl implements TransferInitiationComponent {
      private final TransferInitiationComponentImpl transferInitiationComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferInitiationComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferInitiationViewModel.Factory getFactory() {
        return new TransferInitiationViewModel.Factory() {
          @Override
          public TransferInitiationViewModel create(TransferInitiationViewModel.State initialState) {
            return transferInitiationComponentImpl.transferInitiationViewModel(initialState);
          }
        };
      }

      private TransferInitiationViewModel transferInitiationViewModel(TransferInitiationViewModel.State initialState) {
        // Takes the repository from the outer component and the navigator from this fragment
        // scope. Both are passed without a null check; only values from sdkComponent are checked.
        return new TransferInitiationViewModel(initialState, galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory.provideTransferInitiationAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }
    }

    private final static class TransferManagerComponentBuilder implements TransferManagerComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferManagerComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferManagerComponentBuilder transferManagerModule(TransferManagerModule arg0) {
        // Always throws. The TransferManagerModule is inherited and cannot be replaced here.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferManagerModule.class.getCanonicalName()));
      }

      @Override
      public TransferManagerComponent build() {
        return new TransferManagerComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private final static class TransferManagerComponentImpl implements TransferManagerComponent {
      private final TransferManagerComponentImpl transferManagerComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferManagerComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferManagerViewModel.Factory getFactory() {
        return new TransferManagerViewModel.Factory() {
          @Override
          public TransferManagerViewModel create(TransferManagerViewModel.State initialState) {
            return transferManagerComponentImpl.transferManagerViewModel(initialState);
          }
        };
      }

      private TransferManagerViewModel transferManagerViewModel(TransferManagerViewModel.State initialState) {
        // Needs only the initial state and analytics. No values from sdkComponent are used, so no
        // null checks run on this path.
        return new TransferManagerViewModel(initialState, SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory.provideTransferManagerAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }
    }

    private final static class TransferRecipientComponentBuilder implements TransferRecipientComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferRecipientComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferRecipientComponentBuilder transferRecipientModule(TransferRecipientModule arg0) {
        // Always throws. The TransferRecipientModule is inherited from the enclosing component.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferRecipientModule.class.getCanonicalName()));
      }

      @Override
      public TransferRecipientComponent build() {
        return new TransferRecipientComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private final static class TransferRecipientComponentImpl implements TransferRecipientComponent {
      private final TransferRecipientComponentImpl transferRecipientComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferRecipientComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferRecipientViewModel.Factory getFactory() {
        return new TransferRecipientViewModel.Factory() {
          @Override
          public TransferRecipientViewModel create(TransferRecipientViewModel.State initialState) {
            return transferRecipientComponentImpl.transferRecipientViewModel(initialState);
          }
        };
      }

      private TransferRecipientViewModel transferRecipientViewModel(TransferRecipientViewModel.State initialState) {
        // Every dependency here comes from sdkComponent, so a null API, contacts database or
        // scheduler factory fails fast with a component error.
        return new TransferRecipientViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }
    }

    private final static class TransferSummaryComponentBuilder implements TransferSummaryComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferSummaryComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferSummaryComponentBuilder transferSummaryModule(TransferSummaryModule arg0) {
        // Always throws. The TransferSummaryModule is inherited from the enclosing component.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferSummaryModule.class.getCanonicalName()));
      }

      @Override
      public TransferSummaryComponent build() {
        return new TransferSummaryComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private final static class TransferSummaryComponentImpl implements TransferSummaryComponent {
      private final TransferSummaryComponentImpl transferSummaryComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferSummaryComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferSummaryViewModel.Factory getFactory() {
        return new TransferSummaryViewModel.Factory() {
          @Override
          public TransferSummaryViewModel create(TransferSummaryViewModel.State initialState) {
            return transferSummaryComponentImpl.transferSummaryViewModel(initialState);
          }
        };
      }

      private TransferSummaryViewModel transferSummaryViewModel(TransferSummaryViewModel.State initialState) {
        // Argument order follows the TransferSummaryViewModel constructor. The payout method
        // controller and the listener come from this fragment scope, the repository from the outer
        // component, and the logger is null-checked from sdkComponent.
        return new TransferSummaryViewModel(initialState, galroTroFragmentComponentImpl.payoutMethodController(), galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory.provideTransferSummaryAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      }
    }
  }
}

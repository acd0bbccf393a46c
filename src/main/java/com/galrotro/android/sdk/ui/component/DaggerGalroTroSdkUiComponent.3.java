package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferUserView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule_ProvidePicasso$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Set;

/**
 * Dagger component for the SDK UI layer. Most bindings are read on each request from sdkComponent.
 * Only calendarRouter, picassoCompat, dayOfEventFeatureSwitch and dayOfEventTracking are memoized
 * per component instance, so every injection through one component shares those four objects.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;
    /**
     * Each lazily built binding starts as a MemoizedSentinel. Its accessor replaces the sentinel
     * with the real object the first time it is used. The field is volatile so that a thread
     * reading it outside the lock sees either the sentinel or a fully built object.
     */
    private volatile Object calendarRouter = new MemoizedSentinel();
    private volatile Object picassoCompat = new MemoizedSentinel();
    private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();
    private volatile Object dayOfEventTracking = new MemoizedSentinel();
    private final SdkComponent sdkComponent;
    private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;
    private final SdkDummyCxModule sdkDummyCxModule;

    /**
     * Workers cannot receive constructor injection here, so their fields are filled through member
     * injection.
     */
    @Override
    public void inject(MembershipCardsFetchWorker instance) {
        injectMembershipCardsFetchWorker(instance);
    }

    @Override
    public PicassoCompat defaultPicasso() {
        Object picassoCompat = this.picassoCompat;
        // This is the fast path of double-checked locking. Once the field no longer holds a
        // sentinel, later calls return it without taking any lock.
        if (picassoCompat instanceof MemoizedSentinel) {
            // The lock is the sentinel object read above, not this component. Threads that are
            // racing on the first build all see the same sentinel, so they serialize here while
            // other lazy fields keep their own locks.
            synchronized (picassoCompat) {
                // The field is read again under the lock because another thread may have finished
                // building the Picasso instance while this one was waiting. Skipping this second
                // check could create a second instance.
                Object picassoCompat1 = this.picassoCompat;
                if (picassoCompat1 instanceof MemoizedSentinel) {
                    // checkNotNullFromComponent throws at this point if sdkComponent returns a
                    // null Context, so a null is never passed into the Picasso factory or
                    // memoized.
                    picassoCompat1 = SdkPicassoModule_ProvidePicasso$sdk_releaseFactory.providePicasso$sdk_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
                    // reentrantCheck stores the new instance only if the field still holds the
                    // sentinel, or already holds this same object. If building the instance
                    // re-entered this accessor and stored a different object, the call throws
                    // instead of silently replacing it.
                    this.picassoCompat = DoubleCheck.reentrantCheck(this.picassoCompat, picassoCompat1);
                }
                // previous is never read.
                Object previous = picassoCompat;
                // The built or already stored instance replaces the local sentinel, so the cast
                // below always applies to the real object.
                picassoCompat = picassoCompat1;
            }
        }
        return (PicassoCompat) picassoCompat;
    }

    @Override
    public void inject(EventTicketMsv instance) {
        injectEventTicketMsv(instance);
    }

    @Override
    public void inject(EventTicketsLargeCardBackgroundView instance) {
        injectEventTicketsLargeCardBackgroundView(instance);
    }

    @Override
    public void inject(EventTicketsLargeCardTextView instance) {
        injectEventTicketsLargeCardTextView(instance);
    }

    @Override
    public void inject(EventTicketsImageBackgroundView instance) {
        injectEventTicketsImageBackgroundView(instance);
    }

    @Override
    public void inject(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
        injectEventTicketsImageBackgroundCustomTicketsParallaxView(instance);
    }

    @Override
    public void inject(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
        injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(instance);
    }

    @Override
    public void inject(EventTicketsBackgroundCustomTicketsView instance) {
        injectEventTicketsBackgroundCustomTicketsView(instance);
    }

    @Override
    public void inject(GenericListBannerView instance) {
        injectGenericListBannerView(instance);
    }

    @Override
    public void inject(GenericListRowItemView instance) {
        injectGenericListRowItemView(instance);
    }

    @Override
    public MarketplaceController getMarketplaceController() {
        // Passed straight through from sdkComponent with no caching. The null check makes a
        // missing binding fail here rather than at the caller.
        return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
    }

    @Override
    public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getListOnGalroTroAnalytics());
    }

    @Override
    public void inject(LiveChatBar instance) {
        injectLiveChatBar(instance);
    }

    @Override
    public void inject(MapWidgetLyftView instance) {
        injectMapWidgetLyftView(instance);
    }

    @Override
    public void inject(MarkdownTextViewLayout instance) {
        injectMarkdownTextViewLayout(instance);
    }

    @Override
    public void inject(MembershipCardHeaderView instance) {
        injectMembershipCardHeaderView(instance);
    }

    @Override
    public void inject(MembershipCardBottomSheetFragment instance) {
        injectMembershipCardBottomSheetFragment(instance);
    }

    @Override
    public void inject(MyTicketsBuzzfeedCardView instance) {
        injectMyTicketsBuzzfeedCardView(instance);
    }

    @Override
    public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
        injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(instance);
    }

    @Override
    public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
        injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(instance);
    }

    @Override
    public void inject(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
        injectMyTicketsBuzzfeedEventTicketsPointerCompactView(instance);
    }

    @Override
    public void inject(MyTicketsBuzzfeedPromptNormalView instance) {
        injectMyTicketsBuzzfeedPromptNormalView(instance);
    }

    @Override
    public void inject(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
        injectMyTicketsBuzzfeedTransferIncomingNormalView(instance);
    }

    /**
     * A new builder is returned on each call, and each one is tied to this component so that the
     * subcomponents it builds share this component's memoized bindings.
     */
    @Override
    public GalroTroFragmentComponent.Builder galroTroFragmentComponentBuilder() {
        return new GalroTroFragmentComponentBuilder(galroTroSdkUiComponent);
    }

    @Override
    public void inject(GalroTroTextInputLayout instance) {
        injectGalroTroTextInputLayout(instance);
    }

    @Override
    public void inject(ViewHolderTicketGroup instance) {
        injectViewHolderTicketGroup(instance);
    }

    @Override
    public void inject(ViewHolderHistory instance) {
        injectViewHolderHistory(instance);
    }

    @Override
    public void inject(TransferRecipientItemView instance) {
        injectTransferRecipientItemView(instance);
    }

    @Override
    public void inject(TransferSuggestionViewHolder instance) {
        injectTransferSuggestionViewHolder(instance);
    }

    @Override
    public void inject(TransferTicketView instance) {
        injectTransferTicketView(instance);
    }

    @Override
    public void inject(TransferUserView instance) {
        injectTransferUserView(instance);
    }

    @Override
    public void inject(GenericImageCardView instance) {
        injectGenericImageCardView(instance);
    }

    /**
     * This returns the purger set exposed by sdkComponent as is, with only a null check and no
     * copying or filtering in this class.
     */
    @Override
    public Set<DayOfEventCachePurger> setEventTicketCachePurger() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
    }

    /**
     * A new subcomponent is created on every call. Nothing is cached between calls.
     */
    @Override
    public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent() {
        return new SdkPaymentMethodsAddEditFragmentComponentImpl(galroTroSdkUiComponent);
    }

    @Override
    public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent() {
        return new SdkPaymentMethodsListFragmentComponentImpl(galroTroSdkUiComponent);
    }

    @Override
    public TransactionsFragmentComponent getTransactionsFragmentComponent() {
        return new TransactionsFragmentComponentImpl(galroTroSdkUiComponent);
    }

    /**
     * Every injectX helper returns the same instance it was given, so callers may chain on it. The
     * public inject methods ignore that return value.
     */
    private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
        BillingAddressView_MembersInjector.injectLogger(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        return instance;
    }

    private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
        // defaultPicasso() hands the same memoized instance to every view, so all image loading
        // done through this component shares one Picasso.
        BrandToolbarHeaderView_MembersInjector.injectPicasso(instance, defaultPicasso());
        BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        return instance;
    }

    private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(CalendarCustomRoutingActivity instance) {
        CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
        // calendarRouter() is memoized like picassoCompat, so all activities injected by this
        // component receive the same router.
        CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, calendarRouter());
        return instance;
    }

    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
        // The logger goes into a field declared on LifecycleBoundWorker, so it is set through that
        // class's injector. Each worker-specific injector below fills only the fields its own
        // class declares.
        LifecycleBoundWorker_MembersInjector.injectLogger(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        MyTicketsFetchWorker_MembersInjector.injectAuthController(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()));
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()));
        MyTicketsFetchWorker_MembersInjector.injectPreferences(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventRepositoryPreferences()));
        MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        return instance;
    }

    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
        return instance;
    }

    private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(MembershipCardsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
        return instance;
    }

    private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
        EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
        // Unlike most bindings, the secure entry feature comes from a module held by this
        // component, not from sdkComponent. It is produced on every call and never memoized here.
        EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance,
                SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
        EventTicketMsv_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        return instance;
    }

    private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(EventTicketsLargeCardBackgroundView instance) {
        EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        EventTicketsLargeCardBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(EventTicketsLargeCardTextView instance) {
        EventTicketsLargeCardTextView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(EventTicketsImageBackgroundView instance) {
        EventTicketsImageBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
        // The parallax view receives its crash reporter, Picasso and scheduler through the
        // NoParallax injector, which suggests those fields are inherited from that class. Only the
        // sensor translation updater is set through the parallax view's own injector. If the class
        // hierarchy changes, these calls have to move with it.
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
        return instance;
    }

    private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        return instance;
    }

    private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(EventTicketsBackgroundCustomTicketsView instance) {
        EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        return instance;
    }

    private GenericListBannerView injectGenericListBannerView(GenericListBannerView instance) {
        GenericListBannerView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView instance) {
        GenericListRowItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
        // These two bindings are memoized per component, so every list row injected by one
        // component shares the same feature switch and tracking objects.
        GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(instance, dayOfEventFeatureSwitch());
        GenericListRowItemView_MembersInjector.injectDayOfEventTracking(instance, dayOfEventTracking());
        // This uses rxSchedulerFactory2, while CalendarCustomRoutingActivity and the image
        // background views use rxSchedulerFactory. The two accessors are not interchangeable
        // without checking what each one provides.
        GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        return instance;
    }

    private LiveChatBar injectLiveChatBar(LiveChatBar instance) {
        // The chat delegate is produced from sdkDummyCxModule on every injection rather than taken
        // from sdkComponent.
        LiveChatBar_MembersInjector.injectChatFeatureDelegate(instance,
                SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
        LiveChatBar_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        return instance;
    }

    private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView instance) {
        MapWidgetLyftView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }
}

/*
 * Builds the objects that the SDK's UI screens, views, background workers and ViewModels need,
 * from one SdkComponent plus a fixed set of modules. The root is made through Builder, which
 * requires an SdkComponent; the root's own lazily built singletons and values read from that
 * SdkComponent are written into targets by the private inject methods. A fragment-level child
 * component, which needs a DelegatingSupportInfoNavigator, adds its own singletons such as the
 * navigator and custom tabs controller. Per-screen components built under it keep references to
 * both parents and call their getters, so every screen created from one fragment component shares
 * those objects. Scoped values sit in volatile fields that start as a MemoizedSentinel and are
 * replaced once under a lock on that sentinel; unscoped values are rebuilt on every request.
 */
package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment_MembersInjector;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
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
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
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
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferUserView;
import com.galrotro.android.dayofevent.transfer.TransferUserView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView;
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView_MembersInjector;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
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
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule_ProvidePicasso$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment_MembersInjector;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.manager.inject.TransferManagerModule;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView_MembersInjector;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory;
import com.sebchlan.picassocompat.PicassoCompat;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import java.util.Set;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

// Lazily created, double-checked provider accessors for the SDK's UI dependencies.
/**
 * Dagger component for the SDK UI layer. Most bindings are scoped: each is built once per
 * component instance and then shared by every later caller. Bindings are created lazily on first
 * request, not when the component is constructed; values taken from the SdkComponent are checked
 * with checkNotNullFromComponent where they are used.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Self-reference handed to every child component and builder, so they can reach this root's
   * scoped getters, module fields and sdkComponent field; no child ever creates a root of its own.
   */
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;
    /**
     * Backs calendarRouter(). Like every volatile field below, it holds its own MemoizedSentinel
     * until the first successful build, and that sentinel is also the lock object, so each binding
     * locks on its own and callers of two different getters never wait on each other.
     */
    private volatile Object calendarRouter = new MemoizedSentinel();
    /**
     * Backs defaultPicasso(), the only Picasso memoized in this class, built from the
     * SdkComponent's context. Views injected with sdkComponent.dayOfEventPicasso() or
     * screenshotPicasso() get whatever those accessors return instead.
     */
    private volatile Object picassoCompat = new MemoizedSentinel();
    /**
     * Backs dayOfEventFeatureSwitch(), whose only consumer in this class is the
     * GenericListRowItemView injection.
     */
    private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();
    /**
     * Backs dayOfEventTracking(); GenericListRowItemView, GenericListFragment and
     * EventTicketsFragment injected from the same root all receive this one tracking object, since
     * no child component binds its own.
     */
    private volatile Object dayOfEventTracking = new MemoizedSentinel();

  /**
   * Backs orderStatusAnalytics(), read only when a BaseOrderStatusDetailsDialogFragment is
   * injected through a fragment component.
   */
  private volatile Object orderStatusAnalytics = new MemoizedSentinel();

  /**
   * The four router fields from here on are each memoized on their own, but all four are first
   * forced together by dayOfEventRouterContainer(), which asks for them as provider arguments.
   */
  private volatile Object dayOfEventRouter = new MemoizedSentinel();

  private volatile Object transferRouter = new MemoizedSentinel();

  private volatile Object transferAcceptRouter = new MemoizedSentinel();

  private volatile Object ticketSaleRouter = new MemoizedSentinel();

  /**
   * Backs the container that bundles the four routers; dayOfEventNavigator() in the fragment
   * component is its only reader, so the routers are built on the first navigator request.
   */
  private volatile Object dayOfEventRouterContainer = new MemoizedSentinel();

  /**
   * Backs calendarSelectNotifier(); a CalendarPickerFragment and an EventTicketsFragment injected
   * under the same root receive this same notifier instance.
   */
  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  /**
   * Backs eventTicketsAnalytics(); genericContentAnalytics() consumes it too, so building the
   * generic-content analytics first forces this one.
   */
  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  /**
   * Backs genericContentAnalytics(), read only by GenericListFragment injection.
   */
  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  /**
   * Backs payoutMethodUiAnalytics(), shared by the payout method, select, bank entry and info
   * entry fragments of every fragment component under this root.
   */
  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  /**
   * Backs ticketSaleAnalytics(); TicketSaleFragment and EventTicketsFragment both record through
   * this one object.
   */
  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  /**
   * Backs transferCancelAnalytics(), filled from SdkDummyAnalyticsModule's
   * provideTransferDeclineAnalytics provider; the event tickets transfer/sell controller is its
   * only reader.
   */
  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  /**
   * Backs weatherAttribution(), read only by eventTicketsPresenter().
   */
  private volatile Object weatherAttribution = new MemoizedSentinel();

  /**
   * Backs calendarPreferences(); calendarStore(), calendarIntegrationPresenter() and
   * EventTicketsFragment injection share this instance.
   */
  private volatile Object calendarPreferences = new MemoizedSentinel();

  /**
   * Backs calendarStore(), whose first build also forces calendarPreferences() and
   * calendarRouter().
   */
  private volatile Object calendarStore = new MemoizedSentinel();

  /**
   * Backs calendarFeatureDelegate(), read only by calendarIntegrationPresenter().
   */
  private volatile Object calendarFeatureDelegate = new MemoizedSentinel();

  /**
   * Backs ticketsCarouselAnalytics(), read only by TicketsCarouselFragment injection.
   */
  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  /**
   * Backs transferAcceptAnalytics(), read only by TransferAcceptFragment injection.
   */
  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  /**
   * Backs supportSelectContactMethodAnalytics(), read only by ContactSupportSelectMethodFragment
   * injection.
   */
  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  /**
   * Backs myTicketsPromptControllerAnalytics(), passed into each MyTickets component's prompt
   * controller.
   */
  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  /**
   * Backs transferAcceptDeclineAnalytics(), passed into each MyTickets component's transfer-accept
   * controller.
   */
  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  /**
   * Backs myTicketsAnalytics(), injected into MyTicketsBuzzfeedFragment.
   */
  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  /**
   * Backs myTicketsRouter(); it and the feature delegate below are read only when a
   * MyTicketsBuzzfeedFragment is injected.
   */
  private volatile Object myTicketsRouter = new MemoizedSentinel();

  /**
   * Backs myTicketsFeatureDelegate(), provided by SdkMyTicketsFeatureDelegateModule without any
   * SdkComponent input.
   */
  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  /**
   * Backs transfersRepository(). Because it lives on the root, the TransferInitiation and
   * TransferSummary ViewModels from every fragment component under this root get the same
   * repository.
   */
  private volatile Object transfersRepository = new MemoizedSentinel();

  /**
   * Module instances are created once by Builder.build() and kept for the component's lifetime;
   * getters pass them to the static provider methods, and modules own no per-call state here.
   */
  private final SdkFeatureSwitchModule sdkFeatureSwitchModule;

  private final SdkDummyTrackingModule sdkDummyTrackingModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;
  /**
   * Source of every externally supplied dependency. This class reads its accessors again on each
   * request and keeps their results only where a scoped getter passes one into a provider it
   * memoizes.
   */
  private final SdkComponent sdkComponent;
    /**
     * Read by myTicketsFeatureDelegate() and, on every EventTicketMsv injection, for the
     * secure-entry feature.
     */
    private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  /**
   * Supplies all five routers; four of them also need values from the SdkComponent.
   */
  private final SdkRoutingModule sdkRoutingModule;

  /**
   * Supplies the calendar router, calendar preferences, the select notifier and the unscoped
   * prompt client.
   */
  private final SdkCompatModule sdkCompatModule;
    /**
     * Read directly by the fragment component for the help center navigator and chat feature
     * delegate, and by LiveChatBar and ContactSupportSelectMethodFragment injection.
     */
    private final SdkDummyCxModule sdkDummyCxModule;

  /**
   * Supplies the message dispatcher, props factory and availability response mapper that
   * eventTicketsPresenter() passes along on its single scoped build.
   */
  private final SdkDummyVenueCommerceModule sdkDummyVenueCommerceModule;

  /**
   * Supplies only weatherAttribution().
   */
  private final SdkWidgetModule sdkWidgetModule;

  /**
   * Supplies calendarStore() and calendarFeatureDelegate().
   */
  private final SdkCalendarModule sdkCalendarModule;

  /**
   * Only stores its arguments; nothing is built and no SdkComponent accessor is called here, so
   * construction cannot fail on a null dependency. The constructor is private, and Builder.build()
   * is its only caller.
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
   * Entry point for making the root. The returned builder must receive an SdkComponent before
   * build(), or build() throws.
   */
  public static GalroTroSdkUiComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The scoped-getter pattern in full: read the volatile field; if it still holds the sentinel,
   * lock that sentinel, read again, and build only if still unset. Two threads racing on first use
   * both see sentinel S; the first builds router R and stores it, the second then re-reads R
   * inside the lock, skips the build, and both return R. Once R is stored, callers take no lock at
   * all.
   */
  private CalendarRouter calendarRouter() {
    Object local = calendarRouter;
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel object, not this component, so only callers of this one binding wait on
      // each other.
      synchronized (local) {
        // This second read inside the lock is what stops a thread that waited here from building a
        // second router after another thread has finished.
        local = calendarRouter;
        if (local instanceof MemoizedSentinel) {
          // If the provider throws, nothing is stored and the field keeps its sentinel, so the
          // next call retries the build.
          local = SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(sdkCompatModule);
          // reentrantCheck returns the new value unless the field already holds a different
          // non-sentinel value. That can happen only if the provider re-entered this getter on the
          // same thread, since Java monitors are reentrant; Dagger then throws
          // IllegalStateException instead of overwriting.
          calendarRouter = DoubleCheck.reentrantCheck(calendarRouter, local);
        }
      }
    }
    // A null from the provider would be stored and then returned on every later call without a
    // rebuild, because null is not a MemoizedSentinel.
    return (CalendarRouter) local;
  }

  /**
   * Same pattern as calendarRouter(); the switch comes from SdkFeatureSwitchModule with no other
   * inputs.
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
   * Same pattern; this tracking object comes from SdkDummyTrackingModule and is the only
   * DayOfEventTracking in this component tree.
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
   * Same pattern; the analytics come from SdkDummyAnalyticsModule alone, and the value is first
   * built when an order status dialog is injected.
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

  /**
   * Needs the SdkComponent's context and OAuth client. checkNotNullFromComponent throws
   * NullPointerException before the provider runs if either accessor returns null, and the field
   * then keeps its sentinel.
   */
  private DayOfEventRouter dayOfEventRouter() {
    Object local = dayOfEventRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
          dayOfEventRouter = DoubleCheck.reentrantCheck(dayOfEventRouter, local);
        }
      }
    }
    return (DayOfEventRouter) local;
  }

  /**
   * Unlike dayOfEventRouter(), this router takes only the context.
   */
  private TransferRouter transferRouter() {
    Object local = transferRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory.provideTransferRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferRouter = DoubleCheck.reentrantCheck(transferRouter, local);
        }
      }
    }
    return (TransferRouter) local;
  }

  /**
   * Same shape as transferRouter(): SdkRoutingModule plus the null-checked context.
   */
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

  /**
   * Same shape again; the ticket sale router is the last of the four arguments the container asks
   * for.
   */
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

  /**
   * Building the container holds this lock while the four router getters take theirs. Java
   * evaluates arguments left to right, so the order is always day of event, transfer, transfer
   * accept, ticket sale. Routers already built are just read.
   */
  private DayOfEventRouterContainer dayOfEventRouterContainer() {
    Object local = dayOfEventRouterContainer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouterContainer;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(sdkRoutingModule, dayOfEventRouter(), transferRouter(), transferAcceptRouter(), ticketSaleRouter());
          dayOfEventRouterContainer = DoubleCheck.reentrantCheck(dayOfEventRouterContainer, local);
        }
      }
    }
    return (DayOfEventRouterContainer) local;
  }

  /**
   * Notifier from SdkCompatModule with no inputs; memoizing it is what lets the calendar picker
   * and the event tickets screen reach the same object.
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

  /**
   * Base analytics object: genericContentAnalytics() receives it as an input, and
   * eventTicketsPresenter() and EventTicketsFragment receive it directly.
   */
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

  /**
   * Depends on eventTicketsAnalytics(), so its first build may nest a second locked build. The two
   * locks are different sentinels and are always taken in this order, so this path cannot deadlock
   * against itself.
   */
  private GenericContentAnalytics genericContentAnalytics() {
    Object local = genericContentAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = genericContentAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(sdkDummyAnalyticsModule, eventTicketsAnalytics());
          genericContentAnalytics = DoubleCheck.reentrantCheck(genericContentAnalytics, local);
        }
      }
    }
    return (GenericContentAnalytics) local;
  }

  /**
   * Provided by the module's providePayoutMethodAnalyticsTwo method; four payout fragments share
   * the result.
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

  /**
   * Root-scoped, so a ticket sale screen and an event tickets screen under any fragment component
   * of this root share one object.
   */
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

  /**
   * Provided by the transfer-decline provider of SdkDummyAnalyticsModule; see the field comment
   * for its one reader.
   */
  private TransferCancelAnalytics transferCancelAnalytics() {
    Object local = transferCancelAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferCancelAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferCancelAnalytics = DoubleCheck.reentrantCheck(transferCancelAnalytics, local);
        }
      }
    }
    return (TransferCancelAnalytics) local;
  }

  /**
   * Module-only input; built on the first event tickets presenter build under this root.
   */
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

  /**
   * Preferences from SdkCompatModule with no inputs. calendarStore() may build them on its first
   * call, while holding the store's lock.
   */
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
   * Heaviest root-scoped build: it null-checks context, the first-generation scheduler factory and
   * the crash reporter, and forces calendarPreferences() and calendarRouter(), each under its own
   * lock while this getter's lock is held.
   */
  private CalendarStore calendarStore() {
    Object local = calendarStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarStore;
        if (local instanceof MemoizedSentinel) {
          local = SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory.provideCalendarStore$sdk_release(sdkCalendarModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), calendarPreferences(), Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()), calendarRouter());
          calendarStore = DoubleCheck.reentrantCheck(calendarStore, local);
        }
      }
    }
    return (CalendarStore) local;
  }

  /**
   * Provided by SdkCalendarModule with no inputs and read only by calendarIntegrationPresenter().
   */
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

  /**
   * Module-only analytics, shared by every TicketsCarouselFragment under this root.
   */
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

  /**
   * Module-only analytics, shared by every TransferAcceptFragment under this root.
   */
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

  /**
   * Module-only analytics from provideContactSupportAnalytics, shared by every
   * ContactSupportSelectMethodFragment under this root.
   */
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

  /**
   * Module-only analytics. Every MyTickets component's prompt controller receives this one object,
   * even though each component has its own controller.
   */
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
   * Unscoped: every call runs the provider again with the scheduler factory and core API. Its only
   * caller is myTicketsPromptController(), which is memoized, so in practice one prompt client
   * exists per MyTicketsBuzzfeedFragmentComponentImpl.
   */
  private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
    return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
  }

  /**
   * Root-scoped, so the transfer-accept controllers of all MyTickets components share these
   * analytics.
   */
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

  /**
   * Module-only analytics for MyTicketsBuzzfeedFragment.
   */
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

  /**
   * Provided with the routing module alone. Unlike the other SdkRoutingModule routers it takes no
   * context, so no null check can fail here.
   */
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

  /**
   * Module-only delegate, injected into MyTicketsBuzzfeedFragment.
   */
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
   * Combines the SdkComponent's core API and SDK API, both null-checked before the repository is
   * built.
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
   * Unscoped and built with new, so each TransactionsFragment injection gets its own router around
   * the OAuth client the SdkComponent returns at that moment.
   */
  private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter() {
    return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
  }

  /**
   * Every inject override below forwards to a private method that writes fields and returns the
   * instance; the returned reference is dropped here.
   */
  @Override
  public void inject(BillingAddressView target) {
    injectBillingAddressView(target);
  }

  @Override
  public void inject(BrandToolbarHeaderView target) {
    injectBrandToolbarHeaderView(target);
  }

  @Override
  public void inject(CalendarCustomRoutingActivity target) {
    injectCalendarCustomRoutingActivity(target);
  }

  /**
   * Pass-through accessor: each call asks the SdkComponent again and throws NullPointerException
   * if it returns null. Nothing is stored in this component, and the result need not match
   * defaultPicasso().
   */
  @Override
  public PicassoCompat dayOfEventPicasso() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso());
  }

  /**
   * Exposes the second-generation scheduler factory; the first-generation rxSchedulerFactory() is
   * read only inside injection methods.
   */
  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
  }

  /**
   * Pass-through accessor with the same null check; the prefetcher is not stored here.
   */
  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
  }

  /**
   * Pass-through accessor for the header image prefetcher, checked the same way.
   */
  @Override
  public HeaderImagePrefetcher headerImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
  }

  /**
   * Worker injection: unlike the views, workers get only SdkComponent values, so no scoped getter
   * of this class runs.
   */
  @Override
  public void inject(MyTicketsFetchWorker target) {
    injectMyTicketsFetchWorker(target);
  }

  @Override
  public void inject(EventTicketsFetchWorker target) {
    injectEventTicketsFetchWorker(target);
  }

    @Override
    public void inject(MembershipCardsFetchWorker instance) {
        injectMembershipCardsFetchWorker(instance);
    }

    /**
     * Public scoped Picasso built from the context. It uses the same double-checked scheme as the
     * private getters with different variable names: picassoCompat1 holds the re-read or newly
     * built value, and its copy into the outer local is what gets returned.
     */
    @Override
    public PicassoCompat defaultPicasso() {
        Object picassoCompat = this.picassoCompat;
        if (picassoCompat instanceof MemoizedSentinel) {
            synchronized (picassoCompat) {
                Object picassoCompat1 = this.picassoCompat;
                if (picassoCompat1 instanceof MemoizedSentinel) {
                    picassoCompat1 = SdkPicassoModule_ProvidePicasso$sdk_releaseFactory.providePicasso$sdk_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
                    this.picassoCompat = DoubleCheck.reentrantCheck(this.picassoCompat, picassoCompat1);
                }
                Object previous = picassoCompat;
                // This copy into the outer local is needed; without it the method would return the
                // sentinel it locked on instead of the Picasso instance.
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

    /**
     * Pass-through accessor; TicketSaleFragment and eventTicketsPresenter() read the same
     * SdkComponent accessor on their own.
     */
    @Override
    public MarketplaceController getMarketplaceController() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
    }

    /**
     * Pass-through accessor for the listing analytics, with the same null check.
     */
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
     * Each call returns a new builder bound to this root. Every fragment component it builds holds
     * its own navigator and custom tabs scope, so two builds produce two independent navigators.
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
     * Returns the SdkComponent's set of purgers as it is. A null set throws NullPointerException,
     * while an empty set passes through.
     */
    @Override
    public Set<DayOfEventCachePurger> setEventTicketCachePurger() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
    }

    /**
     * Returns a new payment add/edit component on each call. That component holds no memoized
     * fields, so repeat calls behave the same.
     */
    @Override
    public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent() {
        return new SdkPaymentMethodsAddEditFragmentComponentImpl(galroTroSdkUiComponent);
    }

    /**
     * Returns a new payment list component on each call; it keeps no memoized state either.
     */
    @Override
    public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent() {
        return new SdkPaymentMethodsListFragmentComponentImpl(galroTroSdkUiComponent);
    }

    /**
     * Returns a new transactions component on each call, each with its own lazily built
     * TransactionsController. Fragments injected through one returned instance share that
     * controller; fragments injected through separate calls do not.
     */
    @Override
    public TransactionsFragmentComponent getTransactionsFragmentComponent() {
        return new TransactionsFragmentComponentImpl(galroTroSdkUiComponent);
    }

    /**
     * Only the logger is injected, taken from the SdkComponent on every call.
     */
    private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
        BillingAddressView_MembersInjector.injectLogger(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        return instance;
    }

    /**
     * Takes the scoped defaultPicasso(), so the first header view injected may trigger that
     * Picasso's construction. The resources helper is read fresh.
     */
    private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
        BrandToolbarHeaderView_MembersInjector.injectPicasso(instance, defaultPicasso());
        BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        return instance;
    }

    /**
     * Uses the first-generation scheduler factory and the root-scoped calendarRouter(), the same
     * router that EventTicketsFragment receives.
     */
    private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(CalendarCustomRoutingActivity instance) {
        CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
        CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, calendarRouter());
        return instance;
    }

    /**
     * The logger declared on LifecycleBoundWorker is written first, then the five fields
     * MyTicketsFetchWorker adds. If any SdkComponent accessor returns null, injection stops with
     * NullPointerException and the fields written before it stay set.
     */
    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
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

    /**
     * Only the inherited logger and the event tickets repository; no scoped getter runs.
     */
    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
        return instance;
    }

    /**
     * Only the inherited logger and the membership cards repository.
     */
    private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(MembershipCardsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
        return instance;
    }

    /**
     * The secure-entry feature is provided on every injection straight from
     * SdkMyTicketsFeatureDelegateModule with no memoizing field, unlike the feature delegate from
     * the same module.
     */
    private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
        EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
        EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance,
                SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
        EventTicketMsv_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        return instance;
    }

    /**
     * The crash reporter comes first, then the scoped defaultPicasso().
     */
    private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(EventTicketsLargeCardBackgroundView instance) {
        EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        EventTicketsLargeCardBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    /**
     * Only the scoped Picasso.
     */
    private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(EventTicketsLargeCardTextView instance) {
        EventTicketsLargeCardTextView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    /**
     * Only the scoped Picasso.
     */
    private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(EventTicketsImageBackgroundView instance) {
        EventTicketsImageBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    /**
     * Fills the crash reporter, Picasso and scheduler factory through the no-parallax view's
     * injectors, which accept this instance, then adds the sensor translation updater from its own
     * injector.
     */
    private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
        return instance;
    }

    /**
     * The same three values as the parallax variant, without the sensor translation updater.
     */
    private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        return instance;
    }

    /**
     * Only the crash reporter; this background view takes no Picasso.
     */
    private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(EventTicketsBackgroundCustomTicketsView instance) {
        EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        return instance;
    }

    /**
     * Only the scoped Picasso.
     */
    private GenericListBannerView injectGenericListBannerView(GenericListBannerView instance) {
        GenericListBannerView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

    /**
     * The only view that needs the feature switch. It takes defaultPicasso(), the switch and
     * tracking from root scope, plus the second-generation scheduler factory.
     */
    private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView instance) {
        GenericListRowItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
        GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(instance, dayOfEventFeatureSwitch());
        GenericListRowItemView_MembersInjector.injectDayOfEventTracking(instance, dayOfEventTracking());
        GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        return instance;
    }

    /**
     * The chat feature delegate is requested from SdkDummyCxModule on every injection, with no
     * memoizing field in this class.
     */
    private LiveChatBar injectLiveChatBar(LiveChatBar instance) {
        LiveChatBar_MembersInjector.injectChatFeatureDelegate(instance,
                SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
        LiveChatBar_MembersInjector.injectRxSchedulerFactory(instance,
                Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        return instance;
    }

    /**
     * Only the scoped Picasso.
     */
    private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView instance) {
        MapWidgetLyftView_MembersInjector.injectPicasso(instance, defaultPicasso());
        return instance;
    }

  /**
   * The markdown processor is read from the SdkComponent on each injection.
   */
  private MarkdownTextViewLayout injectMarkdownTextViewLayout(MarkdownTextViewLayout instance) {
    MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
    return instance;
  }

  /**
   * Uses sdkComponent.dayOfEventPicasso() rather than defaultPicasso();
   * MembershipCardComponentImpl injects this view the same way.
   */
  private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
    MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  /**
   * Membership card analytics are provided anew on every injection, since no field memoizes them.
   */
  private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(MembershipCardBottomSheetFragment instance) {
    MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
    return instance;
  }

  /**
   * Like the membership header, this card view takes dayOfEventPicasso() and the resources helper
   * from the SdkComponent.
   */
  private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(MyTicketsBuzzfeedCardView instance) {
    MyTicketsBuzzfeedCardView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  /**
   * Injects through the base pointer-featured view's injector, so only the crash reporter declared
   * there is set. The custom-tickets variant below does the same.
   */
  private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * The compact pointer view, unlike the featured ones, takes defaultPicasso() and no crash
   * reporter.
   */
  private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
  private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(MyTicketsBuzzfeedPromptNormalView instance) {
    MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
  private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the logger.
   */
  private GalroTroTextInputLayout injectGalroTroTextInputLayout(GalroTroTextInputLayout instance) {
    GalroTroTextInputLayout_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
  private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup instance) {
    ViewHolderTicketGroup_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * The scoped Picasso, then the crash reporter from the SdkComponent.
   */
  private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory instance) {
    ViewHolderHistory_MembersInjector.injectPicasso(instance, defaultPicasso());
    ViewHolderHistory_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
  private TransferRecipientItemView injectTransferRecipientItemView(TransferRecipientItemView instance) {
    TransferRecipientItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
  private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(TransferSuggestionViewHolder instance) {
    TransferSuggestionViewHolder_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
  private TransferTicketView injectTransferTicketView(TransferTicketView instance) {
    TransferTicketView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
  private TransferUserView injectTransferUserView(TransferUserView instance) {
    TransferUserView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the scoped Picasso.
   */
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

  /**
   * Unlike the empty inject methods around it, this one sets a field.
   */
  @Override
  public void inject(TransferManagerView instance) {
    injectTransferManagerView(instance);
  }

  /**
   * The manager view analytics are provided anew on every injection; two views injected one after
   * another do not share them through this class.
   */
  private TransferManagerView injectTransferManagerView(TransferManagerView instance) {
    TransferManagerView_MembersInjector.injectViewAnalytics(instance, SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory.provideTransferManagerViewAnalytics(sdkDummyAnalyticsModule));
    return instance;
  }

  @Override
  public void inject(TransferRecipientParsedItemView transferRecipientParsedItemView) {
  }

  /**
   * Child component for TransactionsFragment. It holds the root and one scoped controller, and
   * reads every other dependency through the root's sdkComponent field.
   */
  private static final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl = this;

    /**
     * One controller per instance of this component.
     */
    private volatile Object transactionsController = new MemoizedSentinel();

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private TransactionsFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    /**
     * Built with new on every call. transactionsController() is its only caller, and that is what
     * limits it to one instance per component.
     */
    private TransactionsControllerImpl transactionsControllerImpl() {
      return new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()));
    }

    // Lazily creates the controller once, using double-checked locking.
    private TransactionsController transactionsController() {
      Object local = transactionsController;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = transactionsController;
          if (local instanceof MemoizedSentinel) {
            local = transactionsControllerImpl();
            transactionsController = DoubleCheck.reentrantCheck(transactionsController, local);
          }
        }
      }
      return (TransactionsController) local;
    }

    /**
     * The BaseGalroTroFragment logger is written first. If a later SdkComponent accessor returns
     * null, injection throws with the earlier fields already set. The router comes unscoped from
     * the root, so it is new per fragment.
     */
    private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, transactionsController());
      TransactionsFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponent.sdkTransactionsFragmentRouter());
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    @Override
    public void inject(TransactionsFragment transactionsFragment) {
      injectTransactionsFragment(transactionsFragment);
    }
  }

  /**
   * Holds no memoized state: each injection builds a fresh binder tracker and RxBinder.
   */
  private static final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    private final SdkPaymentMethodsListFragmentComponentImpl sdkPaymentMethodsListFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private SdkPaymentMethodsListFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    /**
     * Tracker wrapping the SdkComponent logger, created per call and handed only to rxBinder().
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    /**
     * A new RxBinder on every call, combining the first-generation scheduler factory with a new
     * tracker, so no two fragments share a binder.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    /**
     * Logger first, then the payment methods store, SDK auth controller, a fresh RxBinder, the
     * scheduler factory and payment analytics.
     */
    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()));
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sdkAuthController()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment) {
      injectSdkPaymentMethodsListFragment(sdkPaymentMethodsListFragment);
    }
  }

  /**
   * Creates its own SdkPaymentMethodsAddEditFragmentModule in the constructor instead of receiving
   * one from a builder.
   */
  private static final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final SdkPaymentMethodsAddEditFragmentComponentImpl sdkPaymentMethodsAddEditFragmentComponentImpl = this;

    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private SdkPaymentMethodsAddEditFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      this.sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();
    }

    /**
     * Unscoped presenter: every injection runs the provider again with six SdkComponent values, so
     * this component keeps no presenter between injections.
     */
    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment fragment) {
      injectSdkPaymentMethodsAddEditFragment(fragment);
    }

    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(
        SdkPaymentMethodsAddEditFragment instance) {
      // Logger first, then the presenter, then payment analytics; a failing presenter build leaves
      // only the logger set.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  /**
   * Fragment-level component. Its four memoized objects are shared by every grandchild created
   * through it, because each grandchild keeps a reference to this instance and calls these getters
   * instead of building its own.
   */
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * Made fresh by GalroTroFragmentComponentBuilder.build() and used only by
     * payoutMethodController().
     */
    private final TransfersModule transfersModule;

    /**
     * The delegate supplied through the builder, never null. getDelegatingSupportInfoNavigator()
     * returns it as it is, and ContactSupportSelectMethodFragment injection receives it.
     */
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

    /**
     * Only stores its arguments; no memoized object is built until a screen is injected.
     */
    private GalroTroFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
        TransfersModule transfersModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;
    }

    /**
     * Chrome custom tabs controller built from the SdkComponent's context on first use.
     * BaseOrderStatusDetailsDialogFragment, GenericListFragment, GalroTroFragment and
     * EventTicketsFragment injected from this component share it.
     */
    private CustomTabsController customTabsController() {
      Object local = customTabsController;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = customTabsController;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory.provideChromeCustomTabController(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
            customTabsController = DoubleCheck.reentrantCheck(customTabsController, local);
          }
        }
      }
      return (CustomTabsController) local;
    }

    /**
     * Unscoped: each call runs the provider again with the null-checked context.
     */
    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
    }

    /**
     * Central memoized object of this component. Its first build forces the root's router
     * container, and through it all four routers, then takes a help center navigator straight from
     * the module's method and a chat feature delegate from its provider class.
     */
    private DayOfEventNavigator dayOfEventNavigator() {
      Object local = dayOfEventNavigator;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = dayOfEventNavigator;
          if (local instanceof MemoizedSentinel) {
            // sdkSupportEmailTransformer() runs three times here, once per argument, since it
            // keeps no cached value. Whether the three results are one object depends on the
            // provider.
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
     * New tracker per call around the SdkComponent logger.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    /**
     * New RxBinder per call. PhoneVerification, PayoutMethod, TicketSale and TransferAccept
     * fragments each get their own, even when injected through this one component.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    /**
     * Built from the second-generation scheduler factory; the tickets carousel presenter, the
     * event tickets presenter and EventTicketsFragment under this component share it.
     */
    private ScheduleBrightnessHelper scheduleBrightnessHelper() {
      Object local = scheduleBrightnessHelper;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = scheduleBrightnessHelper;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
            scheduleBrightnessHelper = DoubleCheck.reentrantCheck(scheduleBrightnessHelper, local);
          }
        }
      }
      return (ScheduleBrightnessHelper) local;
    }

    /**
     * The location client takes no inputs. mapWidgetController() and EventTicketsFragment in
     * EventTickets components built from this component receive the same client.
     */
    private MapWidgetLocationClient mapWidgetLocationClient() {
      Object local = mapWidgetLocationClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mapWidgetLocationClient;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();
            mapWidgetLocationClient = DoubleCheck.reentrantCheck(mapWidgetLocationClient, local);
          }
        }
      }
      return (MapWidgetLocationClient) local;
    }

    /**
     * Wraps the SdkComponent's update notifier. It is unscoped, so the TransferDetails and
     * TransferSummary ViewModels get a new listener on each create call.
     */
    private TransfersListener transfersListener() {
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()));
    }

    /**
     * Built per call from the memoized navigator, so every wrapper delegates to the same
     * DayOfEventNavigator.
     */
    private TransfersNavigator transfersNavigator() {
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(dayOfEventNavigator());
    }

    /**
     * New controller per call over the SdkComponent's payout methods store, using the
     * TransfersModule made by the builder.
     */
    private PayoutMethodController payoutMethodController() {
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
    }

    /**
     * Each fragment inject method here writes fields in a fixed sequence, mixing root-scoped
     * values, this component's memoized values and values read fresh from the SdkComponent.
     */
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

    /**
     * Returns a new builder. Each EventTickets component it builds gets five fresh modules and its
     * own memoized presenters and map objects.
     */
    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
      return new EventTicketsFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    /**
     * Each child-returning method here creates a new child on every call. Only the MyTickets,
     * TicketsCarousel, TicketScreenshot, TransferAccept and EventTickets children keep memoized
     * state, and that state belongs to each child instance.
     */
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
     * Order status analytics come from root scope, the repository from the SdkComponent, and the
     * custom tabs controller and navigator from this component; the navigator fills the
     * authenticated redirector field.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.orderStatusAnalytics());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      return instance;
    }

    /**
     * The notifier is root-scoped, so this picker and every EventTicketsFragment under the same
     * root talk through one object.
     */
    private CalendarPickerFragment injectCalendarPickerFragment(CalendarPickerFragment instance) {
      CalendarPickerFragment_MembersInjector.injectCalendarSelectNotifier(instance, galroTroSdkUiComponent.calendarSelectNotifier());
      return instance;
    }

    /**
     * Logger first, then the root-scoped payout analytics.
     */
    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * Takes the first-generation scheduler factory for its injectRxSched field, along with the
     * auth controller and shared payout analytics.
     */
    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * Receives the root's defaultPicasso() in addition to the shared payout analytics.
     */
    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      PayoutMethodSelectFragment_MembersInjector.injectPicasso(instance, galroTroSdkUiComponent.defaultPicasso());
      return instance;
    }

    /**
     * Only the inherited logger is set; the fragment declares no other injected fields here.
     */
    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      return instance;
    }

    /**
     * Mixes this component's custom tabs controller and navigator with root-scoped tracking and
     * generic-content analytics; the first call may build the event tickets analytics too.
     */
    private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
      GenericListFragment_MembersInjector.injectCustomTabController(instance, customTabsController());
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.genericContentAnalytics());
      return instance;
    }

    /**
     * The RxBinder is new for this fragment; other fragments never share it.
     */
    private PhoneVerificationFragment injectPhoneVerificationFragment(PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    /**
     * Gets the payout methods store, a fresh RxBinder, both auth controllers and the shared payout
     * analytics.
     */
    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      PayoutMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * Pulls the marketplace controller and payment methods store straight from the SdkComponent,
     * plus a fresh RxBinder, the root's ticket sale analytics and defaultPicasso().
     */
    private TicketSaleFragment injectTicketSaleFragment(TicketSaleFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      // The TicketScreenFragment injector sets an inherited field, filled here with the
      // SdkComponent's auth logout controller.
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
     * Builder for TransferDetailsComponent. Setting a module always throws, and build() just wraps
     * the two parents with nothing else to configure.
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
        // Always throws UnsupportedOperationException carrying the module's canonical class name;
        // the argument is never examined, so null and non-null fail alike.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
      }

      /**
       * No checks are needed, since both parents were fixed when the builder was made.
       */
      @Override
      public TransferDetailsComponent build() {
        return new TransferDetailsComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Holds no state beyond its two parents, so every ViewModel it creates is assembled from
     * scratch.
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

      /**
       * Returns a new anonymous factory on every call. create() forwards to
       * transferDetailsViewModel, so each call yields a new ViewModel holding the given initial
       * state.
       */
      @Override
      public TransferDetailsViewModel.Factory getFactory() {
        return new TransferDetailsViewModel.Factory() {
          @Override
          public TransferDetailsViewModel create(TransferDetailsViewModel.State initialState) {
            return transferDetailsComponentImpl.transferDetailsViewModel(initialState);
          }
        };
      }

      /**
       * Takes the core API, a fresh transfers listener, the second-generation scheduler factory
       * and details analytics provided anew; initialState is passed through unchanged.
       */
      private TransferDetailsViewModel transferDetailsViewModel(TransferDetailsViewModel.State initialState) {
        return new TransferDetailsViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory.provideTransferDetailsAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }
    }

    /**
     * Same shape as the details builder: module setters throw, and build() wraps the parents.
     */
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
        // Always throws, naming TransferInitiationModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferInitiationModule.class.getCanonicalName()));
      }

      @Override
      public TransferInitiationComponent build() {
        return new TransferInitiationComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Stateless child; everything comes from the parents per create call.
     */
    private final static class TransferInitiationComponentImpl implements TransferInitiationComponent {
      private final TransferInitiationComponentImpl transferInitiationComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferInitiationComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      /**
       * New factory per call; each create() builds a new initiation ViewModel.
       */
      @Override
      public TransferInitiationViewModel.Factory getFactory() {
        return new TransferInitiationViewModel.Factory() {
          @Override
          public TransferInitiationViewModel create(TransferInitiationViewModel.State initialState) {
            return transferInitiationComponentImpl.transferInitiationViewModel(initialState);
          }
        };
      }

      /**
       * The repository is root-scoped and shared, while the navigator wrapper is built on each
       * create call around the fragment component's memoized navigator.
       */
      private TransferInitiationViewModel transferInitiationViewModel(TransferInitiationViewModel.State initialState) {
        return new TransferInitiationViewModel(initialState, galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory.provideTransferInitiationAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }
    }

    /**
     * Same shape as the other transfer builders.
     */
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
        // Always throws, naming TransferManagerModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferManagerModule.class.getCanonicalName()));
      }

      @Override
      public TransferManagerComponent build() {
        return new TransferManagerComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Stateless child for the transfer manager ViewModel.
     */
    private final static class TransferManagerComponentImpl implements TransferManagerComponent {
      private final TransferManagerComponentImpl transferManagerComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferManagerComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      /**
       * New factory per call; each create() yields a new manager ViewModel.
       */
      @Override
      public TransferManagerViewModel.Factory getFactory() {
        return new TransferManagerViewModel.Factory() {
          @Override
          public TransferManagerViewModel create(TransferManagerViewModel.State initialState) {
            return transferManagerComponentImpl.transferManagerViewModel(initialState);
          }
        };
      }

      /**
       * Needs only the initial state and manager analytics. Nothing is read from the SdkComponent,
       * so no null check can fail here.
       */
      private TransferManagerViewModel transferManagerViewModel(TransferManagerViewModel.State initialState) {
        return new TransferManagerViewModel(initialState, SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory.provideTransferManagerAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }
    }

    /**
     * Same shape as the other transfer builders.
     */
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
        // Always throws, naming TransferRecipientModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferRecipientModule.class.getCanonicalName()));
      }

      @Override
      public TransferRecipientComponent build() {
        return new TransferRecipientComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Stateless child for the recipient ViewModel.
     */
    private final static class TransferRecipientComponentImpl implements TransferRecipientComponent {
      private final TransferRecipientComponentImpl transferRecipientComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferRecipientComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      /**
       * New factory per call; each create() yields a new recipient ViewModel.
       */
      @Override
      public TransferRecipientViewModel.Factory getFactory() {
        return new TransferRecipientViewModel.Factory() {
          @Override
          public TransferRecipientViewModel create(TransferRecipientViewModel.State initialState) {
            return transferRecipientComponentImpl.transferRecipientViewModel(initialState);
          }
        };
      }

      /**
       * Reads the core API, the contacts database and the second-generation scheduler factory,
       * each null-checked on every create call.
       */
      private TransferRecipientViewModel transferRecipientViewModel(TransferRecipientViewModel.State initialState) {
        return new TransferRecipientViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }
    }

    /**
     * Same shape as the other transfer builders.
     */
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
        // Always throws, naming TransferSummaryModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferSummaryModule.class.getCanonicalName()));
      }

      @Override
      public TransferSummaryComponent build() {
        return new TransferSummaryComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Stateless child for the summary ViewModel.
     */
    private final static class TransferSummaryComponentImpl implements TransferSummaryComponent {
      private final TransferSummaryComponentImpl transferSummaryComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferSummaryComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      /**
       * New factory per call; each create() yields a new summary ViewModel.
       */
      @Override
      public TransferSummaryViewModel.Factory getFactory() {
        return new TransferSummaryViewModel.Factory() {
          @Override
          public TransferSummaryViewModel create(TransferSummaryViewModel.State initialState) {
            return transferSummaryComponentImpl.transferSummaryViewModel(initialState);
          }
        };
      }

      /**
       * Largest transfer ViewModel: a new payout controller and a new listener per call, the
       * root-scoped repository, summary analytics provided anew, the second-generation scheduler
       * factory and the logger.
       */
      private TransferSummaryViewModel transferSummaryViewModel(TransferSummaryViewModel.State initialState) {
        return new TransferSummaryViewModel(initialState, galroTroFragmentComponentImpl.payoutMethodController(), galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory.provideTransferSummaryAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      }
    }

    /**
     * Memoizes only its payment-methods presenter; every other value is read from the parents or
     * the SdkComponent at injection time.
     */
    private static final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
      private final TransferAcceptFragmentModule transferAcceptFragmentModule;

      private final TransferAcceptFragmentComponentImpl transferAcceptFragmentComponentImpl = this;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private volatile Object transferAcceptPaymentMethodsPresenter = new MemoizedSentinel();

      /**
       * Presenter built once per component instance. It receives both scheduler factories, the
       * auth controller, the payment methods store and the logger, all null-checked on that first
       * build.
       */
      private TransferAcceptPaymentMethodsPresenter transferAcceptPaymentMethodsPresenter() {
        Object local = transferAcceptPaymentMethodsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = transferAcceptPaymentMethodsPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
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

      /**
       * The module comes from TransferAcceptFragmentComponentBuilder.build(), which always passes
       * a new one.
       */
      private TransferAcceptFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
                                                  GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
                                                  TransferAcceptFragmentModule transferAcceptFragmentModuleParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferAcceptFragmentModule = transferAcceptFragmentModuleParam;
      }

      /**
       * Logger first, then resources, auth logout controller, a fresh RxBinder from the fragment
       * component, the APIs and stores, the memoized presenter, the shared navigator and
       * root-scoped analytics.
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
        // Triggers the presenter build on the first injection through this component; later
        // injections reuse it.
        TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, transferAcceptPaymentMethodsPresenter());
        // The same navigator as every other screen under the parent fragment component.
        TransferAcceptFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        TransferAcceptFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.transferAcceptAnalytics());
        return instance;
      }
    }

    /**
     * Child for MyTicketsBuzzfeedFragment with four memoized objects; the presenter depends on the
     * other three, so asking for it builds all of them.
     */
    private static final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
      private final MyTicketsMvpModule myTicketsMvpModule;

      private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule;

      private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl = this;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      /**
       * Each of the four fields below belongs to this component instance; a new component from
       * newMyTicketsBuzzfeedFragmentComponent() starts them all over.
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
       * The unscoped prompt client is built inside this locked first build, so each component ends
       * up with one prompt client; the prompt analytics come from root scope.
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
       * Needs the core API, the first-generation scheduler factory, the logger, the root's
       * accept/decline analytics and the auth logout controller, all resolved on the first build.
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
       * The first build cascades. Arguments are evaluated left to right, so the navigator is
       * resolved before the ingestions, prompt and transfer-accept controllers, each built under
       * its own lock while this presenter's lock is held. After success, a second call returns the
       * stored presenter without touching those getters.
       */
      private MyTicketsPresenter myTicketsPresenter() {
        Object local = myTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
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

      /**
       * Both modules are created here rather than passed in, so every MyTickets component gets its
       * own pair.
       */
      private MyTicketsBuzzfeedFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
                                                     GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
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
     * Injects the same two target types as the root's own inject methods, with the same values;
     * getFactory() is the only part unique to it.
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
       * New factory per call. Each create() builds a new MembershipCardViewModel from the
       * membership cards repository and the second-generation scheduler factory, and nothing is
       * cached.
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

      /**
       * Same values as the root-level injection of this view: dayOfEventPicasso() and the
       * resources helper.
       */
      private MembershipCardHeaderView injectMembershipCardHeaderView(
          MembershipCardHeaderView instance) {
        MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventPicasso()));
        MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }

      /**
       * Analytics are provided anew per injection, as at root level.
       */
      private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
          MembershipCardBottomSheetFragment instance) {
        MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
        return instance;
      }

      /**
       * initialState is passed through unchanged; both SdkComponent values are null-checked on
       * every create call.
       */
      private MembershipCardViewModel membershipCardViewModel(MembershipCardState initialState) {
        return new MembershipCardViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.membershipCardsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }
    }

    /**
     * Holds no memoized state; the support info API is requested from the SdkComponent on each
     * use.
     */
    private static final class ContactSupportSelectMethodFragmentComponentImpl implements ContactSupportSelectMethodFragmentComponent {
      private final ContactSupportSelectMethodFragmentComponentImpl contactSupportSelectMethodFragmentComponentImpl = this;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      /**
       * Pass-through accessor, checked for null like the other SdkComponent reads.
       */
      @Override
      public SupportInfoApi supportInfoApi() {
        return Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi());
      }

      @Override
      public void inject(ContactSupportSelectMethodFragment arg0) {
        injectContactSupportSelectMethodFragment(arg0);
      }

      /**
       * New factory per call; each create() builds a new ViewModel around the SdkComponent's
       * support info API.
       */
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
        // This is the delegate handed to GalroTroFragmentComponentBuilder, read straight from the
        // parent's field.
        ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
        ContactSupportSelectMethodFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
        ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.supportSelectContactMethodAnalytics());
        // The chat feature delegate is provided anew per injection from the root's
        // SdkDummyCxModule.
        ContactSupportSelectMethodFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponent.sdkDummyCxModule));
        ContactSupportSelectMethodFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        return instance;
      }

      private ContactSupportSelectMethodFragment.ViewModel viewModel(ContactSupportSelectMethodFragment.State initialState) {
        return new ContactSupportSelectMethodFragment.ViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi()));
      }
    }

    /**
     * build() gives the component a new TicketsCarouselMvpModule, so presenters never carry over
     * between built components.
     */
    private static final class TicketsCarouselFragmentComponentBuilder implements TicketsCarouselFragmentComponent.Builder {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TicketsCarouselFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketsCarouselFragmentComponent build() {
        return new TicketsCarouselFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketsCarouselMvpModule());
      }
    }

    /**
     * build() gives each component a new TicketScreenshotMvpModule in the same way.
     */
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
        return new TicketScreenshotFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketScreenshotMvpModule());
      }
    }

    /**
     * build() gives each component a new TransferAcceptFragmentModule, so each built component
     * memoizes its own payment-methods presenter.
     */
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
        return new TransferAcceptFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TransferAcceptFragmentModule());
      }
    }

    /**
     * Child for TicketScreenshotFragment; its single memoized presenter is built from the shared
     * navigator, the event tickets image cache and the second-generation scheduler factory.
     */
    private static final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl = this;

      private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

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
        Object local = ticketScreenshotPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = ticketScreenshotPresenter;
            if (local instanceof MemoizedSentinel) {
              // The navigator comes from the fragment component, so the screenshot presenter and
              // every other screen under it share one navigator.
              local = TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotMvpModule, galroTroFragmentComponentImpl.dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              ticketScreenshotPresenter = DoubleCheck.reentrantCheck(ticketScreenshotPresenter, local);
            }
          }
        }
        return (TicketScreenshotPresenter) local;
      }

      @Override
      public void inject(TicketScreenshotFragment fragment) {
        injectTicketScreenshotFragment(fragment);
      }

      /**
       * Takes screenshotPicasso() from the SdkComponent, a separate accessor from both
       * defaultPicasso() and dayOfEventPicasso().
       */
      private TicketScreenshotFragment injectTicketScreenshotFragment(TicketScreenshotFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, ticketScreenshotPresenter());
        TicketScreenshotFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.screenshotPicasso()));
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }
    }

    /**
     * Child for TicketsCarouselFragment, memoizing only its presenter.
     */
    private static final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketsCarouselFragmentComponentImpl ticketsCarouselFragmentComponentImpl = this;

      private final TicketsCarouselMvpModule ticketsCarouselMvpModule;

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
        Object local = ticketsCarouselPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = ticketsCarouselPresenter;
            if (local instanceof MemoizedSentinel) {
              // On the first build the navigator is resolved before the brightness helper; both
              // belong to the fragment component and may already exist.
              local = TicketsCarouselMvpModule_ProvidePresenterFactory.providePresenter(ticketsCarouselMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.pdfRepository()), galroTroFragmentComponentImpl.dayOfEventNavigator(), galroTroFragmentComponentImpl.scheduleBrightnessHelper(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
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
       * Logger first, then the memoized presenter, resources helper and the root's carousel
       * analytics.
       */
      private TicketsCarouselFragment injectTicketsCarouselFragment(TicketsCarouselFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TicketsCarouselFragment_MembersInjector.injectPresenter(instance, ticketsCarouselPresenter());
        TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.ticketsCarouselAnalytics());
        return instance;
      }
    }

    /**
     * Richest child component: five modules supplied by its builder and eight memoized fields;
     * everything else comes from the fragment component or the root.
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
       * Each of the eight fields from here on backs a getter below and starts over only when a new
       * component is built.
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
       * Only stores its parents and modules; nothing is built until the first injection.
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
        Object local = eventTicketsTransferSellControllerImpl;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsTransferSellControllerImpl;
            if (local instanceof MemoizedSentinel) {
              // Built with the core API, the first-generation scheduler factory, the logger, the
              // auth logout controller and the root's cancel analytics.
              local = EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()), galroTroSdkUiComponent.transferCancelAnalytics());
              eventTicketsTransferSellControllerImpl = DoubleCheck.reentrantCheck(eventTicketsTransferSellControllerImpl, local);
            }
          }
        }
        return (EventTicketsTransferSellControllerImpl) local;
      }

      // Scoped instance, created once with double-checked locking.
      private Scheduler presenterViewModelScheduler() {
        Object local = presenterViewModelScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = presenterViewModelScheduler;
            if (local instanceof MemoizedSentinel) {
              // Provided by EventTicketsMvpModule with no inputs and handed to
              // eventTicketsPresenter() as its last argument.
              local = EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsMvpModule);
              presenterViewModelScheduler = DoubleCheck.reentrantCheck(presenterViewModelScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      // Lazily creates the scoped instance once, using double-checked locking on the sentinel
      private EventTicketsPresenter eventTicketsPresenter() {
        Object local = eventTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // Argument order decides build order. On a first call the navigator is resolved,
              // then the transfer/sell controller, the brightness helper and finally the presenter
              // scheduler, each under its own lock while this presenter's lock is held. The three
              // venue commerce values are taken from the module on this single build.
              local = EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()), galroTroSdkUiComponent.eventTicketsAnalytics(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.pdfRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.widgetsRepository()), galroTroFragmentComponentImpl.dayOfEventNavigator(), eventTicketsTransferSellControllerImpl(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.getMarketplaceController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.googlePayPassesRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.locationController()), SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory.providesMessageDispatcher(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory.providesPropsFactory(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), galroTroSdkUiComponent.weatherAttribution(), galroTroFragmentComponentImpl.scheduleBrightnessHelper(), SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory.providesVenueNextAvailabilityResponseMapper(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), presenterViewModelScheduler());
              eventTicketsPresenter = DoubleCheck.reentrantCheck(eventTicketsPresenter, local);
            }
          }
        }
        return (EventTicketsPresenter) local;
      }

      /**
       * Combines the root's calendar store, preferences and feature delegate with both scheduler
       * factories. A first call may build the store, which in turn builds the preferences and
       * router.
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
       * Unscoped; directionsRetrofit() is its only caller.
       */
      private OkHttpClient directionsOkHttpClient() {
        return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
      }

      /**
       * Unscoped; wraps a new HTTP client with the second-generation scheduler factory, and is
       * called only by googleMapsDirectionsService().
       */
      private Retrofit directionsRetrofit() {
        return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      /**
       * Unscoped; called only by googleMapsDirectionsApi().
       */
      private GoogleMapsDirectionsService googleMapsDirectionsService() {
        return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
      }

      /**
       * Memoized, so the unscoped chain below it runs once per EventTickets component: a first
       * call builds the client from context, wraps it in Retrofit, creates the service and then
       * this API.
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
       * Wraps the memoized directions API; built on the first map widget controller request.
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
       * Top of the map widget chain. A first call builds the interactor, the directions API and
       * its HTTP stack, then pairs them with the fragment component's shared location client.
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
       * Provided by EventTicketsFragmentModule with no inputs, separate from the presenter
       * scheduler above.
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
       * The presenter is injected right after the logger, so the first EventTicketsFragment
       * through this component pays for the presenter's whole build chain and later ones read
       * stored values. The calendar router, preferences and notifier come from the root; the
       * custom tabs controller, location client, navigator and brightness helper come from the
       * fragment component.
       */
      private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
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
        EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sensorTranslationUpdater()));
        EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
        EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, galroTroFragmentComponentImpl.scheduleBrightnessHelper());
        EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, epoxyTransformerScheduler());
        return instance;
      }
    }

    /**
     * Builder for EventTickets components, bound to both parents when the fragment component
     * creates it.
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
        // Creates all five modules new on every call, so two builds yield components that share
        // nothing beyond their parents.
        return new EventTicketsFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new CalendarAddMvpModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
      }
    }
  }

  /**
   * Builder for the fragment component; it must receive a delegate before build().
   */
  private static final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * Stays mutable until build(); set only through supportInfoNavigatorDelegate(), which rejects
     * null.
     */
    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private GalroTroFragmentComponentBuilder(
        DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // checkNotNull throws NullPointerException on a null delegate, so a delegate once set is
      // never null.
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    @Override
    public GalroTroFragmentComponent build() {
      // Throws IllegalStateException when the delegate was never set. The builder may build more
      // than once, and each build gives a separate fragment component with its own
      // TransfersModule.
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      return new GalroTroFragmentComponentImpl(galroTroSdkUiComponent, new TransfersModule(), supportInfoNavigatorDelegate);
    }
  }

  /**
   * Root builder; it collects the one required SdkComponent and makes every module itself.
   */
  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public DaggerGalroTroSdkUiComponent.Builder sdkComponent(SdkComponent sdkComponent) {
      // Throws NullPointerException on null, so a stored SdkComponent is never null.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public GalroTroSdkUiComponent build() {
      // Fails with IllegalStateException if sdkComponent was not called first.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Every module is made with its no-argument constructor here; callers cannot supply their
      // own module instances through this builder.
      return new DaggerGalroTroSdkUiComponent(new SdkCalendarModule(), new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }
}

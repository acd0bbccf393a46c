/*
 * Assembles the Dagger graph that the SDK's UI layer injects from. It takes an SdkComponent as its
 * only dependency and adds the listed modules' bindings. It also exposes every injector and
 * component-provider interface it extends, so views and fragments request their fields from one
 * graph. Callers reach it through the lazily built companion property, so all SdkUiScope bindings
 * are cached in that single instance and shared by everything that injects from it. The builder
 * must be given the SdkComponent before build, because that dependency's exposed bindings are
 * reachable only through it.
 */
package com.galrotro.android.sdk.ui.component

import com.galrotro.android.dayofevent.calendar.CalendarViewInjector
import com.galrotro.android.dayofevent.chat.LiveChatBarViewInjector
import com.galrotro.android.dayofevent.eventtickets.EventTicketsViewInjector
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.dayofevent.membershipcards.MembershipCardInjector
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.dayofevent.orderstatus.OrderStatusViewInjector
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger.ListOnGalroTroInjector
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselViewInjector
import com.galrotro.android.dayofevent.transfer.TransferViewInjector
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptViewInjector
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.dayofevent.widgets.WidgetViewInjector
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector
import com.galrotro.android.sdk.dagger.SdkComponent
import com.galrotro.android.sdk.transaction.SdkTransactionsRoutingModule
import com.galrotro.android.sdk.ui.GalroTroFragmentComponentProvider
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.support.sdk.SdkDummyCxModule
import com.galrotro.android.transfers.TransferableTicketView
import com.galrotro.android.transfers.recipient.TransferRecipientItemView
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.ui.widgets.BrandToolbarHeaderViewInjector
import com.galrotro.android.ui.widgets.GalroTroTextInputLayoutInjector
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule

import dagger.Component

import javax.inject.Singleton

/**
 * This is the main dagger component used by the GalroTro SDK's UI
 */
@SdkUiScope
@Component(
    dependencies = [SdkComponent::class],
    modules = [
        SdkCalendarModule::class,
        SdkCompatModule::class,
        SdkDummyAnalyticsModule::class,
        SdkDummyCxModule::class,
        SdkDummyTrackingModule::class,
        SdkDummyVenueCommerceModule::class,
        SdkFeatureSwitchModule::class,
        SdkMyTicketsFeatureDelegateModule::class,
        SdkPicassoModule::class,
        SdkRoutingModule::class,
        SdkSupportModule::class,
        SdkTransactionsRoutingModule::class,
        SdkTransferInitiationModule::class,
        SdkWidgetModule::class,
    ],
)
/**
 * Each extended interface contributes its own inject or provision methods, and Dagger implements
 * them all on the generated class. Adding a view that needs injection means adding its injector
 * interface here. Every type it asks for must then be bound by a listed module or exposed by
 * SdkComponent, or the graph fails to compile.
 */
internal interface GalroTroSdkUiComponent :
    DayOfEventPicassoInjector,
    DayOfEventRepositoryInjector,
    DayOfEventUiViewInjector,
    GalroTroFragmentComponentProvider,
    TransferableTicketView.Injector,
    TransferManagerView.Injector,
    TransferRecipientItemView.Injector,
    TransferRecipientParsedItemView.Injector,
    WidgetViewInjector,
    MarkdownTextViewLayout.Injector,
    BillingAddressViewInjector,
    GalroTroTextInputLayoutInjector,
    BrandToolbarHeaderViewInjector,
    EventTicketsViewInjector,
    MyTicketsViewInjector,
    TransferViewInjector,
    TransferAcceptViewInjector,
    MembershipCardInjector,
    CalendarViewInjector,
    LiveChatBarViewInjector,
    MapWidgetViewInjector,
    GenericListWidgetViewInjector,
    GenericContentViewInjector,
    SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentComponentProvider,
    SdkPaymentMethodsAddEditFragment.SdkPaymentMethodsAddEditFragmentComponentProvider,
    TransactionsInjector,
    TransactionsFragmentComponentProvider,
    OrderStatusViewInjector,
    TicketsCarouselViewInjector,
    ListOnGalroTroInjector,
    RxSchedulerFactory2Injector {

    // Dagger creates the component through this builder; build throws if sdkComponent was never
    // called, since the dependency is required.
    @Component.Builder
    interface Builder {
        /**
         * Supplies the parent component whose exposed bindings this graph depends on.
         */
        fun sdkComponent(component: SdkComponent): Builder

        fun build(): GalroTroSdkUiComponent
    }

    // Exposes the graph's Set of DayOfEventCachePurger, so code outside the graph can reach every
    // purger it holds in one call.
    @Singleton
    fun setEventTicketCachePurger(): Set<DayOfEventCachePurger>

    companion object {

        // Built at most once, on first read, with Kotlin's default synchronized lazy, so
        // concurrent first reads all get the same instance. If the initializer throws, the
        // exception surfaces on that read and the next read runs the initializer again, because
        // lazy caches only a successful value.
        val component: GalroTroSdkUiComponent by lazy {
            GalroTroSdkUiComponentInitializer()
        }
    }
}

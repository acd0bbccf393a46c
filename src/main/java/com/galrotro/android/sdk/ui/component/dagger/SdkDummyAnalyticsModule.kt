/*
 * Supplies each analytics interface that the shared day-of-event, transfer and support screens
 * inject. All of them except the payout one come from nopAnalytics: a proxy whose void methods do
 * nothing and whose value-returning methods throw UnsupportedOperationException, so callers may
 * only report events through them. Providers marked SdkUiScope hand out one instance per UI
 * component, and the unmarked ones build a new proxy for each injection.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.dayofevent.membershipcards.MembershipCardAnalytics
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics
import com.galrotro.android.transfers.details.TransferDetailsViewModel
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import com.galrotro.android.transfers.manager.TransferManagerViewModel
import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import dagger.Module
import dagger.Provides

/**
 * The screens' analytics in the SDK: the SDK reports no analytics of its own, so each records
 * nothing.
 */
@Module
internal class SdkDummyAnalyticsModule {

    /**
     * Scoped, so this single proxy is also the object handed out for GenericContentAnalytics. Its
     * toString gives Nop plus the interface's simple name, here NopEventTicketsAnalytics.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideEventTicketAnalytics\$sdk_release")
    internal fun provideEventTicketAnalytics(): EventTicketsAnalytics = nopAnalytics()

    /**
     * The event tickets analytics also hear the generic content events.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideGenericContentAnalytics\$sdk_release")
    internal fun provideGenericContentAnalytics(eventTicketsAnalytics: EventTicketsAnalytics): GenericContentAnalytics =
        eventTicketsAnalytics

    @Provides
    @SdkUiScope
    @JvmName("provideOrderStatusAnalytics\$sdk_release")
    internal fun provideOrderStatusAnalytics(): OrderStatusAnalytics = nopAnalytics()

    /**
     * The only provider in this module not built by nopAnalytics; it returns its own
     * SdkDummyPayoutMethodUiAnalytics instance.
     */
    @Provides
    @SdkUiScope
    @JvmName("providePayoutMethodAnalyticsTwo\$sdk_release")
    internal fun providePayoutMethodAnalyticsTwo(): PayoutMethodUiAnalytics = SdkDummyPayoutMethodUiAnalytics()

    @Provides
    @SdkUiScope
    @JvmName("provideTicketSaleAnalytics\$sdk_release")
    internal fun provideTicketSaleAnalytics(): TicketSaleAnalytics = nopAnalytics()

    /**
     * Cancelling a transfer from the event's tickets is the decline of its transfer flow.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideTransferDeclineAnalytics\$sdk_release")
    internal fun provideTransferDeclineAnalytics(): TransferCancelAnalytics = nopAnalytics()

    @Provides
    @SdkUiScope
    @JvmName("provideTicketsCarouselAnalytics\$sdk_release")
    internal fun provideTicketsCarouselAnalytics(): TicketsCarouselAnalytics = nopAnalytics()

    @Provides
    @SdkUiScope
    @JvmName("provideTransferAcceptAnalytics\$sdk_release")
    internal fun provideTransferAcceptAnalytics(): TransferAcceptAnalytics = nopAnalytics()

    @Provides
    @SdkUiScope
    @JvmName("provideContactSupportAnalytics\$sdk_release")
    internal fun provideContactSupportAnalytics(): SupportSelectContactMethodAnalytics = nopAnalytics()

    @Provides
    @SdkUiScope
    @JvmName("provideMyTicketsPromptControllerAnalytics\$sdk_release")
    internal fun provideMyTicketsPromptControllerAnalytics(): MyTicketsPromptControllerAnalytics = nopAnalytics()

    @Provides
    @SdkUiScope
    @JvmName("provideTransferAcceptDeclineAnalytics\$sdk_release")
    internal fun provideTransferAcceptDeclineAnalytics(): TransferAcceptDeclineAnalytics = nopAnalytics()

    @Provides
    @SdkUiScope
    @JvmName("provideMyTicketsAnalytics\$sdk_release")
    internal fun provideMyTicketsAnalytics(): MyTicketsAnalytics = nopAnalytics()

    /**
     * With no scope, each injection of this provider and of those below gets a fresh proxy.
     * Because the proxy's equals compares identity, two injected copies are never equal.
     */
    @Provides
    fun provideMembershipCardAnalytics(): MembershipCardAnalytics = nopAnalytics()

    @Provides
    @JvmName("provideTransferDetailsAnalytics")
    internal fun provideTransferDetailsAnalytics(): TransferDetailsViewModel.TransferDetailsAnalytics = nopAnalytics()

    @Provides
    fun provideTransferInitiationAnalytics(): TransferInitiationViewModel.TransferInitiationAnalytics = nopAnalytics()

    @Provides
    fun provideTransferManagerAnalytics(): TransferManagerViewModel.TransferManagerAnalytics = nopAnalytics()

    @Provides
    fun provideTransferManagerViewAnalytics(): TransferManagerView.TransferManagerViewAnalytics = nopAnalytics()

    @Provides
    fun provideTransferSummaryAnalytics(): TransferSummaryViewModel.TransferSummaryAnalytics = nopAnalytics()
}

/*
 * Builds the routers that the shared day-of-event screens ask for intents, and packs four of them
 * into a DayOfEventRouterContainer. The routers that take a context get the application context
 * rather than an activity's. Every provider here is SdkUiScope, so the container and any direct
 * injection share the same router instances.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import com.galrotro.android.dayofevent.DayOfEventRouter
import com.galrotro.android.dayofevent.DayOfEventRouterContainer
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.domain.common.model.error.ApiError
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Where the SDK's screens lead: to the SDK's own activities, or nowhere for what the SDK does not
 * offer.
 */
@Module
internal class SdkRoutingModule {

    @Provides
    @SdkUiScope
    @JvmName("provideDayOfEventRouter\$sdk_release")
    internal fun provideDayOfEventRouter(
        @Named("application_context") context: Context,
        oAuthClient: OAuthClient,
    ): DayOfEventRouter = DayOfEventRouterImpl(context, oAuthClient)

    @Provides
    @SdkUiScope
    @JvmName("provideTransferRouter\$sdk_release")
    internal fun provideTransferRouter(@Named("application_context") context: Context): TransferRouter =
        object : TransferRouter {
            // The email contact query intent comes from SdkIntentFactory and takes no context.
            override fun emailContactQuery(): Intent = SdkIntentFactory.getEmailContactQueryIntent()
        }

    @Provides
    @SdkUiScope
    @JvmName("provideTransferAcceptRouter\$sdk_release")
    internal fun provideTransferAcceptRouter(@Named("application_context") context: Context): TransferAcceptRouter =
        object : TransferAcceptRouter {
            // A null last-four value or message becomes an empty string, so the verify intent is
            // always built with non-null text.
            override fun verifyCard(cardType: PaymentMethodCardType, lastFour: String?, message: String?): Intent =
                SdkIntentFactory.getVerifyCardIntent(context, cardType, lastFour.orEmpty(), message.orEmpty())

            // The mode in which the payment methods screen hands the card added or picked back
            override fun paymentMethodsAddIntent(apiErrors: List<ApiError>): Intent =
                SdkIntentFactory.getPaymentMethodsIntent(context, SdkPaymentMethodsListFragment.SelectionMode.RECOUPMENT)
        }

    @Provides
    @SdkUiScope
    @JvmName("provideTicketSaleRouter\$sdk_release")
    internal fun provideTicketSaleRouter(@Named("application_context") context: Context): TicketSaleRouter =
        TicketSaleRouterImpl(context)

    /**
     * Takes the four scoped routers, so the container holds the same instances that other classes
     * get when they inject a router directly.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideDayOfEventRouterContainer\$sdk_release")
    internal fun provideDayOfEventRouterContainer(
        dayOfEventRouter: DayOfEventRouter,
        transferRouter: TransferRouter,
        transferAcceptRouter: TransferAcceptRouter,
        ticketSaleRouter: TicketSaleRouter,
    ): DayOfEventRouterContainer = DayOfEventRouterContainer(dayOfEventRouter, transferRouter, transferAcceptRouter, ticketSaleRouter)

    /**
     * The SDK verifies neither email addresses nor phone numbers from My Tickets.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideMyTicketsRouter\$sdk_release")
    internal fun provideMyTicketsRouter(): MyTicketsRouter = object : MyTicketsRouter {
        // A null intent means no screen is opened for this step.
        override fun emailVerificationIntent(context: Context): Intent? = null

        override fun phoneVerificationIntent(context: Context): Intent? = null
    }
}

/*
 * Dagger module that feeds the sales SDK graph. Three collaborators (analytics, the message router
 * and the notifier) come in through the constructor and are exposed as bindings. SaleClient and
 * MarketplaceController are built from dependencies that the rest of the graph provides. The
 * controller's notifier and router arguments resolve to this module's own bindings, so the
 * instances the module was constructed with reach MarketplaceControllerImpl.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SdkSalesModule(private val saleAnalytics: SaleAnalytics,
                     private val messageRouter: MarketingMessageRouter,
                     private val marketplaceNotifier: MarketplaceNotifier) {
    @Provides
    @Singleton
    @JvmName("provideSaleClient\$sdk_sales_release")
    internal fun provideSaleClient(coreGalroTroApi: CoreGalroTroApi): SaleClient =
            SaleClientImpl(coreGalroTroApi)

    @Provides
    @Singleton
    @JvmName("provideSaleAnalytics\$sdk_sales_release")
    internal fun provideSaleAnalytics(): SaleAnalytics = saleAnalytics

    @Provides
    @Singleton
    @JvmName("provideMarketingMessagingRouter\$sdk_sales_release")
    internal fun provideMarketingMessagingRouter(): MarketingMessageRouter {
        return messageRouter
    }

    @Provides
    @Singleton
    @JvmName("provideMarketplaceNotifier\$sdk_sales_release")
    internal fun provideMarketplaceNotifier(): MarketplaceNotifier = marketplaceNotifier

    @Provides
    @Singleton
    @JvmName("provideMarketplaceController\$sdk_sales_release")
    internal fun provideMarketplaceController(logger: Logger,
                                     marketplaceNotifier: MarketplaceNotifier,
                                     messagingRouter: MarketingMessageRouter,
                                     networkStatus: NetworkStatusService,
                                     rxSchedulerFactory: RxSchedulerFactory,
                                     coreGalroTroApi: CoreGalroTroApi,
                                     ticketUpdateNotifier: DayOfEventUpdateNotifier): MarketplaceController =
            MarketplaceControllerImpl(
                    logger,
                    marketplaceNotifier,
                    messagingRouter,
                    networkStatus,
                    rxSchedulerFactory,
                    coreGalroTroApi,
                    ticketUpdateNotifier)
}

/*
 * Binds the markets controller as a singleton and adds it, with the marketplace controller, to the
 * multibound set of AppInitializable, so both join that set.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.listing.MarketsControllerImpl
import com.galrotro.android.sdk.sale.MarketplaceController
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * The markets list, and the start-up of the two controllers that initialize with the SDK.
 */
@Module
internal class SdkMarketsModule {
    /**
     * One instance per component, so the copy in the initializable set is the same one injected
     * elsewhere.
     */
    @Provides
    @Singleton
    fun provideMarketsController(coreGalroTroApi: CoreGalroTroApi, rxSchedulerFactory: RxSchedulerFactory): MarketsController =
        MarketsControllerImpl(coreGalroTroApi, rxSchedulerFactory)

    @Provides
    @IntoSet
    fun provideMarketsControllerInitializable(marketsController: MarketsController): AppInitializable = marketsController

    /**
     * Adds the marketplace controller to the same set; this module does not bind
     * MarketplaceController itself.
     */
    @Provides
    @IntoSet
    fun provideMarketplaceControllerInitializable(marketplaceController: MarketplaceController): AppInitializable =
        marketplaceController
}

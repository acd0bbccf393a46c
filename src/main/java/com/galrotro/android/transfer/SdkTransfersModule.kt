/*
 * Dagger module that builds one SdkTransfersControllerImpl for the component's lifetime. It also
 * adds that same instance to the multibound set of AppInitializable objects, so whatever runs that
 * set at startup reaches the controller that is injected elsewhere.
 */
package com.galrotro.android.transfer

import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * Provides the SDK's transfers controller, which is also started with the app.
 */
@Module
class SdkTransfersModule {

    /**
     * Singleton scope means the set binding below gets this same instance rather than a second
     * controller. JvmName fixes the JVM name of this internal function. The constructor takes the
     * update notifier before the network status, an order that differs from the parameter list.
     */
    @Provides
    @Singleton
    @JvmName("provideTransfersController\$sdk_transfers_release")
    internal fun provideTransfersController(
        api: CoreGalroTroApi,
        authController: AuthController,
        networkStatus: NetworkStatusService,
        rxSched: RxSchedulerFactory,
        ticketUpdateNotifier: DayOfEventUpdateNotifier,
        logger: Logger,
    ): SdkTransfersController =
        SdkTransfersControllerImpl(api, authController, ticketUpdateNotifier, networkStatus, rxSched, logger)

    /**
     * IntoSet contributes to a Set<AppInitializable>; the argument is resolved through the
     * singleton binding above.
     */
    @Provides
    @IntoSet
    fun provideTransfersControllerAppInitializable(transfersController: SdkTransfersController): AppInitializable =
        transfersController
}

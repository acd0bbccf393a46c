package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * One feed controller for the whole SDK, so the repository and the screen see the same output.
 */
@Module
class MyTicketsApiModule {
    /**
     * Singleton, like the controller below, which is built on this same api instance.
     */
    @Provides
    @Singleton
    fun provideMyTicketsApi(coreGalroTroApi: CoreGalroTroApi): MyTicketsBuzzfeedApi =
        MyTicketsBuzzfeedApiImpl(coreGalroTroApi)

    @Provides
    @Singleton
    fun provideMyTicketsBuzzfeedController(
        myTicketsBuzzfeedApi: MyTicketsBuzzfeedApi,
        authController: AuthController
    ): MyTicketsBuzzfeedController = MyTicketsBuzzfeedController(myTicketsBuzzfeedApi, authController)
}

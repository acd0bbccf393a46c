package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.TransactionsClient
import com.galrotro.android.dayofevent.history.client.TransactionsClientImpl
import dagger.Module
import dagger.Provides

/**
 * Provides the client that reads the user's transactions from the API.
 */
@Module
object TransactionsModule {
    /**
     * JvmStatic lets Dagger call this without an instance. Since the provider is unscoped, every
     * injection gets a new client.
     */
    @Provides
    @JvmStatic
    fun provideTransactionClient(coreGalroTroApi: CoreGalroTroApi): TransactionsClient =
        TransactionsClientImpl(coreGalroTroApi)
}

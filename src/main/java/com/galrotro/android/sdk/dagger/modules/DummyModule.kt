package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.sdk.transfer.TransferClient
import dagger.Module
import dagger.Provides

/**
 * Clients of the SDK's public API that it does not offer: each call of theirs fails.
 */
@Module
internal class DummyModule {
    /**
     * Unscoped, so each injection gets a new DummyTransferClient.
     */
    @Provides
    fun provideTransferClient(): TransferClient = DummyTransferClient()
}

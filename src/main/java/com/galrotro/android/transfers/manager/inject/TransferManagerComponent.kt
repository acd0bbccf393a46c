/*
 * Dagger subcomponent that supplies TransferManagerViewModel.Factory through
 * SgMvRxViewModelFactory.Component, using TransferManagerModule.
 */
package com.galrotro.android.transfers.manager.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.manager.TransferManagerViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer manager screen.
 */
@Subcomponent(modules = [TransferManagerModule::class])
interface TransferManagerComponent : SgMvRxViewModelFactory.Component<TransferManagerViewModel.Factory> {

    /**
     * Callers pass the module instance here before calling build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun transferManagerModule(module: TransferManagerModule): Builder

        fun build(): TransferManagerComponent
    }
}

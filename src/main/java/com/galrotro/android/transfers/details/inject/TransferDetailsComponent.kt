/*
 * Dagger subcomponent that supplies TransferDetailsViewModel.Factory through
 * SgMvRxViewModelFactory.Component, using bindings from TransferDetailsModule.
 */
package com.galrotro.android.transfers.details.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.details.TransferDetailsViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer details screen.
 */
@Subcomponent(modules = [TransferDetailsModule::class])
interface TransferDetailsComponent : SgMvRxViewModelFactory.Component<TransferDetailsViewModel.Factory> {

    /**
     * Callers hand in the module instance and then call build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun transferDetailsModule(module: TransferDetailsModule): Builder

        fun build(): TransferDetailsComponent
    }
}

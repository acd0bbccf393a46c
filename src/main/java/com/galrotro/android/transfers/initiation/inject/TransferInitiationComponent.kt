/*
 * Dagger subcomponent that supplies TransferInitiationViewModel.Factory through
 * SgMvRxViewModelFactory.Component, with bindings from TransferInitiationModule.
 */
package com.galrotro.android.transfers.initiation.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer initiation screen.
 */
@Subcomponent(modules = [TransferInitiationModule::class])
interface TransferInitiationComponent : SgMvRxViewModelFactory.Component<TransferInitiationViewModel.Factory> {

    /**
     * The builder takes the module instance; build() then creates the subcomponent.
     */
    @Subcomponent.Builder
    interface Builder {
        fun transferInitiationModule(module: TransferInitiationModule): Builder

        fun build(): TransferInitiationComponent
    }
}

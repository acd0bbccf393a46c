/*
 * Dagger subcomponent that builds the TransferSummaryViewModel factory from a
 * TransferSummaryModule and exposes it through the inherited SgMvRxViewModelFactory.Component
 * contract.
 */
package com.galrotro.android.transfers.summary.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer summary screen.
 */
@Subcomponent(modules = [TransferSummaryModule::class])
interface TransferSummaryComponent : SgMvRxViewModelFactory.Component<TransferSummaryViewModel.Factory> {

    /**
     * Dagger implements this builder; pass the module, then call build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun transferSummaryModule(module: TransferSummaryModule): Builder

        fun build(): TransferSummaryComponent
    }
}

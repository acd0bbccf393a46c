/*
 * Dagger subcomponent that builds the TransferRecipientViewModel factory from a
 * TransferRecipientModule and exposes it through the inherited SgMvRxViewModelFactory.Component
 * contract.
 */
package com.galrotro.android.transfers.recipient.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel
import dagger.Subcomponent

/**
 * Builds the view model of the transfer recipient screen.
 */
@Subcomponent(modules = [TransferRecipientModule::class])
interface TransferRecipientComponent : SgMvRxViewModelFactory.Component<TransferRecipientViewModel.Factory> {

    /**
     * Dagger implements this builder; pass the module, then call build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun transferRecipientModule(module: TransferRecipientModule): Builder

        fun build(): TransferRecipientComponent
    }
}

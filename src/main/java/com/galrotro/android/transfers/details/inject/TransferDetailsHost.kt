package com.galrotro.android.transfers.details.inject

/**
 * Implemented by whatever holds the transfer details screen and hands it its component.
 */
interface TransferDetailsHost {
    /**
     * Returns the subcomponent that supplies the screen's view model factory.
     */
    fun transferDetailsComponent(): TransferDetailsComponent
}

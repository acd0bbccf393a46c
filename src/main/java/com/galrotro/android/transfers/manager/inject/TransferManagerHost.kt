package com.galrotro.android.transfers.manager.inject

/**
 * Implemented by whatever holds the transfer manager screen and hands it its component.
 */
interface TransferManagerHost {
    /**
     * Returns the subcomponent that supplies the screen's view model factory.
     */
    fun transferManagerComponent(): TransferManagerComponent
}

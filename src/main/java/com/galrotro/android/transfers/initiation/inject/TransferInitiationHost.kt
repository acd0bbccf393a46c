package com.galrotro.android.transfers.initiation.inject

/**
 * Implemented by whatever holds the transfer initiation screen and hands it its component.
 */
interface TransferInitiationHost {
    /**
     * Returns the subcomponent that supplies the screen's view model factory.
     */
    fun transferInitiationComponent(): TransferInitiationComponent
}

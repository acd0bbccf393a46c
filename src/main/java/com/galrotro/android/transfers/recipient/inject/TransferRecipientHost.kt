package com.galrotro.android.transfers.recipient.inject

/**
 * Implemented by whatever holds the transfer recipient screen and hands it its component.
 */
interface TransferRecipientHost {
    /**
     * The screen asks its host for this when it creates its view model.
     */
    fun transferRecipientComponent(): TransferRecipientComponent
}

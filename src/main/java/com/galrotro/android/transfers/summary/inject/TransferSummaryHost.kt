package com.galrotro.android.transfers.summary.inject

/**
 * Implemented by whatever holds the transfer summary screen and hands it its component.
 */
interface TransferSummaryHost {
    /**
     * The summary view model's factory asks its host for this component.
     */
    fun transferSummaryComponent(): TransferSummaryComponent
}

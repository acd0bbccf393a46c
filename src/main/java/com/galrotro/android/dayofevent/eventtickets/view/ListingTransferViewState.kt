package com.galrotro.android.dayofevent.eventtickets.view

/**
 * What a listing or transfer card shows about its cancellation.
 */
enum class ListingTransferViewState {
    /**
     * NONE shows the card normally, with no cancel in progress or failed.
     */
    NONE,
    PENDING_CANCEL,
    ERROR,
}

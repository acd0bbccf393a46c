package com.galrotro.android.dayofevent.transfer

import android.content.Intent

/**
 * Where the transfer screens lead outside the SDK.
 */
interface TransferRouter {
    /**
     * Picks a contact's email address as the recipient of a transfer.
     */
    fun emailContactQuery(): Intent
}

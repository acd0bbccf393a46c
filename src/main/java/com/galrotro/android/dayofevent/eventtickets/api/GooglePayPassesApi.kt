package com.galrotro.android.dayofevent.eventtickets.api

import io.reactivex.Single

/**
 * Fetches the Google Pay pass links behind a pass url of a ticket or an action.
 */
interface GooglePayPassesApi {
    /**
     * apiUrl is used as given from the ticket or action.
     */
    fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse>
}

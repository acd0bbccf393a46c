package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import com.galrotro.android.rx.Request2
import io.reactivex.Observable

/**
 * Fetches the Google Pay pass of an event and keeps the last request until it is consumed.
 */
interface GooglePayPassesRepository {
    /**
     * Fetches the pass that the given api url points to.
     */
    fun getGooglePayPassUri(apiUrl: String): Observable<Uri>

    fun passesUri(): Observable<Request2<Uri>>

    /**
     * Call this after handling the pass, so later subscribers to passesUri do not get it again.
     */
    fun consumeCachedPass()
}

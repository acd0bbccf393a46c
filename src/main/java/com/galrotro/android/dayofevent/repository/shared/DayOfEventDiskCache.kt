package com.galrotro.android.dayofevent.repository.shared

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Responses stored on disk, one per event id, with an in-memory copy of all of them.
 */
interface DayOfEventDiskCache<Response> {
    /** Every stored response by event id, emitted again on each change */
    val updates: Observable<Map<String, Response>>

    /** Keeps [response] in memory, and on disk when it may be cached; emits the response */
    fun storeIfCacheable(response: Response): Single<Response>

    /**
     * This takes the event id as a Long, while eventIdsOnDisk and deleteAll use Strings.
     */
    fun observeFile(eventId: Long): Observable<Response>

    fun eventIdsOnDisk(): Single<Set<String>>

    /**
     * Takes ids in the form eventIdsOnDisk returns them.
     */
    fun deleteAll(eventIds: Set<String>): Single<Boolean>
}

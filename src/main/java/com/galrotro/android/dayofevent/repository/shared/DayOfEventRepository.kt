/*
 * Declares per-event fetch and observation wrapped in DayOfEventData, plus inherited cache
 * purging; fetch defaults cancelScheduledWork to true.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable
import io.reactivex.Single

interface DayOfEventRepository<T> : DayOfEventCachePurger {
    fun fetch(
        eventId: String,
        cancelScheduledWork: Boolean = true,
    ): Single<DayOfEventData<T>>

    fun observeData(eventId: String): Observable<DayOfEventData<T>>
}

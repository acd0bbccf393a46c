package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

interface DayOfEventCachePurger {

    /**
     * newEvents holds the current event keys. determineEventsToPurge is available to compute which
     * cached keys fell out of that set.
     */
    fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean>

    // Emits the cached events that are no longer among newEvents, skipping empty results
    fun Observable<Set<String>>.determineEventsToPurge(newEvents: Set<String>): Observable<Set<String>> =
        map { newEvents to it }
            .map { (newTicketSet, oldTicketSet) ->
                oldTicketSet.toMutableList().also { it.removeAll(newTicketSet) }.toSet()
            }
            .filter { it.isNotEmpty() }
}

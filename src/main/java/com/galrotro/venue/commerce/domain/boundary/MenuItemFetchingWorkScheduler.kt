package com.galrotro.venue.commerce.domain.boundary

import io.reactivex.Completable

/**
 * Background work that fetches the root menu, for an event or (null) the default one.
 */
interface MenuItemFetchingWorkScheduler {
    /**
     * A null eventId means the default root menu.
     */
    fun scheduleMenuItemFetchingWork(eventId: String?): Completable

    /**
     * Cancels what was scheduled under the same eventId, null included.
     */
    fun cancelMenuItemFetchingWork(eventId: String?): Completable
}

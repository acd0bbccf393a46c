package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

/**
 * Loads the images of a response ahead of time, so they show offline.
 */
interface DayOfEventImagePrefetcher<Response> {
    /**
     * The response is nullable, so implementations must accept null.
     */
    fun prefetchImages(response: Response?)
}

package com.galrotro.android.buzzfeed.api

/**
 * Pagination of a feed: [overrideError] loads even when the list's last load failed.
 */
interface BuzzfeedPaginatedController<Input> {
    /**
     * The default is false, so a list whose last load failed waits until it is asked explicitly.
     */
    fun loadMore(listId: String, overrideError: Boolean = false)

    fun loadMoreVertically(overrideError: Boolean = false)
}

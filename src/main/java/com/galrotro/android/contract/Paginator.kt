package com.galrotro.android.contract

/**
 * Loads a paginated list page by page.
 */
interface Paginator {
    fun loadMore()

    fun clear()

    fun reload()

    fun refreshContent()

    fun hasContent(): Boolean
}

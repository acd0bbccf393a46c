package com.galrotro.android.contract

/**
 * Asked for the next page when a list nears its end.
 */
fun interface LoadMoreListener {
    /**
     * A fun interface, so a lambda can serve as the listener.
     */
    fun requestMore()
}

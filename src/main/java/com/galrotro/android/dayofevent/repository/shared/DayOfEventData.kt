/*
 * Models day-of-event data as loading, content or error; invoking it returns the response only for
 * Content and null otherwise.
 */
package com.galrotro.android.dayofevent.repository.shared

sealed class DayOfEventData<out T> {

    open operator fun invoke(): T? = null

    object Loading : DayOfEventData<Nothing>()

    data class Content<T>(val response: T) : DayOfEventData<T>() {
        override operator fun invoke(): T? = response
    }

    data class Error(val throwable: Throwable, val cacheEmitted: Boolean = false) : DayOfEventData<Nothing>()
}

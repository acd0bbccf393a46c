package com.galrotro.android.rx

import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable

/**
 * Emits the first result or first error, whichever comes first; these are Behavior relays, so a
 * stored earlier value wins immediately.
 */
fun <T> Request2<T>.asObservable(): Observable<T> {
    return result()
        .take(1)
        .ambWith(
            errors()
                .take(1)
                .flatMap { Observable.error<T>(it) }
        )
}

/**
 * A request that runs on each [execute] and publishes its results, errors and state.
 */
interface Request2<T> {
    fun execute()

    fun result(): Observable<T>

    fun errors(): Observable<Throwable>

    fun requestState(): Observable<RequestState>

    fun hasResult(): Boolean
}

package com.galrotro.android.rx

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

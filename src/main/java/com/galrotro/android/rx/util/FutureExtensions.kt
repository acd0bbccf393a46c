package com.galrotro.android.rx.util

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.Future

/**
 * A list version of [io.reactivex.Maybe.fromFuture].
 *
 * @param future the list future to convert
 * @return a [Single] containing an empty list if the future is empty, and the list if the future is not empty.
 */
fun <T> createSingleFromListFuture(future: Future<List<T>>): Single<List<T>> {
    // Maybe.fromFuture blocks the subscribing thread until the future completes; a null result
    // completes empty and becomes an empty list.
    return Maybe.fromFuture(future).switchIfEmpty(Single.just(listOf()))
}

package com.galrotro.android.rx.util

import android.util.Log
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

fun <T, O> Single<T>.pairWith(other: O): Single<Pair<T, O>> {
    return map { Pair(it, other) }
}

fun <T, O> Observable<T>.pairWith(other: O): Observable<Pair<T, O>> {
    return map { it to other }
}

inline fun <reified R> Observable<*>.ofType(): Observable<R> {
    return this.ofType(R::class.java)
}

fun <T> Observable<Option<T>>.filterSome(): Observable<T> {
    return this
        .ofType<Some<T>>()
        .map { it.t }
}

/**
 * Falls back to default only when no value has been cached yet; the update function never sees a
 * missing value.
 */
fun <T> BehaviorRelay<T>.setOrUpdateValue(default: T, update: (T) -> T) = accept(
    if (this.hasValue()) update(value!!) else default
)

/**
 * Pair holds (current, previous). The seed emits first as (null, null), so for 1, 2 the output is
 * (null, null), (1, null), (2, 1).
 */
fun <T> Observable<T>.withPrevious(): Observable<Pair<T?, T?>> = scan(Pair<T?, T?>(null, null)) { acc, value ->
    Pair(value, acc.first)
}

/**
 * Does nothing while the relay holds no value; the read and the accept are not atomic, so
 * concurrent updates can overwrite each other.
 */
fun <T> BehaviorRelay<T>.update(updateFunc: (T) -> T) {
    value?.also {
        this.accept(updateFunc(it))
    }
}

/**
 * Skips the first item in a behavior relay which was the last cached value.
 *
 * In Rx, when you Observe on a Behavior Relay, the cached "current" value counts as an
 * emitted item from the Behavior Relay, which means zipping/setting up a dependency
 * with this can result in duplicate emissions.
 */
fun <T> BehaviorRelay<T>.skipCachedItem(): Observable<T> {
    // The check runs once, when this is called; a value cached after that point is still replayed
    // to later subscribers.
    return if (hasValue()) {
        skip(1)
    } else {
        this
    }
}

/**
 * The casts are reified, so a wrong element type fails at the cast instead of later.
 */
inline fun <reified T, reified O> Observable<T>.combineLatest(otherSource: Observable<O>): Observable<Pair<T, O>> {
    return Observable.combineLatest(
        listOf(
            this,
            otherSource
        )
    ) { array ->
        Pair(array[0] as T, array[1] as O)
    }
}

/**
 * Errors become Left values, so the returned Single never signals onError.
 */
fun <T> Single<T>.toEither(): Single<Either<Throwable, T>> {
    return this.map<Either<Throwable, T>> { it.right() }
        .onErrorReturn { it.left() }
}

/**
 * Tasks run one at a time, in order, on a single thread with the given name.
 */
fun singleThreadedScheduler(name: String): Scheduler {
    return Schedulers.from(
        Executors.newSingleThreadScheduledExecutor {
            Thread(
                it,
                name
            )
        }
    )
}

fun CompositeDisposable.hasDisposables(): Boolean {
    return this.size() > 0
}

fun <T : Any> Maybe<T>.smartDisposeForScope(
    maybeSource: MaybeSource<*>,
    scopeProvider: ScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): MaybeSubscribeProxy<T> {
    // Emissions stop when the other source emits or when the scope ends, whichever comes first.
    return this
        .observeOn(scheduler)
        .takeUntil(maybeSource)
        .`as`(AutoDispose.autoDisposable(scopeProvider))
}

fun <T : Any> Observable<T>.smartDisposeForScope(
    observableSource: ObservableSource<*>,
    scopeProvider: ScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): ObservableSubscribeProxy<T> {
    return this
        .observeOn(scheduler)
        .takeUntil(observableSource)
        .`as`(AutoDispose.autoDisposable(scopeProvider))
}

/**
 * A log helper that makes Rx calls easier to debug
 *
 * @param tag The Tag to use
 * @param message a function to generate the log message given the current item emitted
 */
fun <T : Any> Observable<T>.debugLogEach(tag: String, logger: Logger, message: (T) -> String): Observable<T> {
    return when {
        logger.isLoggable(Log.DEBUG) -> doOnNext { logger.d(tag, message(it)) }
        else -> this
    }
}

inline fun <T, R : Any> Observable<Option<T>>.fold(crossinline ifEmpty: () -> R, crossinline ifSome: (T) -> R): Observable<R> {
    return this.map { it.fold(ifEmpty, ifSome) }
}

/*
 * Conversion extensions between RxJava1 and RxJava2 types (observables, singles, completables,
 * subscriptions and schedulers) delegate to RxJavaInterop, while the remaining helpers work on
 * RxJava1 streams and BehaviorRelay. Since RxJava2 rejects null items and RxJava1 allows them,
 * nulls are handled at the boundary: filtered out, replaced by a fallback, turned into Either, or
 * produced from arrow Option values. The functions are independent and share no state.
 */
package com.galrotro.android.rx.util

import android.util.Log
import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.Logger
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Interop extensions between RxJava1 and RxJava2.
 */

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> Observable<T>.notNull(): Observable<T> {
    // Nulls are dropped first, so the non-null assertion in map cannot throw.
    return filter { it != null }.map {
        it!!
    }
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> Observable<T>.toV2(): io.reactivex.Observable<T> {
    return RxJavaInterop.toV2Observable(this)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> rx.Single<T>.toV2(): Single<T> {
    return RxJavaInterop.toV2Single(this)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun rx.Completable.toV2(): Completable {
    return RxJavaInterop.toV2Completable(this)
}

/**
 * Each null is replaced by fallback before conversion, because RxJava2 forbids null items.
 */
@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T : Any> Observable<T>.safeToV2(fallback: T) =
        this
                .map { it ?: fallback }
                .toV2()

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun Subscription.toV2(): Disposable {
    return RxJavaInterop.toV2Disposable(this)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> io.reactivex.Observable<T>.toV1(): Observable<T> {
    // MISSING applies no buffering or dropping when items arrive faster than the v1 subscriber
    // requests them.
    return RxJavaInterop.toV1Observable(this, BackpressureStrategy.MISSING)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> io.reactivex.Observable<Option<T>>.toNullableV1(): Observable<T?> {
    // Each None becomes null and each Some becomes its value, since RxJava1 can carry nulls.
    return RxJavaInterop.toV1Observable(this, BackpressureStrategy.MISSING)
            .map { it.orNull() }
}


@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> Single<T>.toV1(): rx.Single<T> {
    return RxJavaInterop.toV1Single(this)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> Single<Option<T>>.toNullableV1(): rx.Single<T?> {
    return RxJavaInterop.toV1Single(this)
            .map { it.orNull() }
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun Completable.toV1(): rx.Completable {
    return RxJavaInterop.toV1Completable(this)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun io.reactivex.Scheduler.toV1(): Scheduler {
    return RxJavaInterop.toV1Scheduler(this)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun Scheduler.toV2(): io.reactivex.Scheduler {
    return RxJavaInterop.toV2Scheduler(this)
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> BehaviorRelay<T>.setOrUpdateValue(
        newValue: T,
        update: (T) -> T
) {
    // With a cached value the relay gets update(value), otherwise newValue; e.g. a relay holding 3
    // with update {it + 1} emits 4, while an empty relay emits newValue.
    this.call(
            if (hasValue()) {
                update(value!!)
            } else {
                newValue
            }
    )
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> BehaviorRelay<T>.skipCachedItem(): Observable<T> {
    // BehaviorRelay replays its latest value to each new subscriber, so skipping one item leaves
    // only later emissions; hasValue is checked when this is called.
    return if (hasValue()) {
        skip(1)
    } else {
        this
    }
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T1, T2> Observable<out T1>.combineLatest(o2: Observable<out T2>): Observable<Pair<T1, T2>> {
    // A pair is emitted whenever either source emits, but only once both have emitted at least
    // once.
    return Observable.combineLatest(this, o2, { o, o1 -> o to o1 })
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
/**
 * Logs onNext events from the upstream
 */
fun <T> Observable<T>.debugLogEach(tag: String, logger: Logger, message: (T) -> String): Observable<T> {
    var observable: Observable<T> = this
    // The level is checked once when the chain is built, so message is never evaluated while debug
    // logging is off.
    if (logger.isLoggable(Log.DEBUG)) {
        observable = observable.doOnNext { logger.d(tag, message(it)) }
    }
    return observable
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> Observable<T>.withPrevious(): Observable<Pair<T?, T?>> =
        scan(null to null, { pair, second -> second to pair.first })

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T> Observable<Option<T>>.filterSome(): Observable<T> = ofType<Some<T>>().map { it.t }

@Deprecated(message = "Replace RxJava1 with RxJava2")
inline fun <reified R> Observable<*>.ofType(): Observable<R> = ofType(R::class.java)

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun rx1singleThreadedScheduler(name: String): rx.Scheduler {
    // The thread factory gives the scheduler's single thread the given name.
    return Schedulers.from(
            Executors.newSingleThreadScheduledExecutor { run -> Thread(run, name) }
    )
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T, F> rx.Single<T>.nullableToEither(fallback: F): rx.Single<Either<F, T>> {
    // A null item becomes Left(fallback) and any other item becomes Right(item).
    return this.map { it?.right() ?: fallback.left() }
}

@Deprecated(message = "Replace RxJava1 with RxJava2")
fun <T, F> Observable<T>.nullableToEither(fallback: F): Observable<Either<F, T>> {
    return this.map { it?.right() ?: fallback.left() }
}

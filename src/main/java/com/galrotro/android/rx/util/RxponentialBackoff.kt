/*
 * Builds a transformer that resubscribes to an RxJava2 upstream after each error, waiting attempt
 * squared times interval before each retry. retryWhen hands the error stream to retryFunc, whose
 * timer emissions trigger the resubscription. Once the attempts are used up, the error is wrapped
 * and passed downstream.
 */
package com.galrotro.android.rx.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

/**
 * Retries with a delay of (attemptNumber^2 * interval), failing once the attempts are used up.
 */
object RxponentialBackoff {

    /**
     * JvmStatic exposes this as a static method to Java; with the default trampoline scheduler the
     * timer waits on the thread that delivers the error.
     */
    @JvmStatic
    fun <T> backoff(interval: Long, units: TimeUnit, retryAttempts: Int, timerScheduler: Scheduler = Schedulers.trampoline()): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> {
            it.retryWhen(retryFunc(interval, units, retryAttempts, timerScheduler))
        }
    }

    val TAG = RxponentialBackoff::class.java.simpleName

    private fun retryFunc(interval: Long, units: TimeUnit, attempts: Int, timerScheduler: Scheduler): Function<Observable<Throwable>, Observable<Long>> {
        return Function { window ->
            val counter = AtomicInteger()
            window.flatMap { error ->
                val attemptNumber = counter.incrementAndGet()
                // With attempts = 3, errors one to three wait 1, 4 and 9 intervals, and the fourth
                // error fails with a RuntimeException whose cause is that error.
                if (attemptNumber > attempts) {
                    Observable.error<Long>(RuntimeException("Too Many Attempts!", error))
                } else {
                    val multi = (attemptNumber * attemptNumber).toLong()
                    val waitTime: Long = multi * interval
                    // A negative product means the multiplication overflowed
                    Observable.timer(if (waitTime < 0) Long.MAX_VALUE else waitTime, units, timerScheduler)
                }
            }
        }
    }

}

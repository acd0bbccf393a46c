/*
 * Logs stream events under the given tag, using verbose level for ordinary events and error level
 * with the throwable for failures, while every item passes through unchanged.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@Deprecated(message = "Prefer using the GalroTroSubscriber modular infrastructure")
class Rx2LoggerTransformer<T>(private val tag: String, private val logger: Logger) : ObservableTransformer<T, T> {

    override fun apply(observable: Observable<T>): ObservableSource<T> {
        // doOnEach only observes events, so ordering and values downstream are untouched.
        return observable.doOnEach(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                logger.v(tag, "onSubscribe()")
            }

            override fun onNext(t: T) {
                // The item is logged through its string form.
                logger.v(tag, "onNext(t: $t)")
            }

            override fun onError(e: Throwable) {
                logger.e(tag, "onError(e)", e)
            }

            override fun onComplete() {
                logger.v(tag, "onComplete()")
            }
        })
    }
}

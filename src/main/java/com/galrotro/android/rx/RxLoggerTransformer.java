/*
 * An Observable transformer that logs each notification passing through a stream without changing
 * it. Values and completion are logged at verbose level, and errors at error level with the
 * throwable.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;

import rx.Observable;
import rx.Observer;

@SuppressWarnings("unused")
@Deprecated
public class RxLoggerTransformer<T> implements Observable.Transformer<T, T> {
    private final String tag;
    private final Logger logger;

    public RxLoggerTransformer(String tag, Logger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    @Override
    public Observable<T> call(Observable<T> tObservable) {
        // doOnEach only adds side effects, so emissions, errors and completion pass downstream
        // unchanged.
        return tObservable.doOnEach(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                        logger.v(tag, "onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.e(tag, "onError(e)", e);
                    }

                    @Override
                    public void onNext(T t) {
                        // Builds the message by string concatenation, so a null item logs as
                        // "null".
                        logger.v(tag, "onNext(t: " + t + ")");
                    }
                }
        );
    }
}

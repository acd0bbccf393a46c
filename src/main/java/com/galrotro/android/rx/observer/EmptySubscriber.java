package com.galrotro.android.rx.observer;

import rx.Subscriber;

/**
 * Subscribes only to start a stream: items, completion and errors are all ignored.
 *
 * @param <T> The type of the content
 * @deprecated you should be using RxJava2 instead of RxJava 1
 */
@Deprecated
public class EmptySubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}

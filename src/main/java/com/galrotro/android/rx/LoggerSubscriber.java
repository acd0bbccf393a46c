/*
 * Logs each stream event under the given tag. Start, values, completion and unsubscription go at
 * info level, and errors go at error level with the throwable.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;

import rx.subscriptions.Subscriptions;

@SuppressWarnings("unused")
@Deprecated
public class LoggerSubscriber<T> extends EndSubscriber<T> {

    private final String tag;
    private final Logger logger;

    public LoggerSubscriber(final String tag, final Logger logger) {
        this.tag = tag;
        this.logger = logger;

        // A subscription added to this subscriber runs its action on unsubscribe. It logs this
        // subscriber's toString.
        add(Subscriptions.create(() ->
                        logger.i(tag, String.valueOf(LoggerSubscriber.this) + " unsubscribed")
        ));
    }

    @Override public void onStart() {
        logger.i(tag, "onStart");
    }

    @Override public void completed() {
        logger.i(tag, "onCompleted");
    }

    @Override public void error(final Throwable e) {
        logger.e(tag, "onError", e);
    }

    @Override public void onNext(final T t) {
        logger.i(tag, String.format("onNext(%s)", t));
    }

    /**
     * No extra work runs after completion or error.
     */
    @Override public void onEnd() {

    }
}

package com.galrotro.android.rx;

import rx.Subscriber;

/**
 * Sometimes there is a state that we would like to execute regardless if the subscriber completed
 * or an exception has been thrown
 *
 * @param <T> The return type for this request
 */
@SuppressWarnings("unused")
@Deprecated
public abstract class EndSubscriber<T> extends Subscriber<T> {

    /**
     * completed runs before onEnd, so onEnd always comes last.
     */
    @Override public final void onCompleted() {
        completed();
        onEnd();
    }

    /**
     * error runs before onEnd, and subclasses override error, not onError.
     */
    @Override public final void onError(final Throwable e) {
        error(e);
        onEnd();
    }

    public abstract void onEnd();

    public void completed() {}

    public void error(final Throwable e) {}
}

package com.galrotro.android.rx;

import rx.Observable;

@Deprecated
public final class RequestHelper {

    /**
     * Utility method to execute a {@link Request} and expose it as an {@link Observable}.
     *
     * @param request The request to process
     * @param <T>     type of result
     * @return {@link Observable} emitting the first result of the request, or its first error.
     */
    public static <T> Observable<T> toObservable(final Request<T> request) {
        // The request starts as soon as this is called, before anyone subscribes.
        request.execute();

        final Observable<T> resultObservable = request.result()
                .take(1);

        final Observable<T> exceptionObservable = request.errors()
                .take(1)
                .flatMap(Observable::error);

        // Whichever stream emits first wins. An error becomes onError, and a result emits once and
        // completes.
        return resultObservable.ambWith(exceptionObservable);
    }

    private RequestHelper() {
        throw new AssertionError("No Instances.");
    }
}

/*
 * Captures a Request's result, error and state streams once, at construction, as public fields.
 * hasResult asks the wrapped request on each call.
 */
package com.galrotro.android.rx;

import com.galrotro.api.model.request.RequestState;

import rx.Observable;

@Deprecated
public class RequestHolder<T> {
    private final Request<T> request;

    public final Observable<T> result;
    public final Observable<Throwable> errors;
    public final Observable<RequestState> requestState;

    public RequestHolder(final Request<T> request) {
        this.request = request;
        this.result = request.result();
        this.errors = request.errors();
        this.requestState = request.requestState();
    }

    public boolean hasResult() {
        return this.request.hasResult();
    }
}

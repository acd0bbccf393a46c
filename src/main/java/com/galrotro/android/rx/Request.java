/*
 * A re-executable request: execute starts work, the stream methods expose its outcome, and
 * hasResult reports whether a result exists.
 */
package com.galrotro.android.rx;

import com.galrotro.api.model.request.RequestState;

import rx.Observable;

@SuppressWarnings("unused")
@Deprecated
public interface Request<T> {
    void execute();

    Observable<T> result();

    Observable<Throwable> errors();

    Observable<RequestState> requestState();

    boolean hasResult();
}

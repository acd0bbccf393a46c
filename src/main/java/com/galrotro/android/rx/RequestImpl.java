/*
 * Runs a Single each time execute is called and publishes the outcome through relays that replay
 * their latest value. execute pushes a timestamp into trigger. The stream built in initStream
 * switches to the newest trigger, moves work onto requestScheduler, runs the source and reports
 * PENDING, IN_FLIGHT, then COMPLETE or ERROR. Values first reach the private publisher relays.
 * initPublishers forwards them onto publishScheduler into the relays that callers observe.
 */
package com.galrotro.android.rx;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.api.model.request.RequestState;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

@Deprecated
public class RequestImpl<T> implements Request<T> {
    private final Single<T> source;
    private final Scheduler requestScheduler;
    private final Scheduler publishScheduler;

    /**
     * Each timestamp only starts a run. Its value is not used otherwise.
     */
    private final PublishRelay<Long> trigger = PublishRelay.create();

    private final BehaviorRelay<T> result = BehaviorRelay.create();
    private final BehaviorRelay<T> resultPublisher = BehaviorRelay.create();

    private final BehaviorRelay<Throwable> errors = BehaviorRelay.create();
    private final BehaviorRelay<Throwable> errorsPublisher = BehaviorRelay.create();

    /**
     * Starts at NONE, so observers see a state before the first execute. The other relays stay
     * empty until their first value.
     */
    private final BehaviorRelay<RequestState> requestState = BehaviorRelay.create(RequestState.NONE);
    private final BehaviorRelay<RequestState> requestStatePublisher = BehaviorRelay.create();

    public RequestImpl(final Single<T> source, final Scheduler requestScheduler, final Scheduler publishScheduler) {
        this.source = source;
        this.requestScheduler = requestScheduler;
        this.publishScheduler = publishScheduler;

        initPublishers();
        initStream();
    }

    private void initPublishers() {
        // Buffering keeps every value while observeOn moves delivery to publishScheduler, so no
        // state transition is dropped when producers outpace the consumer.
        requestStatePublisher.onBackpressureBuffer()
                .observeOn(publishScheduler)
                .subscribe(requestState);

        errorsPublisher.onBackpressureBuffer()
                .observeOn(publishScheduler)
                .subscribe(errors);

        resultPublisher.onBackpressureBuffer()
                .observeOn(publishScheduler)
                .subscribe(result);
    }

    @Override public void execute() {
        trigger.call(System.currentTimeMillis());
    }

    @Override public Observable<T> result() {
        return result.asObservable();
    }

    @Override public Observable<Throwable> errors() {
        return errors.asObservable();
    }

    @Override public Observable<RequestState> requestState() {
        return requestState.asObservable();
    }

    private void initStream() {
        // switchMap drops an unfinished run when execute is called again. If execute is called
        // twice in quick succession, only the second run's outcome is published.
        trigger.switchMap(
                timestamp -> Observable.just(timestamp)
                        .doOnNext(l -> requestStatePublisher.call(RequestState.PENDING))
                        .onBackpressureLatest()
                        .observeOn(requestScheduler)
                        .doOnNext(l -> requestStatePublisher.call(RequestState.IN_FLIGHT))
                        .flatMap(l1 ->
                                source.toObservable()
                                        .doOnNext(t -> requestStatePublisher.call(RequestState.COMPLETE))
                                        .doOnError(t -> {
                                            // The error is published here and then replaced by an
                                            // empty stream. This keeps the trigger stream alive
                                            // for later execute calls.
                                            requestStatePublisher.call(RequestState.ERROR);
                                            errorsPublisher.call(t);
                                        })
                                        .onErrorResumeNext(Observable.empty())
                        )
        )
                .doOnNext(resultPublisher)
                .subscribe();
    }

    /**
     * Reflects only results already delivered on publishScheduler. A later error does not clear an
     * earlier result.
     */
    @Override public boolean hasResult() {
        return result.hasValue();
    }
}

/*
 * Each execute() pushes into a trigger relay, and switchMap drops any run still in progress and
 * subscribes to the source again. The state moves through PENDING, IN_FLIGHT and then COMPLETE or
 * ERROR. Each value, error and state is written to a private publisher relay and forwarded on
 * publishScheduler to the relay that callers see, which replays its latest value to new
 * subscribers. Errors are swallowed inside the inner stream, so the trigger chain survives for
 * later calls.
 */
package com.galrotro.android.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Runs [source] on [requestScheduler] each time [execute] is called and publishes its result,
 * errors and request state on [publishScheduler].
 */
@Deprecated("Prefer using the Repository pattern instead of wrapping a Call with this")
class Request2Impl<T>(
    private val source: Single<T>,
    private val requestScheduler: Scheduler,
    private val publishScheduler: Scheduler
) : Request2<T> {

    /** Relay that triggers the requests. */
    private val trigger: PublishRelay<Long> = PublishRelay.create()

    /** Relay that represents the result of the request */
    private val result: BehaviorRelay<T> = BehaviorRelay.create()
    /**
     * Written from requestScheduler; initPublishers copies its values onto publishScheduler into
     * result.
     */
    private val resultPublisher: BehaviorRelay<T> = BehaviorRelay.create()

    /** Relay that represents the errors of the request */
    private val errors: BehaviorRelay<Throwable> = BehaviorRelay.create()
    private val errorsPublisher: BehaviorRelay<Throwable> = BehaviorRelay.create()

    /** The state of the request */
    private val requestState: BehaviorRelay<RequestState> = BehaviorRelay.createDefault(RequestState.NONE)
    /**
     * Has no default; the public requestState starts as NONE until the first execute.
     */
    private val requestStatePublisher: BehaviorRelay<RequestState> = BehaviorRelay.create()

    init {
        initPublishers()
        initStream()
    }

    private fun initPublishers() {
        requestStatePublisher
            .observeOn(publishScheduler).subscribe(requestState)

        errorsPublisher
            .observeOn(publishScheduler).subscribe(errors)

        resultPublisher
            .observeOn(publishScheduler).subscribe(result)
    }

    override fun execute() {
        // The timestamp only fires the trigger; flatMap replaces it with the source's value.
        trigger.accept(System.currentTimeMillis())
    }

    override fun result(): Observable<T> {
        return result
    }

    override fun errors(): Observable<Throwable> {
        return errors
    }

    override fun requestState(): Observable<RequestState> {
        return requestState
    }

    private fun initStream() {
        // With switchMap, a second execute while a request runs unsubscribes the first, so only
        // the latest run can publish.
        trigger.switchMap {
            Observable.just(it)
                .doOnNext { requestStatePublisher.accept(RequestState.PENDING) }
                .observeOn(requestScheduler)
                .doOnNext { requestStatePublisher.accept(RequestState.IN_FLIGHT) }
                .flatMap {
                    // A Single emits once, so COMPLETE is published just before that value reaches
                    // resultPublisher.
                    source.toObservable()
                        .doOnNext { requestStatePublisher.accept(RequestState.COMPLETE) }
                        .doOnError {
                            requestStatePublisher.accept(RequestState.ERROR)
                            // The ERROR state is pushed before the error itself, so state
                            // observers see ERROR no later than error observers see the throwable.
                            errorsPublisher.accept(it)
                        }
                        .onErrorResumeNext(Observable.empty()) // no error emission
                }
        }
            .doOnNext(resultPublisher)
            .subscribe()
    }

    /**
     * Becomes true once a result has reached publishScheduler and stays true after later errors,
     * since the relay keeps its last value.
     */
    override fun hasResult(): Boolean {
        return result.hasValue()
    }
}

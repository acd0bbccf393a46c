package com.belravel.common.android.util;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** The app-wide event bus: each listener gets the events of the type that it registered for. */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * Serialized so that posts from several threads reach listeners one at a time. PublishSubject
     * gives a listener only the events posted after it registered.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {}

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /** Hands the event to the listeners of its type (the radio player posts that listening started). */
    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Subscription register(Class<T> eventType, Action1<T> action) {
        // Keep the Subscription to unsubscribe. Events of other types never reach the action.
        return bus.ofType(eventType).subscribe(action);
    }
}

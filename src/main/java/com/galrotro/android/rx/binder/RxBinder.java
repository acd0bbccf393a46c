package com.galrotro.android.rx.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subjects.ReplaySubject;

/**
 * Keeps request observables cached by id so their callbacks can be rebound after configuration changes.
 * Also provides a way for short-circuiting long-running requests to easily stop pending-but-useless IO.
 */
@Deprecated
public class RxBinder {
    /**
     * Receives lifecycle notifications keyed by request id; NOOP ignores all of them.
     */
    public interface BinderTracker {
        BinderTracker NOOP = new BinderTracker() {
            @Override
            public void onBind(final int id) {

            }

            @Override
            public void onUnbind(final int id) {

            }

            @Override
            public void onStateCallbackLost(final int id) {

            }
        };

        void onBind(int id);

        void onUnbind(int id);

        /**
         * Called when a request terminates after its weakly held StateCallback was collected; the
         * request is unbound right after.
         */
        void onStateCallbackLost(int id);
    }

    private final BinderTracker tracker;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    /**
     * Maps request id to the replay subject holding results and the source subscription feeding
     * it; entries stay until unbind or unsubscribe removes them.
     */
    public final Map<Integer, Pair<ReplaySubject<?>, AtomicReference<Subscription>>> boundRequests = new ConcurrentHashMap<>();
    /**
     * Ids start at 1 because the counter is incremented before use, so they never collide with
     * StateCallback.ID_NONE (-1) until the int wraps.
     */
    public AtomicInteger currentId = new AtomicInteger(0);

    /**
     * Create a new bindery.
     *
     * @param subscribeScheduler scheduler for attaching to the base observable
     * @param observeScheduler scheduler for the callbacks
     * @param tracker notified when requests are bound, unbound or lose their callback
     */
    public RxBinder(Scheduler subscribeScheduler, Scheduler observeScheduler, BinderTracker tracker) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.tracker = tracker;
    }

    public int getNextRequestId() {
        return currentId.incrementAndGet();
    }

    /**
     * Cache the observable under a new ID and return a transformer to rebind the callbacks.
     * <p>
     * The cache lives only as long as this binder; if the entry is gone, {@link #getCachedObservable(int)}
     * will provide an error {@link rx.Observable}.
     *
     * @param pauseStateProvider The {@link PauseStateProvider} which will give the current Pause-Resume state from the UI to determine how to handle subscribing/unsubscribing
     * @param stateCallback A {@link StateCallback} which will be notified when a meaningful life cycle event occurs
     * @param <T> The type parameter of the observable
     * @return A {@link Observable.Transformer}
     * @see RxBinderUtils#rebind2(RxBinder2, PauseStateProvider, RxBinder2.StateCallbackIdHolder)
     */
    public <T> Observable.Transformer<T, T> bind(
            final PauseStateProvider pauseStateProvider,
            StateCallback stateCallback) {
        // Allocates a fresh id per call; two binds never share a cache entry.
        final int nextId = getNextRequestId();
        return bind(nextId, pauseStateProvider, stateCallback);
    }

    /**
     * Attempt to retrieve a cached {@link rx.Observable} from an inflight request and rebind the callbacks with the
     * provided pause state. If the observable is not found for the provided id,
     * the observable passed to the transformer is used instead.
     *
     * @param id            The request id; used to retrieve the {@link rx.Observable} from this class via {@link #getCachedObservable(int)}
     * @param pauseStateProvider     The {@link PauseStateProvider} which will provide current Pause-Resume state from the UI
     * @param stateCallback A {@link StateCallback} which will be notified when a meaningful life cycle event occurs
     * @param <T>           The type parameter of the initial request
     * @return A {@link Observable.Transformer}
     */
    public <T> Observable.Transformer<T, T> rebind(
            final int id,
            final PauseStateProvider pauseStateProvider,
            final StateCallback stateCallback) {
        // Read once when the transformer is built, so an entry added or removed afterwards is not
        // seen by this transformer.
        final Observable<T> cachedObservable = getCachedObservable(id);
        return new RebindTransformer<>(id, cachedObservable, pauseStateProvider, stateCallback, RxBinder.this);
    }

    public <T> Observable.Transformer<T, T> bind(
            int id,
            final PauseStateProvider pauseStateProvider,
            final StateCallback stateCallback) {
        // The tracker hears about the bind before the entry exists in the map.
        tracker.onBind(id);
        final ReplaySubject<T> boundSubject = ReplaySubject.create();
        final AtomicReference<Subscription> currentSubscription = new AtomicReference<>();
        @SuppressWarnings("unchecked")
        final Pair<ReplaySubject<?>, AtomicReference<Subscription>> pair = new Pair(boundSubject, currentSubscription);
        // Stored before the source is subscribed, so getCachedObservable can find the subject even
        // before call() runs; a reused id overwrites the older entry without unsubscribing it.
        boundRequests.put(id, pair);
        // The callback learns its id here, so a holder can persist it and rebind later.
        stateCallback.idAvailable(id);
        return new BindingTransformer<>(id, pauseStateProvider, boundSubject, this, stateCallback, currentSubscription);
    }

    /**
     * Return the observable matching the provided id.
     * <p>
     * If no Observable can be found, you will want to re-run the request.
     *
     * @param id The id the request was bound with
     * @param <T> a parametrization for easily setting the type of the stored observable
     * @return The current observable, or an error observable if one does not exist
     */
    @SuppressWarnings("unchecked")
    public <T> rx.Observable<T> getCachedObservable(int id) {
        final Pair<ReplaySubject<?>, AtomicReference<Subscription>> boundRequest = boundRequests.get(id);
        final ReplaySubject<?> subject = boundRequest == null ? null : boundRequest.getFirst();
        // A missing entry becomes an error of RequestNotFoundException rather than null, which
        // callers use to fall back or complete empty.
        return subject == null ? rx.Observable.<T>error(new RequestNotFoundException(id)) : (Observable<T>) subject;
    }

    /**
     * Call this to remove the {@link StateCallback} you registered with {@link #bind(int, PauseStateProvider, StateCallback)}.
     *
     * @param holder An instance of {@link StateCallback} which contains the requestId
     */
    public void unbind(final StateCallback holder) {
        // The map entry is dropped first, then the holder's id resets to ID_NONE so later rebinds
        // skip it.
        unbind(holder.id);
        holder.complete();
    }

    public void onStateCallbackLost(int id) {
        tracker.onStateCallbackLost(id);
        unbind(id);
    }

    /**
     * Only removes the cache entry; the source subscription keeps running, unlike
     * unsubscribe(int).
     */
    public void unbind(int id) {
        tracker.onUnbind(id);
        boundRequests.remove(id);
    }

    /**
     * Subscribe the injected schedulers on the observable
     * <p>
     * Utility transformer for terse-ness
     *
     * @param <T> The type of the observable
     * @return a transformer scheduling on {@link #background()} and observe on {@link #main()}
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    public <T> Observable.Transformer<T, T> schedule() {
        return observable -> observable
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Unsubscribe the request which matches the provided id.
     *
     * @param requestId The id the request was bound with
     */
    public void unsubscribe(final int requestId) {
        // The entry is read before unbind removes it, otherwise the subscription to cancel would
        // be lost.
        final Pair<ReplaySubject<?>, AtomicReference<Subscription>> boundRequest = boundRequests.get(requestId);
        unbind(requestId);

        if (boundRequest != null) {
            // The reference may still be empty if the transformer was never applied.
            RxUtils.safeUnsubscribe(boundRequest.getSecond().get());
        }
    }

    /**
     * Unsubscribe the request which was bound to the StateCallback and mark the callback complete.
     *
     * @param holder The StateCallback which was bound to the RxBinder
     */
    public void unsubscribe(final StateCallback holder) {
        unsubscribe(holder.id);
        holder.complete();
    }

    /**
     * Returns the injected observe scheduler.
     *
     * @return The main scheduler
     */
    public Scheduler main() {
        return observeScheduler;
    }

    /**
     * Returns the injected subscription scheduler.
     *
     * @return The subscription scheduler
     */
    public Scheduler background() {
        return subscribeScheduler;
    }

    /**
     * Replays a cached request, or runs the given observable when no entry exists for the id.
     */
    private static class RebindTransformer<T> implements Observable.Transformer<T, T> {
        private final int id;
        private final Observable<T> previouslyBoundObservable;
        private final PauseStateProvider stateProvider;
        /**
         * Held weakly so a retained request does not keep the UI callback alive.
         */
        private WeakReference<StateCallback> stateCallback;
        private final RxBinder rxBinder;

        public RebindTransformer(
                final int id,
                final Observable<T> previouslyBoundObservable,
                final PauseStateProvider stateProvider,
                final StateCallback stateCallback,
                final RxBinder rxBinder
        ) {
            this.id = id;
            this.previouslyBoundObservable = previouslyBoundObservable;
            this.rxBinder = rxBinder;
            this.stateProvider = stateProvider;
            this.stateCallback = new WeakReference<>(stateCallback);
        }

        @Override
        public Observable<T> call(final Observable<T> getArticles) {
            return previouslyBoundObservable
                    .onErrorResumeNext(throwable -> {
                        // If previously-bound fails b/c ID missing, try the passed Observable
                        if (throwable instanceof RequestNotFoundException) {
                            // Only a missing cache entry triggers the fallback; any other error is
                            // passed on.
                            return getArticles;
                        }
                        return Observable.error(throwable);
                    })
                    .doOnTerminate(() -> {
                        // Termination unbinds by id either way; the callback path also resets the
                        // holder, the lost path reports to the tracker.
                        final StateCallback callback = stateCallback.get();
                        if (callback != null) {
                            rxBinder.unbind(callback);
                            stateCallback.clear();
                        } else {
                            rxBinder.onStateCallbackLost(id);
                        }
                    })
                    // Stop emitting once the UI pauses
                    .takeUntil(
                            KotlinRxUtilsKt.toV1(stateProvider.pauseState())
                                    .filter(state -> state == PauseState.PAUSED)
                    )
                    // If the subscriber unsubscribes, clear the weak reference
                    .doOnUnsubscribe(stateCallback::clear);
        }
    }

    /**
     * Subscribes the source eagerly into a replay subject so later subscribers, including rebinds,
     * see every item.
     */
    private static class BindingTransformer<T> implements Observable.Transformer<T, T> {
        private final int id;
        private final PauseStateProvider stateProvider;
        private final ReplaySubject<T> replaySubject;
        private final RxBinder rxBinder;
        private WeakReference<StateCallback> stateCallback;
        private final AtomicReference<Subscription> subscriptionReference;

        public BindingTransformer(
                final int id,
                final PauseStateProvider stateProvider,
                final ReplaySubject<T> replaySubject,
                final RxBinder rxBinder,
                final StateCallback stateCallback,
                final AtomicReference<Subscription> subscriptionReference
        ) {
            this.id = id;
            this.stateProvider = stateProvider;
            this.replaySubject = replaySubject;
            this.rxBinder = rxBinder;
            this.stateCallback = new WeakReference<>(stateCallback);
            this.subscriptionReference = subscriptionReference;
        }

        @Override
        public Observable<T> call(final Observable<T> getArticles) {
            // Subscribing here starts the request immediately when compose runs, not when the
            // result is subscribed; the subscription is kept so unsubscribe(int) can cancel it.
            subscriptionReference.set(getArticles.subscribe(replaySubject));
            return replaySubject
                    .doOnTerminate(() -> {
                        final StateCallback callback = stateCallback.get();
                        if (callback != null) {
                            rxBinder.unbind(callback);
                            stateCallback.clear();
                        } else {
                            rxBinder.onStateCallbackLost(id);
                        }
                    })
                    // Stop emitting once the UI pauses; the source stays subscribed to the replay subject
                    .takeUntil(
                            KotlinRxUtilsKt.toV1(stateProvider.pauseState())
                                    .filter(state -> state == PauseState.PAUSED)
                    )
                    // If the subscriber unsubscribes, clear the weak reference
                    .doOnUnsubscribe(stateCallback::clear);
        }
    }

    /**
     * A class which holds the request id for binding and rebinding to an {@link RxBinder}
     */
    public static abstract class StateCallback {
        /**
         * Marks a callback with no bound request; getNextRequestId never returns it until the
         * counter wraps.
         */
        public static final int ID_NONE = -1;

        protected void idAvailable(int id) {
            this.id = id;
            onIdAvailable(id);
        }

        public void complete() {
            this.id = ID_NONE;
            onComplete();
        }

        public int id = ID_NONE;
        public abstract void onIdAvailable(int id);
        public abstract void onComplete();
    }

    /**
     * Basic holder for the id, so you can extend it or keep it
     *
     * @see StateCallback
     */
    public static class StateCallbackIdHolder extends StateCallback implements Parcelable {
        @Override
        public void onIdAvailable(final int id) { }

        @Override
        public void onComplete() {

        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Only the id is parcelled, so a restored holder can rebind to a request still cached
            // in the same binder.
            dest.writeInt(this.id);
        }

        public StateCallbackIdHolder() {}

        private StateCallbackIdHolder(final Parcel in) {
            this.id = in.readInt();
        }

        public static final Parcelable.Creator<StateCallbackIdHolder> CREATOR = new Parcelable.Creator<StateCallbackIdHolder>() {
            public StateCallbackIdHolder createFromParcel(final Parcel source) {
                return new StateCallbackIdHolder(source);
            }

            public StateCallbackIdHolder[] newArray(final int size) {
                return new StateCallbackIdHolder[size];
            }
        };
    }
}

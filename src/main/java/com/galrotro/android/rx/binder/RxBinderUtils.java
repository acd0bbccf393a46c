package com.galrotro.android.rx.binder;

import com.galrotro.android.rx.util.KotlinRxUtilsKt;

import io.reactivex.Observable;

import rx.functions.Action0;

/**
 * Utilities for the {@link RxBinder} and {@link RxBinder2} classes.
 */
@Deprecated
public final class RxBinderUtils {
    /**
     * Throws even on reflective instantiation; only static members are meant to be used.
     */
    private RxBinderUtils() {
        throw new AssertionError("No instances");
    }

    /**
     * Rebinds the request provided by {@code requestProvider} and hands the result to {@code onBind},
     * if the holder has a bound id.
     * <p>
     * The {@link OnBind#onBind(rx.Observable)} would look like:
     * <pre><code>
     * new OnBind&lt;String&gt;() {
     *     @Override
     *     public void onBind(final rx.Observable&lt;String&gt; observable) {
     *         observable.subscribe(mOnSuccess, mOnError);
     *     }
     * }
     * </code></pre>
     *
     * @param rxBinder A reference to the {@link RxBinder}
     * @param pauseStateProvider A provider of the UI state
     * @param holder A {@link RxBinder.StateCallbackIdHolder}
     * @param requestProvider The {@link ObservableProvider} which will provide the request object
     * if the cached {@link rx.Observable} cannot be retrieved
     * @param onBind A callback to receive the rebound observable
     * @param <T> The return type of your request {@link rx.Observable}
     */
    public static <T> void rebind(
            RxBinder rxBinder,
            PauseStateProvider pauseStateProvider,
            RxBinder.StateCallbackIdHolder holder,
            ObservableProvider<T> requestProvider,
            OnBind<T> onBind) {
        // With no bound id nothing is provided and onBind is never called.
        if (holder.id != RxBinder.StateCallback.ID_NONE) {
            // The fresh request is built before the cache lookup, but is subscribed only if the id
            // has no cached entry.
            rx.Observable<T> newObservable = requestProvider
                    .provideObservable()
                    .compose(rxBinder.<T>rebind(holder.id, pauseStateProvider, holder));

           onBind.onBind(newObservable);
        }
    }

    /**
     * RxJava 2 version: a missing entry or ID_NONE yields an empty observable and no new request
     * is made.
     */
    public static <T> Observable<T> rebind2(
            RxBinder2 rxBinder,
            final PauseStateProvider pauseStateProvider,
            RxBinder2.StateCallbackIdHolder holder) {
        if (holder.id != RxBinder2.StateCallback.ID_NONE) {
            return rxBinder
                    .<T>getCachedObservable(holder.id)
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof RequestNotFoundException) {
                            return Observable.empty();
                        } else {
                            return Observable.error(throwable);
                        }
                    })
                    .compose(
                            rxBinder.rebind(
                                    holder.id,
                                    pauseStateProvider,
                                    holder
                            )
                    );
        }

        return Observable.empty();
    }

    /**
     * This is a convenience method for rebinding to a cached Observable request.
     * <p>
     * No fallback request is created; if nothing is cached for the holder's id, an empty Observable is returned.
     *
     * @param rxBinder An instance of {@link RxBinder}
     * @param pauseStateProvider A provider of the UI state
     * @param holder A {@link RxBinder.StateCallbackIdHolder}
     * @param <T> The return type of your request {@link rx.Observable}
     * @return The stored observable bound again to the holder, or an empty {@link rx.Observable} if none is found
     */
    public static <T> rx.Observable<T> rebind(
            RxBinder rxBinder, PauseStateProvider pauseStateProvider,
            RxBinder.StateCallbackIdHolder holder) {
        if (holder.id != RxBinder.StateCallback.ID_NONE) {
            // Uses bind, not rebind, with the holder's existing id, so the entry is replaced by a
            // new replay subject fed by the cached one.
            return rxBinder
                    .<T>getCachedObservable(holder.id)
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof RequestNotFoundException) {
                            // A missing entry completes empty; this termination still unbinds the
                            // holder through the bound transformer.
                            return rx.Observable.empty();
                        } else {
                            return rx.Observable.error(throwable);
                        }
                    })
                    .compose(
                            rxBinder.bind(
                                    holder.id,
                                    pauseStateProvider,
                                    holder
                            )
                    );
        }

        return rx.Observable.empty();
    }

    /**
     * Retrieves an observable which mirrors the source Observable once the pause state first becomes {@link PauseState#RESUMED}
     *
     * @param pauseStateProvider The UI Pause state provider upon whose Resume emission the source is subscribed
     * @param sourceObservable The Observable to chain on after the {@link PauseState#RESUMED} state is sent
     * @return An Observable which emits the source's items after the first resume
     * @param <T> The data type that {@code sourceObservable} emits
     */
    public static <T> rx.Observable<T> getObservableOnFirstResume(
            final PauseStateProvider pauseStateProvider,
            rx.Observable<T> sourceObservable) {
        return KotlinRxUtilsKt.toV1(pauseStateProvider.pauseState())
                .filter(pauseState -> pauseState == PauseState.RESUMED)
                .take(1)
                .flatMap(pauseState -> sourceObservable);
    }

    public static <T> Observable<T> getObservableOnFirstResume2(
            final PauseStateProvider pauseStateProvider,
            Observable<T> sourceObservable) {
        return pauseStateProvider
                .pauseState()
                .filter(pauseState -> pauseState == PauseState.RESUMED)
                .take(1)
                .flatMap(pauseState -> sourceObservable);
    }

    /**
     * Runs the callback the first time the pause state becomes {@link PauseState#RESUMED}.
     *
     * @param pauseStateProvider The UI Pause-Resume state provider
     * @param onFirstResume The callback
     */
    public static void doOnFirstResume(PauseStateProvider pauseStateProvider, Action0 onFirstResume) {
        // The timestamp is captured when this is called, not at resume, and is discarded; the
        // subscription is not kept, so it cannot be cancelled.
        getObservableOnFirstResume(pauseStateProvider, rx.Observable.just(System.currentTimeMillis()))
                .subscribe(timestamp -> onFirstResume.call());
    }

    /**
     * Simplistic interface to provide an observable
     *
     * @param <T> The item type of the provided {@link rx.Observable}
     */
    public interface ObservableProvider<T> {
        rx.Observable<T> provideObservable();
    }

    /**
     * Intended to be compatible with lambdas/sam constructors
     *
     * @param <T> The item type of the bound {@link rx.Observable}
     */
    public interface OnBind<T> {
        void onBind(rx.Observable<T> observable);
    }
}

/*
 * Binds long-running Rx requests to integer ids so a later UI instance can pick up a request's
 * results after the first one goes away. bind subscribes the upstream at once into a ReplaySubject
 * stored in boundRequests with its Disposable. rebind later replays that subject by id. A
 * StateCallback carries the id between the two calls and is held only weakly by the transformers.
 * Entries leave the map only through unbind or unsubscribe, so every bound id must end in one of
 * them.
 */
package com.galrotro.android.rx.binder

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.rx.RxUtils
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Handle running requests on long lived objects that live longer
 * than activities (Application or Singletons).
 *
 * This class also supports multiple observers of a request, such as when
 * a user rotates their device before a request is complete, leading to two
 * simultaneous UI fields listening to the response
 *
 * Use [schedule] to schedule a request on the background
 * thread and observe on the main thread
 *
 * Also, you have to dispose of your requests when they
 * are done, otherwise they will remain in memory.
 *
 * The [subscribeScheduler] and [observeScheduler]
 * are what power the magic of [schedule]
 */
@Deprecated("Use a Presenter/ViewModel that is not tied to application lifecycle")
class RxBinder2(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val tracker: BinderTracker
) {

    /**
     * Each read advances the counter, so the first id is 1 and ids never repeat ID_NONE until the
     * counter wraps.
     */
    val nextRequestId: Int
        get() = currentId.incrementAndGet()

    /**
     * Maps a request id to its cached results and to the upstream subscription, which unsubscribe
     * uses to cancel the work.
     */
    val boundRequests: MutableMap<Int, Pair<ReplaySubject<*>, AtomicReference<Disposable?>>> = ConcurrentHashMap()
    val currentId = AtomicInteger(0)

    abstract class StateCallback {
        // The id is stored before onIdAvailable runs, so the subclass already sees it in the
        // field.
        fun idAvailable(id: Int) {
            this.id = id
            onIdAvailable(id)
        }

        fun complete() {
            // Reset to ID_NONE so a completed callback no longer points at a map entry.
            id = ID_NONE
            onComplete()
        }

        abstract fun onIdAvailable(id: Int)
        abstract fun onComplete()

        @JvmField
        var id = ID_NONE

        companion object {
            const val ID_NONE = -1
        }
    }

    /**
     * Parcels only the id, so a saved id can be restored and passed to rebind.
     */
    class StateCallbackIdHolder : StateCallback, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun onComplete() {}

        override fun onIdAvailable(id: Int) {}

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }

        constructor() : super()

        private constructor(parcel: Parcel): super() {
            this.id = parcel.readInt()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StateCallbackIdHolder> = object : Parcelable.Creator<StateCallbackIdHolder> {
                override fun createFromParcel(parcel: Parcel): StateCallbackIdHolder {
                    return StateCallbackIdHolder(parcel)
                }

                override fun newArray(size: Int): Array<StateCallbackIdHolder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    fun <T> bind(stateProvider: PauseStateProvider, stateCallback: StateCallback): ObservableTransformer<T, T> {
        return bind(nextRequestId, stateProvider, stateCallback)
    }

    fun <T> rebind(id: Int, stateProvider: PauseStateProvider, stateCallback: StateCallback): ObservableTransformer<T, T> {
        return RebindTransformer(id, getCachedObservable<T>(id), stateProvider, stateCallback, this)
    }

    fun <T> bind(id: Int, stateProvider: PauseStateProvider, stateCallback: StateCallback): ObservableTransformer<T, T> {
        // The entry is stored before idAvailable, so the callback can already look the id up; an
        // existing entry for the same id is replaced without disposing its subscription.
        tracker.onBind(id)
        val replaySubject = ReplaySubject.create<T>()
        val pair = Pair(replaySubject, AtomicReference<Disposable?>())
        boundRequests[id] = pair
        stateCallback.idAvailable(id)
        return BindingTransformer(id, stateProvider, replaySubject, this, stateCallback, pair.second)
    }

    /**
     * A missing id yields RequestNotFoundException, which RebindTransformer treats as "run the
     * upstream instead".
     */
    fun <T> getCachedObservable(id: Int): Observable<T> {
        val replaySubject = boundRequests[id]?.first
        if (replaySubject == null) {
            return Observable.error(RequestNotFoundException(id))
        } else if (replaySubject is Observable<*>) {
            return replaySubject as Observable<T>
        }

        return Observable.error(IllegalArgumentException("Observable $replaySubject for id $id didn't match desired type"))
    }

    /**
     * The id is read here before complete() resets it to ID_NONE, so this order matters.
     */
    fun unbind(stateCallback: StateCallback) {
        unbind(stateCallback.id)
        stateCallback.complete()
    }

    fun onStateCallbackLost(id: Int) {
        tracker.onStateCallbackLost(id)
        unbind(id)
    }

    /**
     * Only drops the map entry; the upstream subscription keeps running, unlike unsubscribe.
     */
    fun unbind(id: Int) {
        tracker.onUnbind(id)
        boundRequests.remove(id)
    }

    interface BinderTracker {
        fun onBind(id: Int)
        fun onUnbind(id: Int)
        fun onStateCallbackLost(id: Int)

        companion object {
            val NOOP = object : BinderTracker {
                override fun onBind(id: Int) {
                }

                override fun onUnbind(id: Int) {
                }

                override fun onStateCallbackLost(id: Int) {
                }
            }
        }
    }

    @Deprecated("")
    fun <T> schedule(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            upstream -> upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        }
    }

    @Deprecated("")
    fun scheduleCompletable(): CompletableTransformer {
        return CompletableTransformer {
            upstream -> upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        }
    }

    private class BindingTransformer<T> internal constructor(
        private val id: Int,
        private val stateProvider: PauseStateProvider,
        private val replaySubject: ReplaySubject<T>,
        private val rxBinder: RxBinder2,
        stateCallback: StateCallback,
        private val subscriptionReference: AtomicReference<Disposable?>
    ) : ObservableTransformer<T, T> {

        private val stateCallback: WeakReference<StateCallback> = WeakReference(stateCallback)

        override fun apply(upstream: Observable<T>): Observable<T> {
            // The upstream is subscribed right away and feeds the subject, so the request keeps
            // running and caching while no UI is attached.
            subscriptionReference.set(
                upstream.subscribe(
                    { data -> replaySubject.onNext(data) },
                    { error -> replaySubject.onError(error) },
                    { replaySubject.onComplete() }
                ))

            return replaySubject
                .doOnTerminate {
                // The callback is weak, so a collected UI can't be told; the entry is still
                // removed through onStateCallbackLost.
                val callback = stateCallback.get()
                if (callback != null) {
                    rxBinder.unbind(callback)
                    stateCallback.clear()
                } else {
                    rxBinder.onStateCallbackLost(id)
                }
            }
            .takeUntil(stateProvider.pauseState().filter { state -> state === PauseState.PAUSED })
            .doOnDispose { stateCallback.clear() }
        }
    }

    private class RebindTransformer<T> internal constructor(
        private val id: Int,
        private val previouslyBoundObservable: Observable<T>,
        private val stateProvider: PauseStateProvider,
        stateCallback: StateCallback,
        private val rxBinder: RxBinder2
    ) : ObservableTransformer<T, T> {

        private val stateCallback: WeakReference<StateCallback> = WeakReference(stateCallback)

        override fun apply(upstream: Observable<T>): Observable<T> {
            // If the id is gone, the fresh upstream is used directly and its results are not
            // cached in boundRequests.
            return previouslyBoundObservable
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable !is RequestNotFoundException) {
                        Observable.error(throwable)
                    } else {
                        upstream
                    }
                }
                .doOnTerminate {
                val callback = stateCallback.get()
                if (callback != null) {
                    rxBinder.unbind(callback)
                    stateCallback.clear()
                } else {
                    rxBinder.onStateCallbackLost(id)
                }
            }
            .takeUntil(stateProvider.pauseState().filter { state -> state === PauseState.PAUSED })
            .doOnDispose { stateCallback.clear() }
        }
    }

    fun unsubscribe(id: Int) {
        // The entry is read before unbind removes it, so its Disposable is still reachable for
        // disposal.
        val replay = boundRequests[id]
        unbind(id)
        if (replay != null) {
            RxUtils.safeDispose(replay.second.get())
        }
    }

    fun unsubscribe(stateCallback: StateCallback) {
        unsubscribe(stateCallback.id)
        stateCallback.complete()
    }

    /**
     * Exposes the schedulers that schedule() uses for observing and subscribing.
     */
    fun main() = observeScheduler
    fun background() = subscribeScheduler
}

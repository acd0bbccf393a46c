/*
 * Base presenter that ties Rx subscriptions and view updates to a bind and unbind cycle. bind
 * keeps the view weakly, marks the lifecycle STARTED, runs start() and subscribes the queued view
 * actions on the given scheduler. unbind marks STOPPED, disposes every registered subscription,
 * runs stop() and drops the view. The toView, bindToView and bind helpers route emissions to the
 * view through sendToView and register their disposables in one shared set, so the next unbind
 * cuts each of them off.
 */
package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.mvp.view.UIView
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.lang.ref.WeakReference

abstract class BasePresenter<View : UIView>(private val viewPublishScheduler: Scheduler) : Presenter<View> {

    /**
     * Held weakly so the presenter does not keep the view alive; getView returns null after unbind
     * or once the view is collected.
     */
    private var viewReference: WeakReference<View>? = null
    private val viewActionsRelay = UnicastQueuedPublishRelay.create<View>()
    private val presenterLifecycleObservable = BehaviorRelay.create(PresenterLifecycle.STOPPED)
    /**
     * unbind calls clear() rather than dispose(), so this set stays usable across repeated bind
     * and unbind cycles.
     */
    private val disposables = CompositeDisposable()

    override fun bind(view: View) {
        viewReference = WeakReference(view)
        presenterLifecycleObservable.call(PresenterLifecycle.STARTED)
        start()

        val disposable = viewActionsRelay
            .observeOn(viewPublishScheduler)
            .subscribe { it.accept(view) }
        bind(disposable)
    }

    override fun unbind() {
        presenterLifecycleObservable.call(PresenterLifecycle.STOPPED)
        disposables.clear()
        stop()

        viewReference?.clear()
    }

    // Queues an action to run on the bound view
    fun sendToView(viewAction: (View) -> Unit) {
        viewActionsRelay.accept { viewAction(it) }
    }

    override fun getView(): View? {
        return viewReference?.get()
    }

    /**
     * bind() or bindToView(...) are preferred with the RxJava2 based lifecycle flow
     */
    @Deprecated("Prefer RxJava2 and use the bind() or bindToView(...) method(s)")
    protected fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Maps each emitted state to the one that ends the stream: a stream bound while STARTED
        // completes when unbind emits STOPPED.
        return RxLifecycle.bind(presenterLifecycleObservable, {
            when (it) {
                PresenterLifecycle.STARTED -> PresenterLifecycle.STOPPED
                PresenterLifecycle.STOPPED -> PresenterLifecycle.STARTED
                else -> PresenterLifecycle.STARTED
            }
        })
    }

    /*
     *
     * View dispatch helpers
     *
     */

    fun <T> Observable<T>.toView(viewAction: View.(content: T) -> Unit): Observable<T> {
        // Only adds a side effect; nothing reaches the view until the caller subscribes.
        return doOnNext { content ->
            this@BasePresenter.sendToView { it.viewAction(content) }
        }
    }

    fun <T> Observable<T>.bindToView(
        onNext: View.(content: T) -> Unit,
        onError: View.(error: Throwable) -> Unit
    ) {
        val disposable = this.subscribe(
            { content ->
                sendToView { it.onNext(content) }
            },
            { error ->
                sendToView { it.onError(error) }
            }
        )

        bind(disposable)
    }

    /**
     * Subscribes to [observable] until unbind, handing each item and the error to the bound view.
     */
    @JvmName("bindObservableToView")
    fun <T> bindToView(
        observable: Observable<T>,
        onNext: (view: View, content: T) -> Unit,
        onError: (view: View, error: Throwable) -> Unit
    ) {
        observable.bindToView({ content -> onNext(this, content) }, { error -> onError(this, error) })
    }

    fun <T> Maybe<T>.bindToView(
        onSuccess: View.(content: T) -> Unit,
        onError: View.(error: Throwable) -> Unit
    ) {
        // A Maybe that completes empty calls neither callback.
        val disposable = this.subscribe(
            { content ->
                sendToView { it.onSuccess(content) }
            },
            { error ->
                sendToView { it.onError(error) }
            }
        )

        bind(disposable)
    }

    /*
     * Disposable helpers
     */

    fun <T> Observable<T>.bind(observer: DisposableObserver<T>) {
        // The observer is itself a Disposable, so it is added directly.
        subscribe(observer)
        disposables.add(observer)
    }

    // Used to manage Rx subscriptions
    protected fun bind(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Disposes this on unbind, as [bind] does.
     */
    @JvmName("bindDisposable")
    protected fun Disposable.bind() {
        bind(this)
    }

    /**
     * Runs after the lifecycle is STARTED but before the view action subscription exists.
     */
    protected open fun start() {
        // Does nothing
    }

    /**
     * Called after all registered subscriptions have been disposed.
     */
    protected open fun stop() {
        // Does nothing
    }

}

package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.ArrayDeque

/**
 * A relay of actions on a [T] for one observer at a time. Actions accepted while nobody observes
 * are queued and handed, in order, to the next observer; an observer that comes later replaces
 * the one before it.
 */
class UnicastQueuedPublishRelay<T> private constructor() : Relay<Consumer<T>>() {

    private val queue = ArrayDeque<Consumer<T>>()
    private var current: RelayDisposable? = null

    override fun accept(action: Consumer<T>) {
        // Decides under the lock but calls onNext outside it, so observer code never runs while
        // holding the lock.
        val observer = synchronized(this) {
            current?.takeUnless { it.isDisposed } ?: run {
                queue.add(action)
                null
            }
        }
        observer?.observer?.onNext(action)
    }

    override fun hasObservers(): Boolean = synchronized(this) { current?.isDisposed == false }

    override fun subscribeActual(observer: Observer<in Consumer<T>>) {
        val disposable = RelayDisposable(observer)
        observer.onSubscribe(disposable)
        // The observer becomes current only once the queue is empty and under the lock. That keeps
        // queued actions ahead of new ones. Actions left when it disposes stay queued.
        while (!disposable.isDisposed) {
            val next = synchronized(this) {
                queue.poll() ?: run {
                    current = disposable
                    null
                }
            } ?: break
            observer.onNext(next)
        }
    }

    private inner class RelayDisposable(val observer: Observer<in Consumer<T>>) : Disposable {
        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
            synchronized(this@UnicastQueuedPublishRelay) {
                // Clears only if still current, so disposing an older observer cannot unset a
                // newer one.
                if (current === this) current = null
            }
        }

        override fun isDisposed(): Boolean = disposed
    }

    companion object {
        @JvmStatic
        fun <T> create(): UnicastQueuedPublishRelay<T> = UnicastQueuedPublishRelay()
    }
}

@file:JvmName("OperationRxExtensionsKt")

package com.galrotro.android.work

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.CompletableEmitter
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Observes the state of this [Operation] on the main thread, completing [emitter]
 * on success and signalling the error on failure.
 */
fun Operation.observeTerminalStates(emitter: CompletableEmitter) {
    val observer = Observer<Operation.State?> { state ->
        when (state) {
            is Operation.State.SUCCESS -> emitter.onComplete()
            is Operation.State.FAILURE -> emitter.tryOnError(state.throwable)
            else -> {
                // non-terminal states are ignored
            }
        }
    }

    // observeForever must be called on the main thread, so registration is posted there.
    AndroidSchedulers.mainThread().scheduleDirect {
        this.state.observeForever(observer)
    }

    // MainThreadDisposable runs onDispose on the main thread, matching the thread where the
    // observer was added.
    emitter.setDisposable(object : MainThreadDisposable() {
        override fun onDispose() {
            this@observeTerminalStates.state.removeObserver(observer)
        }
    })
}

package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule

/**
 * Runs [onErrorAction] for any error; its result says whether the error is consumed.
 */
class ErrorActionModule<T>(private val onErrorAction: (Throwable) -> Boolean) : ErrorModule<T>() {
    /**
     * Called for every error, whatever its type; return true to hide it from later modules.
     */
    override fun onError(e: Throwable): Boolean = onErrorAction(e)
}

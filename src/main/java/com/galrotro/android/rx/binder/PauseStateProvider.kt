package com.galrotro.android.rx.binder

import io.reactivex.Observable

/**
 * A screen that reports its [PauseState]; bound requests stop emitting to it while it is paused.
 */
interface PauseStateProvider {
    /**
     * Bound requests read this stream to hold back results while it says PAUSED.
     */
    fun pauseState(): Observable<PauseState>
}

package com.galrotro.android.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxStateStore
import com.airbnb.mvrx.RealMvRxStateStore
import io.reactivex.disposables.Disposable

/**
 * An MvRx view model whose state S is turned into the UI model U that its screen renders.
 */
abstract class SgMvRxViewModel<S : MvRxState, U>(
    initialState: S,
    debugMode: Boolean = false,
    stateStore: MvRxStateStore<S> = RealMvRxStateStore(initialState),
) : BaseMvRxViewModel<S>(initialState, debugMode, stateStore) {

    /**
     * Runs on every invalidate of the fragment, so it should only derive from the state given.
     */
    abstract fun buildUiModel(state: S): Async<U>

    /**
     * Disposes the subscription when this view model is cleared.
     */
    @JvmName("disposeWhenCleared")
    protected fun disposeOnClear(disposable: Disposable) {
        // Delegates to the base view model's extension, which disposes when the view model is
        // cleared.
        disposable.disposeOnClear()
    }

    /**
     * Builds the view model from its first state; Dagger implements it with assisted injection.
     */
    interface Factory<S : MvRxState, U, VM : SgMvRxViewModel<S, U>> {
        /**
         * Called by the factory's create with the state MvRx hands it.
         */
        fun create(initialState: S): VM
    }
}

package com.galrotro.android.mvrx

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext

/**
 * The companion factory of an [SgMvRxViewModel]: it finds the Dagger component C of the screen
 * through [componentProvider] and builds the view model with the component's assisted factory F.
 *
 * When [requiresArgs] is set, a screen opened without arguments fails instead of starting from a
 * default state.
 */
abstract class SgMvRxViewModelFactory<S : MvRxState, U, VM : SgMvRxViewModel<S, U>, C : SgMvRxViewModelFactory.Component<F>, F : SgMvRxViewModel.Factory<S, U, VM>>(
    private val requiresArgs: Boolean = false,
    private val componentProvider: (ViewModelContext) -> C,
) : MvRxViewModelFactory<VM, S> {

    /**
     * A Dagger component that hands out the assisted factory of one view model.
     */
    interface Component<F> {
        fun getFactory(): F
    }

    /**
     * The first state of the screen, built with the component that will build the view model.
     */
    abstract fun initialState(viewModelContext: ViewModelContext, injector: C): S?

    override fun initialState(viewModelContext: ViewModelContext): S? {
        check(!requiresArgs || viewModelContext.args != null) {
            "${this::class.java.name} needs arguments for its initial state"
        }
        return initialState(viewModelContext, componentProvider(viewModelContext))
    }

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        return componentProvider(viewModelContext).getFactory().create(state)
    }
}

package com.galrotro.android.mvrx

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext

/**
 * The companion factory of an [SgMvRxViewModel]: it finds the Dagger component C of the screen
 * through [componentProvider] and builds the view model with the component's assisted factory F.
 *
 * When [requiresArgs] is set, a screen opened without arguments (its fragment's arguments or its
 * activity's extras, under MvRx's key or the screen's own) fails instead of starting from a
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
        // Fragment screens read their fragment's arguments; activity screens read their intent's
        // extras, null when there is no intent.
        val arguments = when (viewModelContext) {
            is FragmentViewModelContext -> viewModelContext.fragment.arguments
            else -> viewModelContext.activity.intent?.extras
        }
        // Only a null Bundle fails, with IllegalStateException; an empty or unrelated Bundle
        // passes.
        check(!requiresArgs || arguments != null) {
            "${this::class.java.name} needs arguments for its initial state"
        }
        // The component is fetched here and again in create; it is the same object only if
        // componentProvider returns one.
        return initialState(viewModelContext, componentProvider(viewModelContext))
    }

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // The state given here is what MvRx chose, not necessarily the one initialState built.
        return componentProvider(viewModelContext).getFactory().create(state)
    }
}

/*
 * Reducer that swaps in the captured support info wrapper and leaves all other state fields
 * unchanged.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.State

private class SetSupportInfoState(
    private val supportInfo: State.SupportInfoWrapper,
) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(
            supportInfo = supportInfo,
        )
    }
}

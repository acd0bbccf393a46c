/*
 * Reducer that stores a new async support info result in the state and keeps the wrapper's other
 * fields.
 */
package com.galrotro.android.support.ui

import com.airbnb.mvrx.Async
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.State

private object MergeSupportInfoResponse : Function2<State, Async<SupportInfoResponse>, State> {
    override fun invoke(
        state: State,
        supportInfoResponseAsync: Async<SupportInfoResponse>,
    ): State {
        // Requires supportInfo to already be SupportInfoFromResponse; any other wrapper throws
        // ClassCastException.
        return state.copy(
            supportInfo = (state.supportInfo as State.SupportInfoWrapper.SupportInfoFromResponse).copy(
                async = supportInfoResponseAsync,
            )
        )
    }
}

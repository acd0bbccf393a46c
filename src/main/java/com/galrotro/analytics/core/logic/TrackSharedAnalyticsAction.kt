/*
 * Contract for tracking a shared analytics action, with an injectable implementation that forwards
 * each action unchanged to the repository.
 */
package com.galrotro.analytics.core.logic

import com.galrotro.analytics.core.model.SharedAnalyticsActionTarget
import com.galrotro.analytics.core.repository.SharedAnalyticsActionRepository
import javax.inject.Inject

/**
 * Tracks a shared analytics action.
 */
interface TrackSharedAnalyticsAction {
    fun track(action: SharedAnalyticsActionTarget.AnalyticsAction)

    /**
     * Records the action in the [SharedAnalyticsActionRepository].
     */
    class Impl @Inject constructor(
        private val repository: SharedAnalyticsActionRepository,
    ) : TrackSharedAnalyticsAction {
        // No filtering or transformation happens here, so the repository's handling is the whole
        // effect of a call.
        override fun track(action: SharedAnalyticsActionTarget.AnalyticsAction) {
            repository.track(action)
        }
    }
}

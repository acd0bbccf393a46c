package com.galrotro.analytics.core.repository

import com.galrotro.analytics.core.model.SharedAnalyticsActionTarget

/**
 * Where shared analytics actions are recorded.
 */
interface SharedAnalyticsActionRepository {
    /**
     * Receives each action that TrackSharedAnalyticsAction.Impl tracks.
     */
    fun track(action: SharedAnalyticsActionTarget.AnalyticsAction)
}

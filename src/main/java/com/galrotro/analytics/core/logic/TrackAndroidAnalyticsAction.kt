package com.galrotro.analytics.core.logic

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget

/**
 * Tracks an analytics action of the Android app.
 */
interface TrackAndroidAnalyticsAction {
    /**
     * Takes only Android actions; shared actions go through TrackSharedAnalyticsAction.
     */
    fun track(action: AndroidAnalyticsActionTarget.AnalyticsAction)
}

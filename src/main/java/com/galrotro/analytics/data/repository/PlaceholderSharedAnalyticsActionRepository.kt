/*
 * Implements the shared analytics action repository as a no-op: every call to track returns
 * without recording the action.
 */
package com.galrotro.analytics.data.repository

import com.galrotro.analytics.core.model.SharedAnalyticsActionTarget
import com.galrotro.analytics.core.repository.SharedAnalyticsActionRepository

internal class PlaceholderSharedAnalyticsActionRepository : SharedAnalyticsActionRepository {
    override fun track(
        action: SharedAnalyticsActionTarget.AnalyticsAction
    ) {
        // no-op
    }
}

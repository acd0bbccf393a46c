/*
 * Binds the Impl class of the analytics tracking use case to its interface, contributed to the
 * feature scope through Anvil.
 */
package com.galrotro.analytics.di

import com.galrotro.analytics.core.logic.TrackSharedAnalyticsAction
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(FeatureScope::class)
internal abstract class SharedAnalyticsCoreModule {
    /**
     * Dagger must be able to construct Impl itself for this binding to resolve.
     */
    @Binds
    abstract fun bindTrackSharedAnalyticsAction(
        trackAnalyticsAction: TrackSharedAnalyticsAction.Impl,
    ): TrackSharedAnalyticsAction
}

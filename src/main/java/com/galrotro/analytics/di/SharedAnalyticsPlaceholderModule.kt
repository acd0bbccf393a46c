/*
 * Binds the shared analytics repository interface to the no-op placeholder, so an injected
 * repository discards each action passed to track.
 */
package com.galrotro.analytics.di

import com.galrotro.analytics.core.repository.SharedAnalyticsActionRepository
import com.galrotro.analytics.data.repository.PlaceholderSharedAnalyticsActionRepository
import com.galrotro.anvil.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

/**
 * Contributed to ApplicationScope rather than FeatureScope, and also pulled in through the
 * includes list of SharedAnalyticsModule.
 */
@Module
@ContributesTo(ApplicationScope::class)
internal abstract class SharedAnalyticsPlaceholderModule {
    @Binds
    abstract fun bindsPlaceholderSharedAnalyticsActionRepository(
        placeholderSharedAnalyticsActionRepository: PlaceholderSharedAnalyticsActionRepository,
    ): SharedAnalyticsActionRepository
}

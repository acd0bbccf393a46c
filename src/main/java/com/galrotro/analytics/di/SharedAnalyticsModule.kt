/*
 * Gathers the core binding module and the placeholder repository module under one module
 * contributed to the feature scope.
 */
package com.galrotro.analytics.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module(
    includes = [
        SharedAnalyticsCoreModule::class,
        SharedAnalyticsPlaceholderModule::class,
    ],
)
@ContributesTo(FeatureScope::class)
public abstract class SharedAnalyticsModule

package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics
import com.galrotro.android.sdk.ui.component.dagger.nopAnalytics
import dagger.Module
import dagger.Provides

/**
 * The analytics of the SDK's graph: the SDK reports no analytics of its own, so they record
 * nothing.
 */
@Module
internal class SdkDummyAnalyticsModule {
    /**
     * Unscoped, so nopAnalytics() is called again for each injection.
     */
    @Provides
    fun provideListOnGalroTroAnalytics(): ListOnGalroTroAnalytics = nopAnalytics()
}

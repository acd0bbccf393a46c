/*
 * Binds the day-of-event tracking dependency to an SdkDummyDayOfEventTracking instance.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

/**
 * Events cannot be tracked (followed) from the SDK.
 */
@Module
internal class SdkDummyTrackingModule {
    /**
     * Scoped, so one instance serves the whole UI component.
     */
    @Provides
    @SdkUiScope
    fun provideDummyDayOfEventTracking(): DayOfEventTracking = SdkDummyDayOfEventTracking()
}

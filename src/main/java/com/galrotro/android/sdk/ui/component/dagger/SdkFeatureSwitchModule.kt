package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

/**
 * The day-of-event features that the SDK offers: event tracking is not one of them (see
 * [SdkDummyDayOfEventTracking]).
 */
@Module
internal class SdkFeatureSwitchModule {
    @Provides
    @SdkUiScope
    @JvmName("provideDayOfEventFeatureSwitch\$sdk_release")
    internal fun provideDayOfEventFeatureSwitch(): DayOfEventFeatureSwitch = object : DayOfEventFeatureSwitch {
        // Fixed at false for the whole UI component, in line with SdkDummyTrackingModule's
        // binding.
        override val supportsEventTracking: Boolean = false
    }
}

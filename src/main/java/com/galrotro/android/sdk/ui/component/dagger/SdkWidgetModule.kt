package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

/**
 * The event widgets in the SDK: the weather widget names the source of its forecast.
 */
@Module
internal class SdkWidgetModule {
    /**
     * One attribution per SDK UI component, and it always asks for the forecast source to be
     * shown.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideWeatherAttribution\$sdk_release")
    internal fun provideWeatherAttribution(): WeatherAttribution = object : WeatherAttribution {
        override val shouldShow: Boolean = true
    }
}

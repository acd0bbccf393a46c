/*
 * Maps each weather icon value from the widgets API model to a drawable resource ID, with
 * smallIcon and largeIcon giving two sizes of the same picture. Both properties are plain lookups
 * with no shared state, so callers may read either one in any order.
 */
package com.galrotro.android.dayofevent.widgets.weather

import androidx.annotation.DrawableRes
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather

val Weather.Data.WeatherIcon.smallIcon: Int
    /**
     * Lets lint check that the returned Int is used where a drawable resource ID is expected.
     */
    @DrawableRes
    get() = when (this) {
        Weather.Data.WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_small_clear_day
        Weather.Data.WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_small_clear_night
        Weather.Data.WeatherIcon.RAIN -> R.drawable.sg_ic_weather_small_rain
        Weather.Data.WeatherIcon.SNOW -> R.drawable.sg_ic_weather_small_snow
        Weather.Data.WeatherIcon.SLEET -> R.drawable.sg_ic_weather_small_sleet
        Weather.Data.WeatherIcon.WIND -> R.drawable.sg_ic_weather_small_wind
        Weather.Data.WeatherIcon.FOG -> R.drawable.sg_ic_weather_small_fog
        Weather.Data.WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_small_cloudy
        Weather.Data.WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_small_partly_cloudy_day
        Weather.Data.WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_small_partly_cloudy_night
        Weather.Data.WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_small_thunderstorm
    }

val Weather.Data.WeatherIcon.largeIcon: Int
    @DrawableRes
    get() = when (this) {
        Weather.Data.WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_large_clear_day
        Weather.Data.WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_large_clear_night
        Weather.Data.WeatherIcon.RAIN -> R.drawable.sg_ic_weather_large_rain
        Weather.Data.WeatherIcon.SNOW -> R.drawable.sg_ic_weather_large_snow
        Weather.Data.WeatherIcon.SLEET -> R.drawable.sg_ic_weather_large_sleet
        Weather.Data.WeatherIcon.WIND -> R.drawable.sg_ic_weather_large_wind
        Weather.Data.WeatherIcon.FOG -> R.drawable.sg_ic_weather_large_fog
        Weather.Data.WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_large_cloudy
        Weather.Data.WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_large_partly_cloudy_day
        Weather.Data.WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_large_partly_cloudy_night
        Weather.Data.WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_large_thunderstorm
    }

/*
 * Builds a localized label for a CityLocation from string resources, or returns null when no city
 * is set.
 */
package com.galrotro.domain.view.extensions

import android.content.Context
import com.galrotro.domain.common.model.CityLocation

fun CityLocation.getDisplayLocation(context: Context): String? {
    return when {
        // A state without a city falls through to the null branch.
        !state.isNullOrEmpty() && !city.isNullOrEmpty() -> {
            context.getString(R.string.named_location_city_and_state).format(city, state)
        }
        !city.isNullOrEmpty() -> {
            context.getString(R.string.named_location_only_city).format(city)
        }
        else -> null
    }
}

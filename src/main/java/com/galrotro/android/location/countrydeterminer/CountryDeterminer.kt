/*
 * Declares a source of the current country as an Observable, where a country is given either by
 * name or by Locale.
 */
package com.galrotro.android.location.countrydeterminer

import io.reactivex.Observable
import java.util.Locale

interface CountryDeterminer {

    fun country(): Observable<Country>

    sealed class Country {
        class CountryName(val name: String) : Country()
        class CountryLocale(val locale: Locale) : Country()
    }

    companion object {
        const val BASE = "BaseCountryDeterminer"
        const val WITHOUT_GEOCODING = "BaseCountryDeterminerWithoutGeocoding"
    }
}

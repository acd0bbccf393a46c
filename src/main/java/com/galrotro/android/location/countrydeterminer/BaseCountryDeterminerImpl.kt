/*
 * Keeps the latest known country in a relay fed by three merged sources: the device default locale
 * once at subscription, countries from location updates, and the signed-in user's country. The
 * user's country comes from its own field or, failing that, is geocoded from its latitude and
 * longitude. Whichever source emits last sets the current value.
 */
package com.galrotro.android.location.countrydeterminer

import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.CountryDeterminer.Country
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.rx.util.filterSome
import io.reactivex.Observable
import java.util.Locale

class BaseCountryDeterminerImpl(
    val locationController: LocationController,
    val authController: AuthController,
    private val geocodeMapper: GeocodeMapper
) : CountryDeterminer {

    private val country = BehaviorRelay.create<Country>()

    init {
        val fromCallable = Observable.fromCallable<Country> { Country.CountryLocale(Locale.getDefault()) }

        // The filter ensures the Option is defined and holds a country, so the !! and orNull below
        // never yield null, which RxJava map would reject.
        val locationUpdates = locationController.observeLocationUpdates()
            .filter { it.first.isDefined() && it.first.orNull()?.country != null }
            .map { locationTuple ->
                locationTuple.first
                    .map { it.country!! }
                    .map<Country> { Country.CountryName(it) }
                    .orNull()
            }

        val authCountries = authController.authUserUpdates()
            .map { userOption ->
                userOption.flatMap { user ->
                    (user.country ?: user.location?.let { (lat, lon) ->
                        if (lat != null && lon != null) {
                            geocodeMapper.getCountry(lat, lon)
                        } else {
                            null
                        }
                    }).toOption()
                }
            }

        val authCountryNames = authCountries
            .filterSome()
            .map<Country> { Country.CountryName(it) }

        Observable.merge(fromCallable, locationUpdates, authCountryNames).subscribe(country) {}
    }

    override fun country(): BehaviorRelay<Country> {
        return country
    }

}

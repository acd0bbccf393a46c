/*
 * Dagger module for location services: a fused provider wrapper built on the application context,
 * two named geocoders, the unqualified GeocodeMapper that combines them, and a country determiner.
 * Every binding here is @Singleton, so each object is built once per component. The @Named
 * qualifiers keep the two raw geocoders apart, so an unqualified GeocodeMapper injection always
 * receives the combined one.
 */
package com.galrotro.android.location.dagger

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.BaseCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.geocoder.GeocodeMapperAndroid
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.geocoder.GeocodeMapperGooglePlay
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Play services' fused location provider, the geocoders and the country determiner built on them.
 */
@Module
class LocationModule {
    /**
     * Takes the context qualified "application_context", which suits a singleton that outlives any
     * single screen.
     */
    @Provides
    @Singleton
    fun provideFusedLocationProviderApiWrapper(
        @Named("application_context") context: Context
    ): FusedLocationProviderApiWrapper = FusedLocationProviderApiWrapperImpl(context)

    /**
     * The Android geocoder needs a context as well as the logger, and only injection points that
     * ask for the ANDROID name receive it.
     */
    @Provides
    @Singleton
    @Named(GeocodeMapper.ANDROID)
    fun provideAndroidGeocodeMapper(
        @Named("application_context") context: Context,
        logger: Logger
    ): GeocodeMapper = GeocodeMapperAndroid(context, logger)

    /**
     * The Google Play geocoder needs only the logger and is reachable only through the GOOGLE_PLAY
     * name.
     */
    @Provides
    @Singleton
    @Named(GeocodeMapper.GOOGLE_PLAY)
    fun provideGooglePlayGeocodeMapper(logger: Logger): GeocodeMapper = GeocodeMapperGooglePlay(logger)

    /**
     * The platform geocoder, falling back to the web geocoder.
     */
    @Provides
    @Singleton
    fun provideGeocodeMapper(
        @Named(GeocodeMapper.ANDROID) geocodeMapperAndroid: GeocodeMapper,
        @Named(GeocodeMapper.GOOGLE_PLAY) geocodeMapperGooglePlay: GeocodeMapper
    ): GeocodeMapper = GeocodeMapperGalroTro(geocodeMapperAndroid, geocodeMapperGooglePlay)

    /**
     * Depends on LocationController from LocationControllerModule and on the unqualified, combined
     * GeocodeMapper. The determiner itself is bound only under the BASE name.
     */
    @Provides
    @Singleton
    @Named(CountryDeterminer.BASE)
    fun provideCountryDeterminer(
        locationController: LocationController,
        authController: AuthController,
        geocodeMapper: GeocodeMapper
    ): CountryDeterminer = BaseCountryDeterminerImpl(locationController, authController, geocodeMapper)
}

/*
 * Dagger module that binds LocationController to LocationControllerImpl. The implementation is
 * built from the fused provider wrapper, the scheduler factory, the stored preferences, the
 * geocoder and the permission checker, all supplied by other bindings.
 */
package com.galrotro.android.location.dagger

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.controller.LocationControllerImpl
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * One location controller for the whole SDK, so every screen shares its latest location.
 */
@Module
class LocationControllerModule {
    @Provides
    @Singleton
    fun provideLocationController(
        fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
        rxSchedulerFactory: RxSchedulerFactory2,
        preferences: PreferencesLocation,
        geocodeMapper: GeocodeMapper,
        permissionChecker: PermissionChecker
    ): LocationController = LocationControllerImpl(
        fusedLocationProviderApiWrapper,
        rxSchedulerFactory,
        preferences,
        geocodeMapper,
        permissionChecker
    )
}

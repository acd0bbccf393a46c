package com.galrotro.android.mapbox

import com.galrotro.android.contract.AppInitializable
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Sets Mapbox up when the SDK starts, so the directions map finds it ready.
 */
@Module
class MapboxModule {

    /**
     * IntoSet puts it among the other initializers; a Dagger set has no guaranteed order.
     */
    @Provides
    @IntoSet
    fun provideMapboxAppInitializable(): AppInitializable = AppInitializable.create { application ->
        MapboxInitializer.init(application)
    }
}

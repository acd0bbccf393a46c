/*
 * Binds TranslationUpdater to a single SensorTranslationUpdater per component, built from the
 * named application context.
 */
package com.galrotro.android.sensor

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SensorTranslationUpdaterModule {

    @Provides @Singleton
    fun provideSensorTranslationModule(
        @Named("application_context") context: Context
    ): TranslationUpdater = SensorTranslationUpdater(context)
}

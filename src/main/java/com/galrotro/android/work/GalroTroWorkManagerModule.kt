package com.galrotro.android.work

import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.environment.SGEnvironment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

@Module
public abstract class GalroTroWorkManagerModule {
    @Binds
    @Singleton
    public abstract fun bindGalroTroWorkManager(workManager: GalroTroWorkManagerImpl): GalroTroWorkManager

    public companion object {
        @Provides
        @Singleton
        public fun provideAndroidWorkManager(
            @Named(value = "application_context") context: Context,
        ): WorkManager {
            // getInstance throws IllegalStateException when WorkManager is not initialized yet;
            // only then is it set up here.
            return try {
                // Reuse an instance that was already initialized elsewhere
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                // Dev builds log everything from WorkManager; other builds log only errors.
                val logLevel = when {
                    SGEnvironment.isDevBuild() -> Log.VERBOSE
                    else -> Log.ERROR
                }

                // Nothing initialized yet, so set one up
                val configuration = Configuration.Builder()
                    .setMinimumLoggingLevel(logLevel)
                    .build()

                // initialize must run before getInstance can succeed on this path.
                WorkManager.initialize(context, configuration)
                WorkManager.getInstance(context)
            }
        }

        /**
         * The set entry does nothing itself; asking for WorkManager makes Dagger create it before
         * app initializables run.
         */
        @Provides
        @IntoSet
        public fun provideAndroidWorkManagerInitializable(
            // We need the work manager to ensure this runs after the work manager is initialized
            // this is purely to make sure that order is maintained and not for its actual functionality
            workManager: WorkManager,
        ): AppInitializable = AppInitializable.create { }
    }
}

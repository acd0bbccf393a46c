/*
 * Wires geofencing for dependency injection: each controller, mapper and repository interface is
 * bound to its implementation, and the companion provides the platform objects they rely on. The
 * SQLDelight database, the Play services geofencing client, a private SharedPreferences file and a
 * persistent counter over that file are each one instance per component, all built from the
 * application context. The counter receives its file through a shared qualifier name, which keeps
 * its stored values apart from other preferences.
 */
package com.galrotro.android.geofencing.dagger

import android.content.Context
import android.content.SharedPreferences
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.logic.GeofenceAddController
import com.galrotro.android.geofencing.logic.GeofenceRegistrationController
import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.squareup.sqldelight.android.AndroidSqliteDriver
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Geofences stored in the SQLDelight database and registered with Play services.
 */
@Module
abstract class GeofencingModule {
    /**
     * Unscoped bindings like this one give a new controller to each injection, unless the
     * implementation class is scoped itself.
     */
    @Binds
    internal abstract fun bindsGeofenceAddController(controller: GeofenceAddControllerImpl): GeofenceAddController

    @Binds
    internal abstract fun bindsGeofenceRegistrationController(controller: GeofenceRegistrationControllerImpl): GeofenceRegistrationController

    @Binds
    internal abstract fun bindsGeofenceRemovalController(controller: GeofenceRemovalControllerImpl): GeofenceRemovalController

    @Binds
    internal abstract fun bindsGeofenceMapper(mapper: GeofenceMapper.Impl): GeofenceMapper

    /**
     * Singleton, so every user of the data repository shares one instance over the one database.
     */
    @Binds
    @Singleton
    internal abstract fun bindsGeofencingDataRepository(repository: SqlDelightGeofencingDataRepository): GeofencingDataRepository

    @Binds
    @Singleton
    internal abstract fun bindsGeofencingPlatformRepository(repository: GeofencingPlatformRepository.Impl): GeofencingPlatformRepository

    @Binds
    internal abstract fun bindsGeofencingWorkRepository(repository: GeofencingWorkRepository.Impl): GeofencingWorkRepository

    companion object {
        /**
         * Serves both as the file name and as the qualifier name, which ties the preferences
         * binding to the counter below.
         */
        private const val GEOFENCING_SHARED_PREFERENCES = "geofencing_shared_preferences"

        @Provides
        @Singleton
        fun providesGeofencingDatabase(@Named("application_context") context: Context): GeofencingDatabase =
            GeofencingDatabase(AndroidSqliteDriver(GeofencingDatabase.Schema, context, "geofencing.db"))

        /**
         * The client is taken from Play services for the application context, so it is not tied to
         * any activity.
         */
        @Provides
        @Singleton
        fun providesGeofencingClient(@Named("application_context") context: Context): GeofencingClient =
            LocationServices.getGeofencingClient(context)

        /**
         * MODE_PRIVATE makes the file readable only by this app.
         */
        @Provides
        @Named(GEOFENCING_SHARED_PREFERENCES)
        @Singleton
        fun providesSharedPreferences(@Named("application_context") context: Context): SharedPreferences =
            context.getSharedPreferences(GEOFENCING_SHARED_PREFERENCES, Context.MODE_PRIVATE)

        /**
         * Request codes of the transition PendingIntents, one per registered geofence.
         */
        @Provides
        @Named("geofencing_counting_repository")
        @Singleton
        fun providesCountingRepository(
            @Named(GEOFENCING_SHARED_PREFERENCES) sharedPreferences: SharedPreferences
        ): CountingRepository = SynchronizedPersistentCounter(sharedPreferences)
    }
}

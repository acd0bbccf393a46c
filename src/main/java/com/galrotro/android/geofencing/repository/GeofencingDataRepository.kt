/*
 * Reactive contract for storing geofences and their tags: reads return lists as Single, and writes
 * and deletes return Completable.
 */
package com.galrotro.android.geofencing.repository

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.Tag
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Storage of geofences and their tags.
 */
internal interface GeofencingDataRepository {
    fun findGeofences(): Single<List<Geofence>>

    fun findGeofencesByTag(tag: String): Single<List<Geofence>>

    fun insertGeofence(geofence: Geofence): Completable

    fun deleteGeofenceAndTagsByGeofenceId(geofenceId: String): Completable

    /**
     * A tag points at its geofence through geofenceId, the same id that
     * deleteGeofenceAndTagsByGeofenceId removes tags by.
     */
    fun insertTag(tag: Tag): Completable
}

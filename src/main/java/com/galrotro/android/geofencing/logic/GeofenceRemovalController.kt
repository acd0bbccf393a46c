/*
 * Contract for removing geofences selected by a tag string, reported through a Completable.
 */
package com.galrotro.android.geofencing.logic

import io.reactivex.Completable

interface GeofenceRemovalController {
    fun removeGeofencesByTag(tag: String): Completable
}

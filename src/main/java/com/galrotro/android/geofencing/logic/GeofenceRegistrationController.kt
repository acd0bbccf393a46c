/*
 * Contract for registering geofences in one argument-free call, reported through a Completable.
 */
package com.galrotro.android.geofencing.logic

import io.reactivex.Completable

interface GeofenceRegistrationController {
    fun registerGeofences(): Completable
}

/*
 * Builds the Geofence that is stored from a GeofenceRequest by copying its fields and taking a
 * fresh id from IdFactory.
 */
package com.galrotro.android.geofencing.mapper

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.identifying.IdFactory
import javax.inject.Inject

internal interface GeofenceMapper {
    fun mapRequest(geofencingRequest: GeofenceRequest): Geofence

    class Impl @Inject constructor(
        private val idFactory: IdFactory
    ) : GeofenceMapper {
        /**
         * The id does not come from the request, so two calls with the same request give two
         * Geofence values, each with the uniqueId that was read on its own call.
         */
        override fun mapRequest(geofencingRequest: GeofenceRequest): Geofence {
            return Geofence(
                id = idFactory.uniqueId,
                radius = geofencingRequest.radius,
                latitude = geofencingRequest.latitude,
                longitude = geofencingRequest.longitude,
                expiresAtMillis = geofencingRequest.expiresAt?.time,
                loiteringDelayMillis = geofencingRequest.loiteringDelayMillis,
                responsivenessMillis = geofencingRequest.responsivenessMillis,
                jsonDocument = geofencingRequest.jsonDocument
            )
        }
    }
}

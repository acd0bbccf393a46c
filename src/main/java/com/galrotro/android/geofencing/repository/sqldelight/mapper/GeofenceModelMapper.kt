/*
 * Converts between the module's Geofence and the SQLDelight GeofenceModel row by copying the same
 * eight fields unchanged in each direction. Mapping one way and then back therefore gives the same
 * field values. Neither direction checks or converts ranges or units.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.GeofenceModel
import javax.inject.Inject

/**
 * Maps between a stored geofenceModel row and the geofence the rest of the module uses.
 */
internal class GeofenceModelMapper @Inject constructor() {
    /**
     * A field added to Geofence or GeofenceModel must be copied here and in mapToSqlDelightModel,
     * or that direction drops it.
     */
    fun mapToInternalModel(geofenceModel: GeofenceModel): Geofence = Geofence(
        id = geofenceModel.id,
        radius = geofenceModel.radius,
        latitude = geofenceModel.latitude,
        longitude = geofenceModel.longitude,
        expiresAtMillis = geofenceModel.expiresAtMillis,
        loiteringDelayMillis = geofenceModel.loiteringDelayMillis,
        responsivenessMillis = geofenceModel.responsivenessMillis,
        jsonDocument = geofenceModel.jsonDocument
    )

    /**
     * The inverse of mapToInternalModel, with field for field the same assignments.
     */
    fun mapToSqlDelightModel(geofence: Geofence): GeofenceModel = GeofenceModel(
        id = geofence.id,
        radius = geofence.radius,
        latitude = geofence.latitude,
        longitude = geofence.longitude,
        expiresAtMillis = geofence.expiresAtMillis,
        loiteringDelayMillis = geofence.loiteringDelayMillis,
        responsivenessMillis = geofence.responsivenessMillis,
        jsonDocument = geofence.jsonDocument
    )
}

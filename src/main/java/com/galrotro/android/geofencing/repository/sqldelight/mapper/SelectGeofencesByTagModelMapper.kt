package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.SelectGeofencesByTag
import javax.inject.Inject

/**
 * Maps a row of the by-tag query to a geofence; the matched tag is dropped.
 */
internal class SelectGeofencesByTagModelMapper @Inject constructor() {
    /**
     * The matched tag is dropped, so duplicate tag rows give equal geofences. Mirrors
     * GeofenceModelMapper's field list.
     */
    fun mapToInternalModel(row: SelectGeofencesByTag): Geofence = Geofence(
        id = row.id,
        radius = row.radius,
        latitude = row.latitude,
        longitude = row.longitude,
        expiresAtMillis = row.expiresAtMillis,
        loiteringDelayMillis = row.loiteringDelayMillis,
        responsivenessMillis = row.responsivenessMillis,
        jsonDocument = row.jsonDocument
    )
}

package com.galrotro.android.geofencing.data

import java.util.Date

/**
 * What a caller asks to be watched: the region, when the geofence stops being watched, and the
 * tags it can later be found and removed by.
 */
data class GeofenceRequest(
    val radius: Double,
    val latitude: Double,
    val longitude: Double,
    val tags: Collection<String>,
    val expiresAt: Date?,
    val jsonDocument: String?,
    val loiteringDelayMillis: Long?,
    val responsivenessMillis: Long
)

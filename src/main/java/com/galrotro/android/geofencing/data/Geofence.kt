package com.galrotro.android.geofencing.data

/**
 * A stored geofence: the circular region, its optional expiry and loitering delay, and the JSON
 * document handed back with each transition.
 */
data class Geofence(
    val id: String,
    val radius: Double,
    val latitude: Double,
    val longitude: Double,
    val expiresAtMillis: Long?,
    val loiteringDelayMillis: Long?,
    val responsivenessMillis: Long,
    val jsonDocument: String?
)

package com.galrotro.android.geofencing.data

/**
 * A tag attached to a stored geofence; geofences are looked up and removed by tag.
 */
data class Tag(
    val geofenceId: String,
    val tag: String
)

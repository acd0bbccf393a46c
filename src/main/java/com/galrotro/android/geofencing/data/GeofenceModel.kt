package com.galrotro.android.geofencing.data

/**
 * Row of the geofenceModel table (Geofence.sq), in the form SQLDelight generates.
 */
public data class GeofenceModel(
    public val id: String,
    public val radius: Double,
    public val latitude: Double,
    public val longitude: Double,
    public val expiresAtMillis: Long?,
    public val loiteringDelayMillis: Long?,
    public val responsivenessMillis: Long,
    public val jsonDocument: String?
)

/**
 * Row of the tagModel table (Tag.sq), in the form SQLDelight generates.
 */
public data class TagModel(
    public val geofenceId: String,
    public val tag: String
)

/**
 * Row of the selectGeofencesByTag query (Geofence.sq): the geofence columns and the matched tag.
 */
public data class SelectGeofencesByTag(
    public val id: String,
    public val radius: Double,
    public val latitude: Double,
    public val longitude: Double,
    public val expiresAtMillis: Long?,
    public val loiteringDelayMillis: Long?,
    public val responsivenessMillis: Long,
    public val jsonDocument: String?,
    public val tag: String
)

package com.galrotro.android.geofencing.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * The labelled statements of Geofence.sq, in the form SQLDelight generates.
 */
public interface GeofenceQueries : Transacter {
    public fun selectAllGeofences(): Query<GeofenceModel>

    /**
     * Returns one row per matching geofence and tag pair, carrying the tag that matched.
     */
    public fun selectGeofencesByTag(tag: String): Query<SelectGeofencesByTag>

    public fun insertGeofence(geofenceModel: GeofenceModel): Unit

    public fun deleteGeofence(geofenceId: String): Unit
}

/**
 * The labelled statements of Tag.sq, in the form SQLDelight generates.
 */
public interface TagQueries : Transacter {
    /**
     * Each tag is its own row, keyed by the geofence id it belongs to.
     */
    public fun insertTag(tagModel: TagModel): Unit

    public fun deleteTagsByGeofenceId(geofenceId: String): Unit
}

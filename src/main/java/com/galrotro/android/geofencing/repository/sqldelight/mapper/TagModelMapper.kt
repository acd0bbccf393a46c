package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.data.TagModel
import javax.inject.Inject

/**
 * Maps a tag to the tagModel row it is stored as.
 */
internal class TagModelMapper @Inject constructor() {
    /**
     * One tag makes one row. Nothing checks that the geofence exists.
     */
    fun mapToSqlDelightModel(tag: Tag): TagModel = TagModel(
        geofenceId = tag.geofenceId,
        tag = tag.tag
    )
}

/*
 * Saves a new geofence and its tags, then registers the geofence with the platform, all as one
 * Completable chain that does these steps in order.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.logic.GeofenceAddController
import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

internal class GeofenceAddControllerImpl @Inject constructor(
    private val geofencingDataRepository: GeofencingDataRepository,
    private val geofencingPlatformRepository: GeofencingPlatformRepository,
    private val geofenceMapper: GeofenceMapper,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : GeofenceAddController {
    override fun addGeofence(geofenceRequest: GeofenceRequest): Completable {
        // The mapper gives the geofence its id here, and this one instance is reused below, so the
        // tag rows and the platform entry carry the same geofence.id as the stored row.
        val geofence = geofenceMapper.mapRequest(geofenceRequest)
        // The geofence row is inserted first, then every tag row at once through merge (an empty
        // tag list completes at once), then the platform upsert; an error at any step ends the
        // chain before later steps are subscribed.
        return geofencingDataRepository
            .insertGeofence(geofence)
            .observeOn(rxSchedulerFactory.io())
            .andThen(Completable.merge(
                geofenceRequest.tags.map { tag ->
                    geofencingDataRepository.insertTag(
                        Tag(
                            geofenceId = geofence.id,
                            tag = tag
                        )
                    )
                }
            ))
            .andThen(geofencingPlatformRepository.upsert(geofence))
    }
}

/*
 * Reads the stored geofences and upserts each one with the platform, all at the same time.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.logic.GeofenceRegistrationController
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

internal class GeofenceRegistrationControllerImpl @Inject constructor(
    private val geofencingPlatformRepository: GeofencingPlatformRepository,
    private val geofencingDataRepository: GeofencingDataRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : GeofenceRegistrationController {
    /**
     * Each list that findGeofences emits becomes one upsert per geofence, and merge runs these
     * together, completing when all of them finish or failing on the first error; an empty list
     * completes at once.
     */
    override fun registerGeofences(): Completable {
        return geofencingDataRepository
            .findGeofences()
            .observeOn(rxSchedulerFactory.io())
            .flatMapCompletable { geofences ->
                Completable.merge(geofences.map(geofencingPlatformRepository::upsert))
            }
    }
}

/*
 * Removes every geofence that has a given tag, deleting it from local storage and from the
 * platform.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

internal class GeofenceRemovalControllerImpl @Inject constructor(
    private val geofencingPlatformRepository: GeofencingPlatformRepository,
    private val geofencingDataRepository: GeofencingDataRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : GeofenceRemovalController {
    /**
     * For each matching geofence, flatMap yields two Completables, so three matches give six, and
     * merge runs all of them together; an empty match list completes at once.
     */
    override fun removeGeofencesByTag(tag: String): Completable {
        return geofencingDataRepository
            .findGeofencesByTag(tag)
            .observeOn(rxSchedulerFactory.io())
            .flatMapCompletable { selectedGeofencesByTag ->
                Completable.merge(selectedGeofencesByTag.flatMap {
                    // The local delete of the row and its tags and the platform removal use the
                    // same id but do not wait for each other; if one fails, merge ends with that
                    // error.
                    listOf(
                        geofencingDataRepository.deleteGeofenceAndTagsByGeofenceId(it.id),
                        geofencingPlatformRepository.remove(it.id)
                    )
                })
            }
    }
}

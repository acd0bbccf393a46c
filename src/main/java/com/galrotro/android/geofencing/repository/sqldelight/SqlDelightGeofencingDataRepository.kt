/*
 * Stores geofences and their tags in a SQLDelight database, exposing reads as Single and writes as
 * Completable, all on the io scheduler. Reads go through toSingle, which takes one snapshot of a
 * query and maps its rows with the matching mapper. Writes go through createSafeCompletable, which
 * turns any thrown exception into an error signal.
 */
package com.galrotro.android.geofencing.repository.sqldelight

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.data.TagQueries
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.rx.asObservable
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import javax.inject.Inject

internal class SqlDelightGeofencingDataRepository @Inject constructor(
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val selectGeofencesByTagModelMapper: SelectGeofencesByTagModelMapper,
    private val geofenceModelMapper: GeofenceModelMapper,
    private val tagModelMapper: TagModelMapper,
    database: GeofencingDatabase
) : GeofencingDataRepository {

    private val geofenceQueries: GeofenceQueries = database.geofenceQueries
    private val tagQueries: TagQueries = database.tagQueries

    override fun findGeofences(): Single<List<Geofence>> =
        geofenceQueries.selectAllGeofences().toSingle { geofenceModelMapper.mapToInternalModel(it) }

    override fun findGeofencesByTag(tag: String): Single<List<Geofence>> =
        geofenceQueries.selectGeofencesByTag(tag = tag)
            .toSingle { selectGeofencesByTagModelMapper.mapToInternalModel(it) }

    override fun insertGeofence(geofence: Geofence): Completable =
        createSafeCompletable {
            geofenceQueries.insertGeofence(geofenceModel = geofenceModelMapper.mapToSqlDelightModel(geofence))
        }

    override fun deleteGeofenceAndTagsByGeofenceId(geofenceId: String): Completable =
        createSafeCompletable {
            // The geofence row is removed before its tags. If this statement throws, the tags stay
            // and the Completable fails with that error.
            geofenceQueries.deleteGeofence(geofenceId = geofenceId)
            tagQueries.deleteTagsByGeofenceId(geofenceId = geofenceId)
        }

    override fun insertTag(tag: Tag): Completable =
        createSafeCompletable {
            tagQueries.insertTag(tagModel = tagModelMapper.mapToSqlDelightModel(tag))
        }

    /**
     * Any Throwable from the operation, including SQL errors, becomes onError instead of escaping
     * the create block. Because of subscribeOn, the operation runs on the io scheduler.
     */
    private fun createSafeCompletable(operation: () -> Unit): Completable =
        Completable.create { source ->
            try {
                operation()
                source.tryOnComplete()
            } catch (throwable: Throwable) {
                // tryOnError drops the error if the subscriber has already disposed, instead of
                // sending it to the global RxJava error handler.
                source.tryOnError(throwable)
            }
        }.subscribeOn(rxSchedulerFactory.io())

    private fun CompletableEmitter.tryOnComplete() {
        // Completion after disposal is skipped, matching tryOnError.
        if (!isDisposed) {
            onComplete()
        }
    }

    /**
     * asObservable emits the query again on every table change, but firstOrError keeps only the
     * first emission, so this is a one-shot read run on the io scheduler. A query with no matching
     * rows yields an empty list, not an error.
     */
    private fun <T : Any, R> Query<T>.toSingle(mapRow: (T) -> R): Single<List<R>> =
        this.asObservable(rxSchedulerFactory.io())
            .firstOrError()
            .map { it.executeAsList().map(mapRow) }
}

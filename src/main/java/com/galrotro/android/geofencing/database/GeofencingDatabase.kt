/*
 * Stores geofences and their tags in two SQLite tables through SQLDelight and exposes the
 * statements as typed queries. The database owns one query object per table, and both share its
 * driver. The geofence query object holds the listener lists that live queries register in. Each
 * write runs a statement on the driver and then notifies the affected lists, so any Query returned
 * by selectAllGeofences or selectGeofencesByTag is told to re-run. Rows become models by reading
 * columns by position, so the column order of the tables and of the SELECT lists must match the
 * readers.
 */
package com.galrotro.android.geofencing.database

import com.galrotro.android.geofencing.data.GeofenceModel
import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.SelectGeofencesByTag
import com.galrotro.android.geofencing.data.TagModel
import com.galrotro.android.geofencing.data.TagQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * The geofencing store (Geofence.sq and Tag.sq under src/main/sqldelight), in the form the
 * SQLDelight compiler generates over its runtime.
 */
public interface GeofencingDatabase : Transacter {
    public val geofenceQueries: GeofenceQueries

    public val tagQueries: TagQueries

    public companion object {
        public val Schema: SqlDriver.Schema
            get() = GeofencingDatabaseImpl.Schema

        public operator fun invoke(driver: SqlDriver): GeofencingDatabase = GeofencingDatabaseImpl(driver)
    }
}

private class GeofencingDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), GeofencingDatabase {
    /**
     * Tag writes notify the lists held by this object's geofenceQueries, so both query objects are
     * built on this one database.
     */
    override val geofenceQueries: GeofenceQueriesImpl = GeofenceQueriesImpl(this, driver)

    override val tagQueries: TagQueriesImpl = TagQueriesImpl(this, driver)

    object Schema : SqlDriver.Schema {
        // The driver compares this version with the one stored in the file.
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            driver.execute(null, """
                |CREATE TABLE geofenceModel (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  radius REAL NOT NULL,
                |  latitude REAL NOT NULL,
                |  longitude REAL NOT NULL,
                |  expiresAtMillis INTEGER,
                |  loiteringDelayMillis INTEGER,
                |  responsivenessMillis INTEGER NOT NULL,
                |  jsonDocument TEXT
                |)
                """.trimMargin(), 0)
            // tagModel has no key, so the same geofence and tag pair can be inserted twice, and a
            // match on that tag then yields the geofence once per copy.
            driver.execute(null, """
                |CREATE TABLE tagModel (
                |  geofenceId TEXT NOT NULL,
                |  tag TEXT NOT NULL
                |)
                """.trimMargin(), 0)
        }

        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
        }
    }
}

/**
 * Reads columns 0 to 7 in table order. The !! on NOT NULL columns holds only while the positions
 * match the table; for example, index 6 must stay responsivenessMillis.
 */
private fun SqlCursor.geofenceModel(): GeofenceModel = GeofenceModel(
    getString(0)!!,
    getDouble(1)!!,
    getDouble(2)!!,
    getDouble(3)!!,
    getLong(4),
    getLong(5),
    getLong(6)!!,
    getString(7)
)

private class GeofenceQueriesImpl(
    private val database: GeofencingDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), GeofenceQueries {
    // Live Query objects register here while they are observed; notifying a list tells each of
    // them to re-run.
    val selectAllGeofences: MutableList<Query<*>> = copyOnWriteList()

    val selectGeofencesByTag: MutableList<Query<*>> = copyOnWriteList()

    override fun selectAllGeofences(): Query<GeofenceModel> = Query(
        -1281410126, selectAllGeofences, driver, "Geofence.sq", "selectAllGeofences",
        """
        |SELECT *
        |FROM geofenceModel
        """.trimMargin()
    ) { cursor -> cursor.geofenceModel() }

    override fun selectGeofencesByTag(tag: String): Query<SelectGeofencesByTag> =
        SelectGeofencesByTagQuery(tag) { cursor ->
            val geofence = cursor.geofenceModel()
            // The first eight columns are the geofence, read the same way as in
            // selectAllGeofences, and the tag is the ninth column, at index 8.
            SelectGeofencesByTag(
                geofence.id,
                geofence.radius,
                geofence.latitude,
                geofence.longitude,
                geofence.expiresAtMillis,
                geofence.loiteringDelayMillis,
                geofence.responsivenessMillis,
                geofence.jsonDocument,
                cursor.getString(8)!!
            )
        }

    // An id that already exists breaks the primary key, and the insert fails.
    override fun insertGeofence(geofenceModel: GeofenceModel) {
        // Values bind in column order and from index 1: id at 1 through jsonDocument at 8. The
        // nullable longs and the document bind as NULL when they are absent.
        driver.execute(-1507421577, """
            |INSERT INTO geofenceModel
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(), 8) {
            bindString(1, geofenceModel.id)
            bindDouble(2, geofenceModel.radius)
            bindDouble(3, geofenceModel.latitude)
            bindDouble(4, geofenceModel.longitude)
            bindLong(5, geofenceModel.expiresAtMillis)
            bindLong(6, geofenceModel.loiteringDelayMillis)
            bindLong(7, geofenceModel.responsivenessMillis)
            bindString(8, geofenceModel.jsonDocument)
        }
        // Both geofence queries are notified, because a new geofence row can appear in either
        // result.
        notifyQueries(-1507421577) {
            database.geofenceQueries.selectAllGeofences + database.geofenceQueries.selectGeofencesByTag
        }
    }

    override fun deleteGeofence(geofenceId: String) {
        // An id with no row deletes nothing; the tags of that id stay until deleteTagsByGeofenceId
        // is called.
        driver.execute(1030418185, """
            |DELETE FROM geofenceModel
            |WHERE id = ?
            """.trimMargin(), 1) {
            bindString(1, geofenceId)
        }
        notifyQueries(1030418185) {
            database.geofenceQueries.selectAllGeofences + database.geofenceQueries.selectGeofencesByTag
        }
    }

    private inner class SelectGeofencesByTagQuery<out T : Any>(
        val tag: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(selectGeofencesByTag, mapper) {
        /**
         * Binds the tag on each run, so the same query object reads fresh rows after a notify.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-1154201234, """
            |SELECT geofenceModel.*, tagModel.tag
            |FROM geofenceModel
            |JOIN tagModel ON tagModel.geofenceId = geofenceModel.id
            |WHERE tagModel.tag = ?
            """.trimMargin(), 1) {
            bindString(1, tag)
        }

        override fun toString(): String = "Geofence.sq:selectGeofencesByTag"
    }
}

private class TagQueriesImpl(
    private val database: GeofencingDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), TagQueries {
    override fun insertTag(tagModel: TagModel) {
        driver.execute(1718532516, """
            |INSERT INTO tagModel
            |VALUES (?, ?)
            """.trimMargin(), 2) {
            bindString(1, tagModel.geofenceId)
            bindString(2, tagModel.tag)
        }
        // Only the tag query reads tagModel, so only its listeners are notified.
        notifyQueries(1718532516) { database.geofenceQueries.selectGeofencesByTag }
    }

    override fun deleteTagsByGeofenceId(geofenceId: String) {
        driver.execute(-370282461, """
            |DELETE FROM tagModel
            |WHERE geofenceId = ?
            """.trimMargin(), 1) {
            bindString(1, geofenceId)
        }
        notifyQueries(-370282461) { database.geofenceQueries.selectGeofencesByTag }
    }
}

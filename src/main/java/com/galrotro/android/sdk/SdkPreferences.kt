/*
 * Stores the SDK's selected city location, the source of that location and the time of the last
 * successful ticket fetch in a private SharedPreferences file, exposed as Kotlin delegated
 * properties. Each delegate reads the file on every get and writes on every set, so no value is
 * held in memory. Writes go through Pref's edit helper, which applies asynchronously unless
 * commitImmediately() was chained onto that delegate. The city location is saved as Gson JSON and
 * its source as a serialized name, under separate keys.
 */
package com.galrotro.android.sdk

import android.content.Context
import android.content.SharedPreferences
import arrow.core.Option
import arrow.core.toOption
import com.google.gson.Gson
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.domain.common.model.CityLocation
import kotlin.reflect.KProperty

internal class SdkPreferences(context: Context) : PreferencesLocation, DayOfEventRepositoryPreferences {
    private val gson = Gson()
    /**
     * Lazy, so the preferences file is opened on first property access rather than at
     * construction.
     */
    private val sharedPreferences by lazy { context.getSharedPreferences("SdkPreferences", Context.MODE_PRIVATE) }

    var cityLocation by ObjectPref(
        key = CITY_LOCATION,
        serialize = { it?.let { gson.toJson(it) } },
        deserialize = { it?.let { gson.fromJson(it, CityLocation::class.java) } },
    )

    var locationSource by ObjectPref(
        key = LOCATION_SOURCE,
        serialize = { it?.serializedName },
        deserialize = { it?.let { LocationSource.fromSerializedName(it) } },
    )

    override var successfulLastFetchTimeInSystemMillis by LongPref(key = MY_TICKETS_FETCH_LAST_SUCCESSFUL_TIME)
        .commitImmediately()

    override fun setCityLocation(option: Option<CityLocation>, source: LocationSource?) {
        // These are two separate edits, not one atomic write. A None option or a null source
        // stores null, so later reads of that key return null.
        cityLocation = option.orNull()
        locationSource = source
    }

    override fun getCityLocation(): Pair<Option<CityLocation>?, LocationSource?> {
        // toOption turns a stored null into None, so the first element is never null here.
        return cityLocation.toOption() to locationSource
    }

    open inner class Pref<T> {
        /**
         * Set once per delegate, with a default of false meaning apply().
         */
        private var commitImmediately = false

        protected fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
            // The lambda gets a fresh editor and must return it; the put* calls already return the
            // Editor, so they satisfy this.
            val editor = operation.invoke(edit())

            if (commitImmediately) editor.commit() else editor.apply()
        }

        // Makes writes use commit() instead of apply()
        @Suppress("UNCHECKED_CAST")
        fun commitImmediately(): T {
            commitImmediately = true
            // The cast holds because each subclass passes itself as T, for example LongPref
            // extends Pref<LongPref>.
            return this as T
        }
    }

    inner class ObjectPref<T>(
        private val key: String,
        private val defaultValue: String? = null,
        private val serialize: (T) -> String?,
        private val deserialize: (String?) -> T,
    ) : Pref<ObjectPref<T>>() {
        operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): T = sharedPreferences.getString(key, defaultValue).let(deserialize)

        operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T,
        ) {
            sharedPreferences.edit {
                val valueSerialized = serialize(value)
                putString(key, valueSerialized)
            }
        }
    }

    inner class BooleanPref(
        private val key: String,
        private val defaultValue: Boolean = false,
    ) : Pref<BooleanPref>() {
        operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): Boolean = sharedPreferences.getBoolean(key, defaultValue)

        operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Boolean,
        ) {
            sharedPreferences.edit {
                putBoolean(key, value)
            }
        }
    }

    inner class StringPref(
        private val key: String,
        private val defaultValue: String? = null,
    ) : Pref<StringPref>() {
        operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): String? = sharedPreferences.getString(key, defaultValue)

        operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: String?,
        ) {
            sharedPreferences.edit {
                putString(key, value)
            }
        }
    }

    inner class LongPref(
        private val key: String,
        private val defaultValue: Long = 0,
    ) : Pref<LongPref>() {
        operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): Long = sharedPreferences.getLong(key, defaultValue)

        operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Long,
        ) {
            sharedPreferences.edit {
                putLong(key, value)
            }
        }
    }

    companion object {
        /**
         * These strings are the names stored on disk; renaming one leaves data saved under the old
         * name unread.
         */
        private const val CITY_LOCATION = "geoLocation"
        private const val LOCATION_SOURCE = "geoLocationSource"
        private const val MY_TICKETS_FETCH_LAST_SUCCESSFUL_TIME = "myTicketsFetchLastSuccessfulTime"
    }
}

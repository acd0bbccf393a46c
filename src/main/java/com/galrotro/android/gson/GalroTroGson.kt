package com.galrotro.android.gson

import com.galrotro.android.gson.exclusion.SerializeExclude
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Date

/**
 * The Gson set-up shared by the SDK's API calls and stores.
 */
object GalroTroGson {

    /**
     * Gson with the base set-up; built once.
     */
    @JvmStatic
    val standardGson: Gson by lazy { getBaseGsonBuilder().create() }

    /**
     * A new builder with the base set-up: dates in the API's UTC format ([ApiDateMapper]), and
     * fields marked [SerializeExclude] left out of what is written.
     */
    @JvmStatic
    fun getBaseGsonBuilder(): GsonBuilder = GsonBuilder()
        .registerTypeAdapter(Date::class.java, ApiDateTypeAdapter.nullSafe())
        .addSerializationExclusionStrategy(SerializeExcludeStrategy)

    /**
     * Never sees null: nullSafe() reads and writes JSON null itself.
     */
    private object ApiDateTypeAdapter : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date) {
            out.value(ApiDateMapper.toApiString(value))
        }

        // A date that is not a string, or is in the wrong format, fails the read.
        override fun read(reader: JsonReader): Date = ApiDateMapper.toDate(reader.nextString())
    }

    private object SerializeExcludeStrategy : ExclusionStrategy {
        /**
         * This is only a serialization strategy, so annotated fields are still read.
         */
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(SerializeExclude::class.java) != null

        /**
         * Whole classes are never skipped.
         */
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }
}

/*
 * Reads one class only from JSON objects. The factory claims that class, and its adapter hands
 * each object to the next matching Gson adapter. Any other JSON value is skipped and read as null.
 */
package com.galrotro.api.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * A factory for a Gson TypeAdapter that reads [clazz] only from JSON objects;
 * any other JSON value is skipped and read as null.
 */
@Suppress("UNCHECKED_CAST")
class FailsafeObjectTypeAdapterFactory<T>(val clazz: Class<T>) : TypeAdapterFactory {

    /**
     * The raw type must match exactly, so subclasses of clazz are not claimed. Returning null lets
     * Gson consult its other factories.
     */
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (type.rawType == clazz) {
            FailsafeObjectTypeAdapter(gson, this, type) as TypeAdapter<T>
        } else {
            null
        }
    }

    private class FailsafeObjectTypeAdapter<T>(
        val gson: Gson,
        val factory: TypeAdapterFactory,
        val typeToken: TypeToken<T>,
    ) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            // getDelegateAdapter skips this factory, so the call reaches the next adapter instead
            // of recursing into this one.
            gson.getDelegateAdapter(factory, typeToken)
                .write(out, value)
        }

        override fun read(`in`: JsonReader): T? {
            var result: T? = null
            when (`in`.peek()) {
                JsonToken.BEGIN_OBJECT -> {
                    result = gson.getDelegateAdapter(factory, typeToken).read(`in`)
                }
                else -> {
                    // skipValue consumes the whole value, nested contents included, which leaves
                    // the reader at the next element.
                    `in`.skipValue()
                }
            }
            return result
        }
    }

    companion object {
        inline fun <reified T : Any> create(): FailsafeObjectTypeAdapterFactory<T> = FailsafeObjectTypeAdapterFactory(T::class.java)
    }
}

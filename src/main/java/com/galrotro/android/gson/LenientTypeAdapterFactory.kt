package com.galrotro.android.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads every value leniently: a value that its type can't be read from is dropped (read as
 * null) and the rest of the document is still read. Writing is unchanged.
 */
class LenientTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // JSON trees are left to the default adapter; they can be read from any value.
        if (JsonElement::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        // getDelegateAdapter skips this factory, so the delegate does not wrap itself again.
        return LenientTypeAdapter(gson.getDelegateAdapter(this, type))
    }

    private class LenientTypeAdapter<T>(private val delegate: TypeAdapter<T>) : TypeAdapter<T>() {
        override fun write(out: JsonWriter, value: T?) {
            delegate.write(out, value)
        }

        override fun read(reader: JsonReader): T? {
            // The value is taken whole first, so a failure inside it leaves the reader at the next
            // value.
            val element = JsonParser.parseReader(reader)
            // Only these three exceptions become null. Malformed JSON still fails in parseReader
            // above.
            return try {
                delegate.fromJsonTree(element)
            } catch (e: JsonParseException) {
                null
            } catch (e: IllegalStateException) {
                null
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}

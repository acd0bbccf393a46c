/*
 * Reads and writes color ints, held as nullable Int, as JSON strings.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.java.util.toColorIntOrNull

class ColorIntTypeAdapter : TypeAdapter<Int?>() {

    /**
     * The decimal form is written quoted, e.g. 16711680 becomes "16711680".
     */
    override fun write(out: JsonWriter, value: Int?) {
        when (value) {
            null -> out.nullValue()
            else -> out.value("$value")
        }
    }

    override fun read(inReader: JsonReader): Int? {
        return when (inReader.peek()) {
            // The null token is consumed so that the reader moves past it.
            JsonToken.NULL -> {
                inReader.nextNull()
                null
            }
            else -> {
                inReader.nextString()?.toColorIntOrNull()
            }
        }
    }
}

package com.galrotro.api.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.model.ApiEnum

/**
 * TypeAdapter that is capable of deserializing all of the APIs enum types from a JSON.
 *
 * Both string and integer JSON values are converted into the right enum value using the [getEnumValue] method;
 * a JSON null is read as [nullValue].
 */
class ApiEnumTypeAdapter<T : ApiEnum<*>>(private val getEnumValue: (String) -> T?, private val nullValue: T? = null) : TypeAdapter<T?>() {

    /**
     * Writes the enum's apiValue, or a JSON null when value is null.
     */
    override fun write(out: JsonWriter, value: T?) {
        out.value(value?.apiValue)
    }

    override fun read(reader: JsonReader): T? {
        // Peeking first lets a JSON null be consumed and mapped to nullValue instead of failing in
        // nextString.
        return when (val token = reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                nullValue
            }
            JsonToken.STRING -> getEnumValue(reader.nextString())
            // Numeric values are turned into their decimal string so getEnumValue sees the same
            // key as for a string, e.g. 3 becomes "3".
            JsonToken.NUMBER -> getEnumValue(reader.nextInt().toString())
            else -> throw JsonParseException("Failed to read ApiEnum value due to invalid type ($token)")
        }
    }
}

package com.galrotro.api.gson

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.api.util.GalroTroApiDates
import java.text.ParseException
import java.util.Date

/**
 * Reads and writes a date of birth as the API sends it, a calendar day with no time or zone
 * ([GalroTroApiDates.DATE_OF_BIRTH_FORMAT]).
 */
class DateOfBirthTypeAdapter : TypeAdapter<Date?>() {

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(format().format(value))
    }

    override fun read(reader: JsonReader): Date? {
        // A JSON null must be consumed with nextNull; otherwise the reader stays on it and the
        // next read fails.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return try {
            format().parse(text)
        } catch (e: ParseException) {
            // Rethrown so that Gson reports a bad date as a JSON parse error, with the text in the
            // message.
            throw JsonParseException("Not a date of birth: $text", e)
        }
    }

    /**
     * The !! throws if the holder gives null.
     */
    private fun format() = GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get()!!
}

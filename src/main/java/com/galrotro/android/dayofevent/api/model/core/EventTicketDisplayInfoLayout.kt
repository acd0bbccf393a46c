/*
 * Maps the API's layout strings to constants for Gson through the JsonAdapter annotation. Reading
 * compares the string with each constant's value and falls back to UNKNOWN when nothing matches,
 * so a layout the app does not know does not break parsing.
 */
package com.galrotro.android.dayofevent.api.model.core

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.api.gson.ApiEnumTypeAdapter
import com.galrotro.domain.common.model.ApiEnum

/**
 * How an event ticket header is laid out. A layout the app does not know reads as [UNKNOWN].
 */
@JsonAdapter(EventTicketDisplayInfoLayout.Adapter::class)
public enum class EventTicketDisplayInfoLayout(private val value: String?) : ApiEnum<EventTicketDisplayInfoLayout> {
    PERFORMER_IMAGE("performer_image"),
    LAYERED_IMAGE("layered_image"),
    TWO_LOGO("two_logo"),
    NO_IMAGE("no_image"),
    /**
     * UNKNOWN carries null as its value, so a null passed to the lookup also matches it directly.
     */
    UNKNOWN(null);

    override fun getApiValue(): String? = value

    internal class Adapter : TypeAdapter<EventTicketDisplayInfoLayout?>() {
        /**
         * For example, "two_logo" finds TWO_LOGO, while an unlisted string such as "banner" finds
         * no constant and becomes UNKNOWN.
         */
        private val delegate = ApiEnumTypeAdapter({ apiValue -> values().firstOrNull { it.value == apiValue } ?: UNKNOWN }, UNKNOWN)

        override fun write(out: JsonWriter, value: EventTicketDisplayInfoLayout?) = delegate.write(out, value)

        override fun read(reader: JsonReader): EventTicketDisplayInfoLayout? = delegate.read(reader)
    }
}

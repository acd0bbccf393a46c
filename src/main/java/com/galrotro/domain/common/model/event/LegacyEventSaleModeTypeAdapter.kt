package com.galrotro.domain.common.model.event

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.api.gson.ApiEnumTypeAdapter

/**
 * Reads a sale mode by its API name; a name the app does not know reads as [LegacyEventSaleMode.UNKNOWN].
 */
internal class LegacyEventSaleModeTypeAdapter : TypeAdapter<LegacyEventSaleMode?>() {
    /**
     * An unknown API value reads as UNKNOWN instead of the null that Gson's default enum handling
     * gives.
     */
    private val delegate = ApiEnumTypeAdapter(LegacyEventSaleMode::getEnumForValue, LegacyEventSaleMode.UNKNOWN)

    override fun write(out: JsonWriter, value: LegacyEventSaleMode?) = delegate.write(out, value)

    override fun read(reader: JsonReader): LegacyEventSaleMode? = delegate.read(reader)
}
